/*
 * Sends an email address to a server endpoint and shows the server's statusDesc reply in txt1. The
 * send button is styled in onCreate by setradiuswithripple. Its listener checks that the email
 * field is not empty, shows the progress bar, disables itself and calls showSendLinear. Every
 * outcome (a parsed reply, a parse failure or a network error) hides the bar, shows txt1 and
 * re-enables the button.
 */
package com.selrivan.flowd;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivitySentotpBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SentotpActivity extends AppCompatActivity {

    private ActivitySentotpBinding bind;

    /**
     * The endpoint and token come from Padlock.DecryptedStringKey when the activity object is
     * constructed.
     */
    private final String changeP = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Y8xyUXgMjf/uOg2XV2xZdPToIY2UFiN3/srswOXOpWmf");
    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bind = ActivitySentotpBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(bind.getRoot());

        // Navy fill, 45 px corner radius, stroke width 0 so no border is drawn, and a ripple on
        // top.
        setradiuswithripple(bind.ssend,"#001C70",45,0,"#FFFFFF",true);

        bind.ssend.setOnClickListener(v -> {
            // Only the exact empty string is rejected; spaces pass and are sent as they are.
            if (!bind.semail.getText().toString().equals("")) {
                bind.bar.setVisibility(View.VISIBLE);
                bind.ssend.setEnabled(false);
                showSendLinear(bind.semail.getText().toString());
            }else{
                Toast.makeText(getApplicationContext(), "Enter your email", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The email is final so the anonymous request's getParams can capture it.
     */
    public void showSendLinear(final String email){
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, changeP, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                bind.txt1.setText(jsonObject.get("statusDesc").toString());
                bind.bar.setVisibility(View.GONE);
                bind.txt1.setVisibility(View.VISIBLE);
                bind.ssend.setEnabled(true);
            } catch (JSONException e) {
                bind.txt1.setVisibility(View.VISIBLE);
                bind.txt1.setText(e.toString());
                bind.bar.setVisibility(View.GONE);
                bind.ssend.setEnabled(true);
            }
        }, error -> {
            bind.txt1.setVisibility(View.VISIBLE);
            // Every Volley error, including an HTTP error status from the server, is reported as a
            // lack of network.
            bind.txt1.setText("No network available");
            bind.bar.setVisibility(View.GONE);
            bind.ssend.setEnabled(true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("email", email);
                return param;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);
                return header;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Finishes the activity directly instead of going through the superclass handling.
     */
    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * radius and strokeSize are cast to int, so 2.7 becomes 2. Color.parseColor throws
     * IllegalArgumentException if a colour string is malformed.
     */
    public void setradiuswithripple(View view, String color, double radius, double strokeSize, String strokeColor, boolean ripples){
        // Round corners and add border
        if(ripples) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(color));
            shape.setCornerRadius((int) radius);
            shape.setStroke((int) strokeSize, Color.parseColor(strokeColor));
            view.setBackground(shape);

            // Add ripple
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}},
                    new int[]{Color.parseColor("#eeeeee")});
            // With a null mask the ripple is clipped to the rounded shape used as content. This
            // drawable then replaces the plain shape set just above.
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, shape, null);
            view.setClickable(true);
            view.setBackground(rippleDrawable);

        }else{
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor(color));
            shape.setCornerRadius((int) radius);
            shape.setStroke((int) strokeSize, Color.parseColor(strokeColor));
            view.setBackground(shape);
        }
    }
}
