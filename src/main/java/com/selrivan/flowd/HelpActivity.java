/*
 * Shows one of several help screens, chosen by the "key" intent extra. Key "0" loads the "link"
 * page in a WebView, "1" shows a static scroll view, and "3" fetches notifications for the courses
 * in "usercourses" and lists them. The saved profile in SharedPreferences supplies the
 * registration number, role and full name that a tapped notification passes on to CommentActivity.
 * The notification fetch also stores how many notifications it listed, and HomeActivity reads that
 * number to decide which notifications are new.
 */
package com.selrivan.flowd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.Models.RetrofitInterface;
import com.selrivan.flowd.databinding.ActivityHelpBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HelpActivity extends AppCompatActivity {
	
	private SharedPreferences sp;
	/**
	 * Starts empty and is replaced wholesale by the parsed server list in fetchNotifications.
	 */
	private ArrayList<String> notiList = new ArrayList<>();
    private ActivityHelpBinding bind;
	private int itemCount = 0;
	private String regnum,fname,lname,rank,fullname;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind = ActivityHelpBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
		setSupportActionBar(bind.toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		bind.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		String k = getIntent().getStringExtra("key");
		// The "count" extra must be present and hold a decimal integer. A missing value throws
		// from requireNonNull, and a non-numeric one throws from parseInt. Every launch from
		// HomeActivity sends its newItems value here as text.
		itemCount = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("count")));

		// If "sdata" is absent, the empty default fails to parse, and a missing key also throws.
		// Either way the catch leaves the remaining profile fields null, and they later travel as
		// null extras to CommentActivity. Fields assigned before the failing key keep their
		// values.
		try {
			JSONObject details = new JSONObject(sp.getString("sdata",""))
					.getJSONObject("profile");
			regnum = details.get("regNum").toString();
			fname = details.get("fname").toString();
			lname = details.get("lname").toString();
			rank = details.get("role").toString();
			fullname = String.format("%s %s", fname, lname);

		} catch (JSONException ignored) {}

		if (k != null) {
			// Each case clears mainLinear and re-adds only the view it needs. A key with no
			// matching case keeps the layout as inflated.
			switch (k) {
			case "0":
				bind.mainLinear.removeAllViews();
				bind.mainLinear.addView(bind.webview1);
				bind.webview1.loadUrl(Objects.requireNonNull(getIntent().getStringExtra("link")));
				bind.webview1.getSettings().setJavaScriptEnabled(true);
				bind.webview1.getSettings().setSupportZoom(false);
				bind.webview1.setWebChromeClient(new WebChromeClient(){
					@Override
					public void onProgressChanged(WebView view, int newProgress) {}
				});
				break;
			case "1":
				bind.mainLinear.removeAllViews();
				bind.mainLinear.addView(bind.scrollview1);
				break;
			case "3":
				bind.mainLinear.removeAllViews();
				bind.mainLinear.addView(bind.listview2);
				fetchNotifications(getIntent().getStringExtra("usercourses"));
				break;
			}
		}
	}
    
    public void fetchNotifications(String usercourses){
		// The scalars converter is registered before Gson so that the Call<String> receives the
		// raw response body, which is then parsed by hand below.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://learning.example/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		RetrofitInterface data = retrofit.create(RetrofitInterface.class);
		Call<String> call = data.getNotifications(usercourses,"admin");
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				if (response.isSuccessful()) {
					JSONObject obj;

					try {
						// The body must be a JSON object with a "notifications" array of strings.
						// Otherwise the JSONException is swallowed and the list stays as it was.
						obj = new JSONObject(response.body());
						String res = obj.getJSONArray("notifications").toString();
						
						Gson gson = new Gson();
						//Converts result from API to ArrayList<String>
						notiList = gson.fromJson(res, new TypeToken<ArrayList<String>>(){}.getType());
						// Storing the list size marks these notifications as seen: HomeActivity
						// only raises an alert when a later fetch returns more than this stored
						// count.
						sp.edit().putInt("notipLength",notiList.size()).apply();
						bind.listview2.setAdapter(new Listview2Adapter(notiList));
					} catch (JSONException ignored) {}
				}
				else Toast.makeText(getApplicationContext(), "Unsuccessful", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
				Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
			}
		});
    }
    
    /**
     * Each row shows one notification string. Tapping a row opens its lesson's comments by pulling
     * the lesson id and course code out of the text.
     */
    public class Listview2Adapter extends BaseAdapter {
		ArrayList<String> _data;

		public Listview2Adapter(ArrayList<String> _arr){
			_data = _arr;
		}
    	
		@Override
		public int getCount(){
			return _data.size();
		}
    	
		@Override
		public HashMap<String, Object> getItem(int _index){
			return null;
		}
    	
		@Override
		public long getItemId(int _index){
			return _index;
		}
    	
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Recycled rows are reused as they are, so every property set below is set again on
			// each call.
			if(_view == null){
				_view = _inflater.inflate(R.layout.custom_view, null);
			}

			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 =  _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView imageview1 =  _view.findViewById(R.id.imageview1);

			linear1.setVisibility(View.VISIBLE);
			textview2.setText(_data.get(_position));
			textview1.setVisibility(View.GONE);
			imageview1.setColorFilter(0xFF001C70, android.graphics.PorterDuff.Mode.MULTIPLY);
			linear1.setOnClickListener(v -> {
				String nBody = textview2.getText().toString();
				//Finds and extracts the course_code and lessonId
				String strSub = nBody.substring(nBody.indexOf("lecture"),nBody.indexOf("on"));
				String[] split = strSub.split(" ");
				// The course code is the fourth word and the lesson id the second. The text's
				// first "on" must come after "lecture", with at least four words between them, or
				// this block throws.
				String course = split[3];
				String lessonId = split[1];
				Intent goto_comments = new Intent(getApplicationContext(),CommentActivity.class);
				goto_comments.putExtra("title","Comments page");
				goto_comments.putExtra("image","");
				goto_comments.putExtra("course_code",course);
				goto_comments.putExtra("id",lessonId);
				// The profile values read in onCreate are passed along, so they are null here if
				// "sdata" could not be parsed.
				goto_comments.putExtra("regnum",regnum);
				goto_comments.putExtra("role",rank);
				goto_comments.putExtra("fullname",fullname);
				startActivity(goto_comments);
			});
			return _view;
		}
    }
}
