/*
 * Entry screen that either logs the user back in automatically or shows register and login
 * buttons. onCreate adds a loading indicator, wires the buttons and asks for storage read
 * permission. When that permission is already held, or once any answer to the request arrives,
 * initializeLogic waits one second. It then calls login if "email" is stored in "sp" and otherwise
 * reveals btnLinear. login posts JSON credentials; on success it caches the whole response under
 * "sdata", which ReferralActivity reads, and the token under "token", then opens HomeActivity.
 */
package com.selrivan.flowd;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.AVLoadingIndicatorView;
import com.selrivan.flowd.databinding.ActivitySplashBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(0xFFFAFAFA);

        sp = getSharedPreferences("sp", MODE_PRIVATE);

        AVLoadingIndicatorView animation = new AVLoadingIndicatorView(this);
        // LayoutParams sizes are in pixels, so the indicator is 70 by 70 px whatever the screen
        // density.
        animation.setLayoutParams(new LinearLayout.LayoutParams(70,70));
        animation.setIndicatorColor(Color.parseColor("#FAFAFA"));
        animation.setIndicatorName("BallSpinFadeLoader");
        binding.getRoot().addView(animation);

        binding.regBtn.setOnClickListener(v -> startActivity(new Intent(SplashActivity.this, RegisterActivity.class)));

        binding.loginBtn.setOnClickListener(v -> startActivity(new Intent(SplashActivity.this, MainActivity.class)));

        // The result of this request comes back through onRequestPermissionsResult with request
        // code 1000.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermissions(perms, 1000);
        } else {
            initializeLogic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initializeLogic runs for this request whether the permission was granted or denied.
        if (requestCode == 1000) {
            initializeLogic();
        }
    }

    private void initializeLogic() {
        // A Handler with no looper argument binds to the current thread's looper, which is the
        // main thread here, so the delayed block can update views.
        final Handler handler = new Handler();
        final long delayMillis = 1000;
        handler.postDelayed(() -> {
            if(sp.contains("email")) {
                // Uses "" when "password" is not stored.
                login(sp.getString("email",""),sp.getString("password",""));
            } else{ binding.btnLinear.setVisibility(View.VISIBLE); }
        }, delayMillis);
    }

    public void login(String email, String password){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", email);
            jsonBody.put("password", password);
        } catch (JSONException e) {}

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/FA2/loginxx.php", jsonBody,
                response -> {
                    try {
                        // Both conditions are needed: optString returns "" for a missing
                        // status_code, so contains fails, and the token must be present.
                        if (response.optString("status_code").contains("logged") && response.has("token")) {
                            // The entire response JSON is kept so other screens can read the
                            // profile from it.
                            sp.edit().putString("sdata", response.toString()).apply();
                            sp.edit().putString("token", response.getString("token")).apply();
                            // Splash is not finished, so back from HomeActivity returns here.
                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        } else {
                            Toast.makeText(getApplicationContext(), "Incorrect login details", Toast.LENGTH_LONG).show();
                            binding.btnLinear.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) { throw new RuntimeException(e); }
                }, error -> {
                    // On a network or HTTP failure the error text is shown and the buttons are
                    // revealed so the user can log in by hand.
                    Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                    binding.btnLinear.setVisibility(View.VISIBLE);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // header of the request
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "YOUR_API_TOKEN");
                return header;
            }
        };

        queue.add(jsonObjectRequest);
    }

}
