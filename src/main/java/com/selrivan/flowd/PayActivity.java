/*
 * Runs a payment page in a WebView, loading the URL from the "url" extra. When the page navigates
 * to a URL containing a fixed link, that navigation is cancelled and addCourse posts the
 * registration number and course code to an endpoint. A statusCode of "200" shows a success toast,
 * opens MainActivity and finishes this screen; any other code shows the server's statusDesc.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.PayBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends AppCompatActivity {
    private PayBinding bind;
    /**
     * Decrypted once when the activity is constructed and sent as a header value in addCourse.
     */
    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
    private final String url1 = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Yz9A6rGVxDV8eXwCbNZhf1OvDjJXUxDNWl+gx03y5oOQ");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = PayBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        setSupportActionBar(bind.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        initialize();
    }

    private void initialize() {
        // The action bar set up in onCreate is hidden here, so the up button is not seen.
        Objects.requireNonNull(getSupportActionBar()).hide();
        bind.webview1.loadUrl(getIntent().getStringExtra("url"));
        bind.webview1.getSettings().setJavaScriptEnabled(true);
        bind.webview1.getSettings().setSupportZoom(true);
        bind.webview1.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

            }

        });

        bind.webview1.setWebViewClient(new WebViewClient() {
            // The progress bar is swapped for the WebView as each page starts loading, not when it
            // finishes.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bind.webview1.setVisibility(View.VISIBLE);
                bind.progressbar1.setVisibility(View.GONE);

                super.onPageStarted(view, url, favicon);

            }

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                // This overload serves older WebView versions and the WebResourceRequest one
                // serves API 24 and up; both use the same match. Returning true stops the WebView
                // from loading the URL; false lets it load. The test is contains, so a URL holding
                // that text anywhere, such as in a query, also matches.
                if (url.contains("https://wa.me/10000000000")) {
                    addCourse();
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


                if (request.getUrl().toString().contains("https://wa.me/10000000000")) {
                    addCourse();
                    return true;
                }
                return false;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);

            }

        });
    }

    public void addCourse() {
        // Each matching navigation posts a new request, so repeated taps on the link post again.
        RequestQueue queue = Volley.newRequestQueue(PayActivity.this);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url1,
                (String response) -> {
                    JSONObject result = null;
                    try {
                        result = new JSONObject(response);
                        // statusCode is compared as text, so both the number 200 and the string
                        // "200" count as success.
                        if (result.get("statusCode").toString().equals("200")) {
                            showMessage("Payment Sucessful");
                            Intent main = new Intent(PayActivity.this, MainActivity.class);
                            startActivity(main);
                            finish();
                        } else {
                            // A missing statusDesc throws JSONException, which is caught silently,
                            // so no message appears.
                            showMessage(result.get("statusDesc").toString());
                        }
                    } catch (JSONException e) {
                    }
                },
                error -> {
                    showMessage(error.toString());
                }) {

            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Read under the keys "regNum" and "courseCode", which the starting intent must
                // use.
                params.put("regNum", getIntent().getStringExtra("regNum"));
                params.put("courseCode", getIntent().getStringExtra("courseCode"));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Both the header name and its value come from Padlock.DecryptedStringKey.
                headers.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);
                return headers;
            }
        };
        queue.add(stringRequest);
    }

    public void showMessage(String s) {
        Toast.makeText(PayActivity.this, s, Toast.LENGTH_LONG).show();
    }
}
