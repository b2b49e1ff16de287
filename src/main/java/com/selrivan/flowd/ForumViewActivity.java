/*
 * Shows a web page whose address comes from the "url" intent extra. When that page navigates to a
 * link containing a particular wa.me address, it posts the user's registration number and course
 * code to a server. The WebView client spots the navigation and calls addCourse, which queues a
 * Volley POST. The response handler either confirms and moves to MainActivity or shows the
 * server's error text. The POST target and the header value are both produced by
 * Padlock.DecryptedStringKey when the activity is constructed.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivityForumViewBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumViewActivity extends AppCompatActivity {

	private ActivityForumViewBinding binding;
	/**
	 * Computed once per activity instance and sent as the value of the only request header in
	 * addCourse.
	 */
	private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
	/**
	 * Used as the POST target in addCourse.
	 */
	private final String url1 = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9Yz9A6rGVxDV8eXwCbNZhf1OvDjJXUxDNWl+gx03y5oOQ");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = ActivityForumViewBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		setContentView(binding.getRoot());
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.WHITE);
		// JavaScript and DOM storage are switched on so the loaded page's scripts and storage can
		// work.
		binding.webview1.getSettings().setJavaScriptEnabled(true);
		binding.webview1.getSettings().setDomStorageEnabled(true);
		binding.webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// This is a substring test, so any link that contains this address, including one
				// with extra path or query text, triggers the request.
				if(request.getUrl().toString().contains("https://wa.me/15550100100")){
					addCourse();
				}
				// Returning the default result lets the WebView go on handling the navigation, so
				// the request is sent alongside it rather than instead of it.
				return super.shouldOverrideUrlLoading(view, request);
			}
		});
		// The "url" extra is required; requireNonNull throws if the caller left it out.
		binding.webview1.loadUrl(Objects.requireNonNull(getIntent().getStringExtra("url")));
    }
	
	private void addCourse(){
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		// Each call builds a new queue and adds one request; the handlers below run when the
		// server answers or the request fails.
		StringRequest runSuccess = new StringRequest(Request.Method.POST, url1, response -> {
			try {
				JSONObject json = new JSONObject(response);
				// Comparing the string form accepts statusCode sent either as the number 200 or as
				// the text "200". A missing statusCode or statusDesc key makes get throw, which
				// lands in the catch.
				if (json.get("statusCode").toString().equals("200")){
					showMessage("Payment Sucessful");
					// On success this screen is replaced by MainActivity and finished, so pressing
					// back does not return to the payment page.
					startActivity(new Intent(getApplicationContext(), MainActivity.class));
					finish();
				}
				else
					showMessage(json.get("statusDesc").toString());
			} catch (JSONException e) {
				showMessage("An error occurred");
			}
		}, error -> showMessage(error.toString())) {

			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				// Both values are sent as form fields and are read from the launching intent
				// whenever the request builds its body.
				params.put("regNum", getIntent().getStringExtra("regNum"));
				params.put("courseCode",getIntent().getStringExtra("courseCode"));
				return params;
			}

			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<>();
				headers.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);
				return headers;
			}
		};
		requestQueue.add(runSuccess);
	}
	
	public void showMessage(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
