/*
 * Collects a registration form, validates it in the button's click listener, and posts it to a
 * server URL through Volley. The click reads seven trimmed inputs and the referral code into
 * fields and checks them in order. It then disables the inputs, swaps the button label for a
 * progress bar and calls register. The response listener either restores the form for another
 * attempt or, when statusDesc is exactly "Registered", stores the email in the "sp" preferences
 * and opens MainActivity with it. setEnabled is shared by both paths and keeps the inputs locked
 * while a request is in flight.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivityRegisterBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    private ActivityRegisterBinding bind;
    private SharedPreferences sp;

    /**
     * Both the endpoint and the token come from Padlock.DecryptedStringKey once per instance, when
     * the activity object is constructed.
     */
    private final String url1 = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Yw4vWBRzNLCmdLnBpHbri1wNRwu0QJsw7ft5K03dx51l");

    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");

    /**
     * The click listener writes these and getParams reads them later, so they must be set before
     * register is called.
     */
    private String fname, lname, email, phone,  passw, cpass, ref, mstate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        sp = getSharedPreferences("sp", MODE_PRIVATE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(0xFFFFFFFF);

        bind.regBtn.setOnClickListener(v -> {
            fname = Objects.requireNonNull(bind.edittext1.getText()).toString().trim();
            lname = Objects.requireNonNull(bind.edittext2.getText()).toString().trim();
            email = Objects.requireNonNull(bind.edittext3.getText()).toString().trim();
            phone = Objects.requireNonNull(bind.edittext4.getText()).toString().trim();
            mstate = Objects.requireNonNull(bind.edittext5.getText()).toString().trim();
            passw = Objects.requireNonNull(bind.edittext6.getText()).toString().trim();
            cpass = Objects.requireNonNull(bind.edittext7.getText()).toString().trim();
            // Unlike the other inputs the referral code is not trimmed, and it may be empty
            // because no check covers it.
            ref = Objects.requireNonNull(bind.refCode.getText()).toString();

            // Validation stops at the first failing field and puts the error on that input. The
            // password and confirmation are compared exactly, after both have been trimmed.
            if(TextUtils.isEmpty(fname)){
                bind.edittext1.setError("firstname is required");
            }else if(TextUtils.isEmpty(lname)){
                bind.edittext2.setError("lastname is required");
            }else if(TextUtils.isEmpty(email)){
                bind.edittext3.setError("email is required");
            }else if(TextUtils.isEmpty(phone)){
                bind.edittext4.setError("phone is required");
            }else if(TextUtils.isEmpty(mstate)){
                bind.edittext5.setError("state is required");
            }else if (TextUtils.isEmpty(passw)){
                bind.edittext6.setError("password is required");
            }else if(!passw.equals(cpass)){
                bind.edittext7.setError("password do not match");
            }else{
                // Locks the seven inputs and shows the progress bar in place of the label until
                // one of the listeners restores them.
                setEnabled(false);
                bind.pro.setVisibility(View.VISIBLE);
                bind.registerTxt.setVisibility(View.GONE);
                register();
            }
        });

        // Opens MainActivity without finishing this activity, so back returns here.
        bind.register.setOnClickListener(v -> {
            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(intent);
        });
    }


    public void register(){
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1 , response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Success depends only on statusDesc being exactly "Registered". Any other text is
                // shown as a toast and the form is unlocked.
                if (!jsonObject.get("statusDesc").toString().equals("Registered")) {
                    showMessage(jsonObject.get("statusDesc").toString());
                    bind.registerTxt.setVisibility(View.VISIBLE);
                    bind.pro.setVisibility(View.GONE);
                    setEnabled(true);
                }else{
                    // Only the email is stored. SplashActivity checks for this key at start and
                    // tries an automatic login when it is present.
                    sp.edit().putString("email", email).apply();
                    showMessage(jsonObject.get("statusDesc").toString());
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    intent.putExtra("email",email);
                    // This activity is not finished, and the progress bar and disabled inputs stay
                    // as they are.
                    startActivity(intent);
                }

            }catch (JSONException e){
                // A reply that cannot be parsed shows the exception text and restores the form the
                // same way a rejection does.
                showMessage(e.toString());
                bind.registerTxt.setVisibility(View.VISIBLE);
                bind.pro.setVisibility(View.GONE);
                setEnabled(true);
            }
        }, error -> {
            // Network and HTTP failures show Volley's error text and unlock the form.
            showMessage(error.toString());
            setEnabled(true);
            bind.pro.setVisibility(View.GONE);
            bind.registerTxt.setVisibility(View.VISIBLE);

        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> param = new HashMap<>();
                param.put("firstname", fname);
                param.put("lastname", lname);
                param.put("email", email);
                // The course is always sent as an empty value.
                param.put("course", "");
                param.put("s_code", ref);
                param.put("phone", phone);
                param.put("state", mstate);
                param.put("password", passw);
                // The confirmation is sent as well, even though it was already checked to be
                // equal.
                param.put("cpassword", cpass);
                return param;
            }
            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> header = new HashMap<>();
                // The header name also comes from Padlock.DecryptedStringKey, paired with the
                // token field.
                header.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);
                return header;
            }
        };
        queue.add(stringRequest);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles only the seven validated text inputs; the referral code field and the buttons are
     * left unchanged.
     */
    public void setEnabled(boolean enabled){
        bind.edittext1.setEnabled(enabled);
        bind.edittext2.setEnabled(enabled);
        bind.edittext3.setEnabled(enabled);
        bind.edittext4.setEnabled(enabled);
        bind.edittext5.setEnabled(enabled);
        bind.edittext6.setEnabled(enabled);
        bind.edittext7.setEnabled(enabled);
    }
}
