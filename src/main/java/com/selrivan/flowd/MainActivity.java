/*
 * Handles sign-in. Tapping the login button checks that the email and password fields are
 * non-empty, locks the form, shows progress and posts both as JSON to the login endpoint. On a
 * response marked logged with a token, the response, email, password and token are saved to the
 * "sp" SharedPreferences and HomeActivity starts. On rejection or a network error, the form is
 * unlocked again. A back press asks for confirmation before closing the whole task, and any saved
 * email is filled in on start.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.selrivan.flowd.databinding.ActivityMainBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding bind;
    private SharedPreferences sp;
    /**
     * Trimmed copies of the submitted values, read by the login response listener when saving
     * them.
     */
    private String email, passwd;

    /**
     * Casts v to LinearLayout, so any other view throws ClassCastException. It then schedules an
     * AutoTransition of p milliseconds (fraction dropped) over the layout changes that follow.
     * Call it before the visibility changes it should animate.
     */
    public void TransitionManager(View v, double p) {
        LinearLayout linear1 = (LinearLayout) v;
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration((long) p);
        TransitionManager.beginDelayedTransition(linear1, autoTransition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        OnBackPressedDispatcher backPress = getOnBackPressedDispatcher();
        // Created enabled, so this callback replaces the default back action on this screen.
        backPress.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(MainActivity.this)
                        .setTitle("Warning")
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", (dialogInterface, which) -> {
                            // finishAffinity closes this activity and those below it in the same
                            // task.
                            finishAffinity();
                        })
                        .setNegativeButton("No", null);
                dialog.show();
            }
        });
        sp = getSharedPreferences("sp", MODE_PRIVATE);
        // Only the email is prefilled; the stored password is not put back in the field.
        if (!sp.getString("email", "").isEmpty()) {
            bind.emailEdittext.setText(sp.getString("email", ""));
        }
        bind.forgotTxt.setOnClickListener((view) -> {
            startActivity(new Intent(MainActivity.this, SentotpActivity.class));
        });
        bind.register.setOnClickListener((view) -> {
            startActivity(new Intent(MainActivity.this, RegisterActivity.class));
        });
        bind.loginBtn.setOnClickListener((v) -> {
            if (Objects.requireNonNull(bind.emailEdittext.getText()).toString().isEmpty()) {
                TransitionManager(bind.wrapper, 200);
                bind.emailEdittext.setError("email address is required");
                // The row ends VISIBLE; the INVISIBLE step leaves no lasting state.
                bind.emailLinear.setVisibility(View.INVISIBLE);
                bind.emailLinear.setVisibility(View.VISIBLE);
            } else if (Objects.requireNonNull(bind.passEdittext.getText()).toString().isEmpty()) {
                TransitionManager(bind.wrapper, 200);
                bind.passEdittext.setError("password is required");
                bind.passwordLinear.setVisibility(View.INVISIBLE);
                bind.passwordLinear.setVisibility(View.VISIBLE);
                bind.emailLinear.setVisibility(View.VISIBLE);
                bind.emailLinear.setVisibility(View.VISIBLE);
            } else {
                TransitionManager(bind.wrapper, 200);
                bind.pro.setVisibility(View.VISIBLE);
                bind.emailLinear.setVisibility(View.VISIBLE);
                bind.passwordLinear.setVisibility(View.VISIBLE);
                // Disabling the fields and button blocks a second submit while the request runs;
                // the failure paths in login re-enable them.
                bind.emailEdittext.setEnabled(false);
                bind.passEdittext.setEnabled(false);
                bind.loginBtn.setEnabled(false);
                bind.loginTxt.setVisibility(View.GONE);
                email = bind.emailEdittext.getText().toString().trim();
                passwd = bind.passEdittext.getText().toString().trim();
                login(email, passwd);
            }
        });
    }

    public void login(String username, String password) {
        JSONObject body = new JSONObject();
        try {
            body.put("email", username);
            body.put("password", password);
        } catch (JSONException jse) {

        }
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest stringRequest = new JsonObjectRequest(
                Request.Method.POST,
                "https://api.example/FA2/loginxx.php",
                body,
                (JSONObject response) -> {
                    try {
                        // Success needs status_code to contain "logged" and a "token" key.
                        // optString gives "" for a missing status_code, so that counts as failure;
                        // "logged_in" passes.
                        if (response.optString("status_code").contains("logged") && response.has("token")) {
                            // Each value uses its own editor and apply, which writes to disk
                            // asynchronously.
                            sp.edit().putString("sdata", response.toString()).apply();
                            sp.edit().putString("email", email).apply();
                            sp.edit().putString("password", passwd).apply();
                            sp.edit().putString("token", response.getString("token")).apply();
                            // On success the form stays locked and this activity is not finished.
                            Intent home = new Intent(MainActivity.this, HomeActivity.class);
                            startActivity(home);
                        } else {
                            bind.pro.setVisibility(View.GONE);
                            bind.loginTxt.setVisibility(View.VISIBLE);
                            bind.loginBtn.setEnabled(true);
                            bind.emailEdittext.setEnabled(true);
                            bind.passEdittext.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "Incorrect login details", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                },
                error -> {
                    // The raw Volley error text is shown to the user.
                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                    bind.pro.setVisibility(View.GONE);
                    bind.loginTxt.setVisibility(View.VISIBLE);
                    bind.loginBtn.setEnabled(true);
                    bind.emailEdittext.setEnabled(true);
                    bind.passEdittext.setEnabled(true);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> postData = new HashMap<>();
                postData.put("Authorization", "YOUR_API_KEY");
                return postData;
            }
        };
        queue.add(stringRequest);
    }

}
