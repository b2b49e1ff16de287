/*
 * Hosts the main screen: a three-page ViewPager2 kept in step with a bottom navigation bar, a side
 * drawer whose entries open web links or other activities, and a notification check run once on
 * creation. The profile and registered-course list are read from the "sdata" JSON in
 * SharedPreferences and passed as extras to HelpActivity and other screens. fetchNotifications
 * compares the server's notification count with the "notipLength" value kept in the same
 * preferences, which HelpActivity also writes. When the count has grown, it raises a system
 * notification and puts a count badge on the notification icon. Back presses ask for confirmation
 * before the app closes.
 */
package com.selrivan.flowd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivan.flowd.Adapters.HomeFragment;
import com.selrivan.flowd.Adapters.ProfileFragment;
import com.selrivan.flowd.Adapters.QuizFragment;
import com.selrivan.flowd.Models.BadgeFactory;
import com.selrivan.flowd.Models.NotificationUtils;
import com.selrivan.flowd.Models.RetrofitInterface;
import com.selrivan.flowd.databinding.ActivityHomeBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HomeActivity extends AppCompatActivity {
	
	private SharedPreferences sp;
	private final ArrayList<String> notList = new ArrayList<>();
	/**
	 * Number of notifications the last fetch found to be new. It stays 0 until a fetch sees growth
	 * and is passed as the "count" extra to HelpActivity.
	 */
	private int newItems = 0;
	private ActivityHomeBinding bind;
	private String regnum,userCourses,email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind = ActivityHomeBinding.inflate(getLayoutInflater());
		setContentView(bind.getRoot());
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFAFAFA);
		setSupportActionBar(bind.toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		bind.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher());
		// Because it is built with the toolbar, the toggle draws the drawer indicator and takes
		// over taps on the navigation icon to open and close the drawer. syncState makes the icon
		// match the drawer's current state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, bind.drawer, bind.toolbar, R.string.app_name, R.string.app_name);
        bind.drawer.addDrawerListener(toggle);
        toggle.syncState();
		// The callback is enabled from the start, so every back press on this screen asks for
		// confirmation instead of finishing it. Choosing "Yes" calls finishAffinity, which
		// finishes this activity and those below it in the task.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				new MaterialAlertDialogBuilder(HomeActivity.this)
						.setMessage("Do you want to exit?")
						.setPositiveButton("Yes", (dialog, which) -> finishAffinity())
						.setNegativeButton("No", null)
						.setIcon(R.drawable.likefalse_1_2)
						.show();
			}
		});
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);

		//------------------READS THE SAVED PROFILE AND REGISTERED COURSES-----------------------
		try {
			// Expects "sdata" to hold an object with "profile" (regNum, email) and a
			// "registeredCourses" array. On any parse failure the fields stay null, and a null
			// userCourses is what fetchNotifications then sends.
			JSONObject jsonPayload = new JSONObject(sp.getString("sdata",""));
			JSONObject details = jsonPayload.getJSONObject("profile");
			regnum = details.get("regNum").toString();
			email = details.get("email").toString();
			userCourses = jsonPayload.getJSONArray("registeredCourses").toString();
		} catch (JSONException ignored) {}
		//----------------------------------------------------------------------------

		initialize();
		// onCreate already runs on the UI thread, so this runs at once; the request itself is only
		// enqueued here and answered later.
		runOnUiThread(() -> {
			fetchNotifications(userCourses);
		});

		bind.navView.setNavigationItemSelectedListener(item -> {
			// Items are matched by their displayed title, so renaming an item in the menu resource
			// silently drops its action. Unmatched titles do nothing but still return true, which
			// marks the item as selected.
			CharSequence title = item.getTitle();

			if (title.equals("Blog")) intentBrowse("https://learning.example/blog");
			else if (title.equals("About Us")) intentActivity("1","0","About Us", new HelpActivity());
			else if (title.equals("Help Center")) intentActivity("0","0","Help Center", new HelpActivity());
			else if (title.equals("Contact Us")) intentBrowse("https://wa.me/+15550100100");
			else if (title.equals("Mentorship")) intentBrowse("https://t.me/+exampleinvite");
			else if (title.equals("Change password")) intentActivity("0","1","",new AccountActivity());
			else if (title.equals("Logout")) intentActivity("0","1","",new MainActivity());
			else if (title.equals("Refer and Earn")) intentActivity("0","1","",new ReferralActivity());
			return true;
		});
	}

	public void intentBrowse(String url){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	/**
	 * Only target_page's class is used; the instance passed in serves no other purpose. Every
	 * launch carries the same extras, including the fixed help link and newItems as text, which
	 * HelpActivity parses from "count".
	 */
	public void intentActivity(String key,String code,String title, Activity target_page){
		Intent intent = new Intent(this,target_page.getClass());
		intent.putExtra("link","https://learning.example/helppage");
		intent.putExtra("key",key);
		intent.putExtra("code",code);
		intent.putExtra("email",email);
		intent.putExtra("count",String.valueOf(newItems));
		intent.putExtra("regnum",regnum);
		intent.putExtra("title",title);
		startActivity(intent);
	}

	public void fetchNotifications(String Usercourses){

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://learning.example/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		RetrofitInterface data = retrofit.create(RetrofitInterface.class);
		Call<String> call = data.getNotifications(Usercourses,"admin");
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
				if (response.isSuccessful()) {
					JSONObject obj;

					try {
						obj = new JSONObject(response.body());
						// optString(0) gives the first entry's text, or an empty string when the
						// array is empty.
						String nBody = obj.getJSONArray("notifications").optString(0);
						int nLen = obj.getJSONArray("notifications").length();

						// On the first successful fetch there is no stored count yet, so the else
						// branch records the current length as a baseline and no alert is shown.
						if (sp.contains("notipLength")){
							//Compares the stored notification count with the current one
							//and shows an alert and the icon count if there are new items
							if (nLen > sp.getInt("notipLength",0)){
								newItems = nLen - sp.getInt("notipLength",0);
								sp.edit().putInt("notipLength",nLen).apply(); //resets counter for next time

								//Shows a system notification with the latest item
								NotificationUtils.showNotification(getApplicationContext(), getString(R.string.app_name), nBody);

								//shows notification icon counter over imageview2
								showNotificationIcon(newItems);
							}
						}
						else sp.edit().putInt("notipLength",nLen).apply(); //resets counter for next time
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
	 * Draws the count as a small red circle in the top-end corner of imageview2, the icon that
	 * opens the notifications page.
	 */
	public void showNotificationIcon(int count) {
		// Create a badge and bind it to the ImageView
		BadgeFactory.create(getApplicationContext())
				.setTextColor(Color.WHITE) // Text color
				.setWidthAndHeight(15, 15) // Size
				.setBadgeBackground(Color.RED) // Background color
				.setTextSize(8) // Text size
				.setBadgeGravity(Gravity.TOP | Gravity.END) // Position
				.setBadgeCount(count) // Count shown
				.setShape(BadgeFactory.SHAPE_CIRCLE) // Shape
				.setSpace(2, 2) // Spacing
				.bind(bind.imageview2);
	}

	private void initialize() {
		// Only onPageScrolled is overridden. It fires repeatedly during a swipe with the leftmost
		// visible page's position and checks the matching bottom item, so the bar follows the
		// pager. Positions above 2 are ignored.
		bind.viewpager1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() { @Override public void
			onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
				super.onPageScrolled(_position, _positionOffset, _positionOffsetPixels);
				switch(_position) {
				case 0:
					bind.bottomnavigation1.getMenu().findItem(R.id.page_1).setChecked(true);
					break;
				case 1:
					bind.bottomnavigation1.getMenu().findItem(R.id.page_2).setChecked(true);
					break;
				case 2:
					bind.bottomnavigation1.getMenu().findItem(R.id.page_3).setChecked(true);
					break;
				}
			} } );
			
			// This is the reverse direction: selecting a bottom item moves the pager, and the
			// callback above then re-checks the same item. Returning true shows the item as
			// selected.
			bind.bottomnavigation1.setOnItemSelectedListener(item -> {
				int id = item.getItemId();
				if(id == R.id.page_1){ bind.viewpager1.setCurrentItem(0); }
				if(id == R.id.page_2){ bind.viewpager1.setCurrentItem(1); }
				if(id == R.id.page_3){ bind.viewpager1.setCurrentItem(2); }
				return true;
			});
			
			bind.imageview1.setOnClickListener(_view -> {
				bind.drawer.openDrawer(GravityCompat.START);
			});
		
			// Opens HelpActivity in notifications mode (key "3") with the course list to fetch
			// for, using the same extras as options menu item 0.
			bind.imageview2.setOnClickListener(_view -> {
				Intent notifi_page = new Intent(this, HelpActivity.class);
				notifi_page.putExtra("usercourses", userCourses);
				notifi_page.putExtra("regnum", regnum);
				notifi_page.putExtra("title", "Notifications");
				notifi_page .putExtra("key", "3");
				notifi_page.putExtra("count", String.valueOf(newItems));
				startActivity(notifi_page);
			});

			bind.imageview3.setOnClickListener(_view -> {
				Intent refer_page = new Intent(this, ReferralActivity.class);
				refer_page.putExtra("regnum", regnum);
				startActivity(refer_page);
			});
		
			// The adapter is set after both listeners are in place; it supplies the three pages
			// that the position checks above assume.
			bind.viewpager1.setAdapter(new FragmentAdapter(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 0 and 1 given here are the ones switched on in onOptionsItemSelected. The first
		// item is always shown as an action icon.
		menu.add(0, 0, 0, "Notifications").setIcon(R.drawable.ic_notifications).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 1, 1, "Activity Log");
		return super.onCreateOptionsMenu(menu);
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem _item) {
		int _id = _item.getItemId();
		switch (_id) {
			case 0:
				Intent notifi_page = new Intent(this, HelpActivity.class);
				notifi_page.putExtra("usercourses", userCourses);
				notifi_page.putExtra("regnum", regnum);
				notifi_page.putExtra("title", "Notifications");
				notifi_page.putExtra("key", "3");
				notifi_page.putExtra("count", String.valueOf(newItems));
				startActivity(notifi_page);
				break;

			case 1:
				Intent activity_log = new Intent(this, HelpActivity.class);
				// Key "2" is sent with an empty link; HelpActivity picks its layout from this key.
				activity_log.putExtra("key", "2");
				activity_log.putExtra("link", "");
				activity_log.putExtra("regnum", regnum);
				activity_log.putExtra("title", "Activity Log");
				activity_log.putExtra("count", String.valueOf(newItems));
				startActivity(activity_log);
				break;
		}
		// Both handled cases still return the superclass result after starting their activity.
		return super.onOptionsItemSelected(_item);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs when the activity returns to the foreground with its fragments, so a drawer left
        // open after one of its entries launched another screen is closed on return.
        if (bind.drawer.isDrawerOpen(GravityCompat.START)) {
            bind.drawer.closeDrawer(GravityCompat.START);
        }
    }
    
    /**
     * Maps position 0 to HomeFragment, 1 to QuizFragment and 2 to ProfileFragment. These indices
     * match the page ids used in initialize.
     */
    public static class FragmentAdapter extends FragmentStateAdapter{
    	
    	public FragmentAdapter(HomeActivity activity) { super(activity); }
    	
    	@Override public Fragment createFragment(int position) {
    		if (position == 0){
    			return new HomeFragment();
    		}
    		if (position == 1){
    			return new QuizFragment();
    		}
    		if (position == 2){
    			return new ProfileFragment();
    		}
    		// ViewPager2 never asks for this position, because getItemCount limits positions to
    		// 0–2. Adding a page needs both a case here and a larger count.
    		return null;
    	}
    	
    	@Override public int getItemCount() {
    		return 3;
    	}
    }
}
