/*
 * Lets a user set a new password, optionally after confirming a code passed in the launching
 * intent. onCreate reads the "key" extra: "0" goes straight to the reset form, while "1" first
 * shows a code-entry form. That form's button compares the typed code with the "code" extra and
 * swaps in the reset form on a match. The reset form checks the two password fields and hands
 * them, with the "email" extra, to changePassword. changePassword posts them to the endpoint held
 * in resetP and reacts to the JSON status that comes back.
 */
package com.selrivan.flowd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivityAccountBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends AppCompatActivity {

    /**
     * Header value sent with the reset request; the header name is also produced by Padlock, at
     * request time.
     */
    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
    /**
     * Target URL of the password reset POST.
     */
    private final String resetP = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y3J/2IX+R2vUjUFZ+H9zqrKVK3eaiZCKkAoGr1SjQpR0");
    private ActivityAccountBinding bind;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityAccountBinding.inflate(getLayoutInflater());
        setSupportActionBar(bind.toolbar);
        setContentView(bind.getRoot());
        getSharedPreferences("sp", Context.MODE_PRIVATE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        // Clears the container so only the form chosen below is shown; each form method clears it
        // again before adding its own view.
        bind.mainLinear.removeAllViews();
        // requireNonNull makes a missing "key" extra throw at start; any value other than "0" or
        // "1" leaves the container empty.
        switch (Objects.requireNonNull(getIntent().getStringExtra("key"))) {
            case "0": {
                showLogin();
                break;
            }
            case "1": {
                forgoLnr();
                break;
            }
        }
    }

    public void forgoLnr() {
        bind.mainLinear.removeAllViews();
        bind.mainLinear.addView(bind.forgotLinear);
        // Read once when the form is shown and captured by the click listener below.
        String codes = getIntent().getStringExtra("code");

        bind.fbutton.setOnClickListener(v -> {
            // Exact, case-sensitive comparison with the typed text; on success the view is
            // replaced by the reset form.
            if (codes.equals(Objects.requireNonNull(bind.fcode.getText()).toString())) {
                showLogin();
            } else {
                Toast.makeText(this, "Incorrect code", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showLogin() {
        bind.mainLinear.removeAllViews();

        bind.mainLinear.addView(bind.resetLinear);
        bind.blogin.setOnClickListener(v -> {
            // Both fields are trimmed, so leading or trailing spaces never become part of the new
            // password.
            String pwd1 = Objects.requireNonNull(bind.pass1.getText()).toString().trim();
            String pwd2 = Objects.requireNonNull(bind.pass2.getText()).toString().trim();
            String email = getIntent().getStringExtra("email");
            // Checks run in order and stop at the first failure, setting the error on the field
            // concerned. For example, "abc" and "abd" pass both empty checks and fail the match
            // check on pass2.
            if (TextUtils.isEmpty(pwd1)) {
                bind.pass1.setError("password is required");
            } else if (TextUtils.isEmpty(pwd2)) {
                bind.pass2.setError("password is required");
            } else if (!pwd1.equals(pwd2)) {
                bind.pass2.setError("Password do not match");
            } else {
                progressDialog.show();
                // The confirmed value is sent twice, once as password and once as conPassword.
                changePassword(email, pwd1, pwd2);
            }
        });
    }

    /**
     * Builds a new Volley queue on each call and posts form-encoded parameters; the response
     * handler expects a JSON object with statusCode and statusDesc.
     */
    public void changePassword(String email, String password, String cpassword) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, resetP,
                response -> {
                    try {
                        // The dialog is cancelled before parsing, so it also closes when the reply
                        // cannot be parsed.
                        progressDialog.cancel();
                        JSONObject jsonObject = new JSONObject(response);
                        Toast.makeText(this, jsonObject.get("statusDesc").toString(), Toast.LENGTH_LONG).show();
                        // statusCode is converted to text, so both a numeric 200 and the string
                        // "200" count as success.
                        if (String.valueOf(jsonObject.get("statusCode")).equals("200")) {
                            bind.textResult.setText("Password changed");
                            startActivity(new Intent(this, HomeActivity.class));
                        } else {
                            progressDialog.cancel();
                            Toast.makeText(this, jsonObject.get("statusDesc").toString(), Toast.LENGTH_LONG).show();
                            bind.textResult.setText(jsonObject.get("statusDesc").toString());
                        }
                    } catch (JSONException e) {
                        // A reply that is not a JSON object, or that lacks statusDesc or
                        // statusCode, lands here and the exception text is shown.
                        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    // Every Volley error, including HTTP error status codes, is reported as no
                    // network.
                    progressDialog.cancel();
                    Toast.makeText(this, "No network available", Toast.LENGTH_LONG).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                params.put("conPassword", cpassword);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Both the header name and the header value come from Padlock.
                headers.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);


                return headers;
            }
        };
        requestQueue.add(postRequest);
    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
