/*
 * Posts a forum question typed by the user. onCreate opens the "sp" preferences, gives the status
 * bar a white background with dark icons, and lets the post button call postForum only when the
 * body is not empty. postForum sends a JSON body with the question and the stored email, using the
 * stored token as the Authorization header. On success it shows the server reply, clears the field
 * and closes the screen; on error it logs the error and shows it.
 */
package com.selrivan.flowd;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityForumPostBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostActivity extends AppCompatActivity {

    private ActivityForumPostBinding binding;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityForumPostBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // postForum reads the email and token from here, falling back to empty strings when they
        // are absent.
        sp = getSharedPreferences("sp", Context.MODE_PRIVATE);

        // The light status bar flag switches the status bar icons to dark, so they stay visible on
        // the white colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        binding.postBtn.setOnClickListener(v -> {
            // Only emptiness is checked, so text made of spaces is still posted.
            if (TextUtils.isEmpty(binding.postBody.getText())) {
                Toast.makeText(this, "Enter post body", Toast.LENGTH_SHORT).show();
            } else {
                postForum(binding.postBody.getText().toString());
            }
        });
    }

    public void postForum(String q) {
        String url = "https://api.example/FA2/space/ask_question.php";
        JSONObject object = new JSONObject();
        try {
            object.put("question", q);
            object.put("questioner_email", sp.getString("email", ""));
        } catch (JSONException e) {

        }

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // JsonObjectRequest expects the reply to be a JSON object; a reply that is not one goes to
        // the error handler.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                response -> {
                    Toast.makeText(this, response.toString(),
                            Toast.LENGTH_SHORT).show();
                    binding.postBody.setText("");
                    finish();
                },
                error -> {
                    Log.d("Error: ", error.toString());
                    Toast.makeText(this, error.toString(),
                            Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The stored token becomes the Authorization header, or an empty value when none
                // is saved.
                headers.put("Authorization", sp.getString("token", ""));
                return headers;
            }
        };
        requestQueue.add(postRequest);
    }
}
