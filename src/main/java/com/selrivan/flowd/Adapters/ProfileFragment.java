/*
 * Builds the signed-in user's profile screen from the cached "sdata" JSON in SharedPreferences,
 * then starts two network loads: recommended courses through Volley and the full course catalogue
 * through Retrofit. The catalogue callback fills mlist with the course codes the user may see, and
 * ProfileAdapter hides every other catalogue card, while CustomAdapter fills a horizontal row of
 * recommendations. Picking a gallery image shows it at once and uploads it as a multipart PNG. On
 * success the returned URL is written back into sdata and initializeLogic runs again, so the
 * screen reloads from the updated cache. Each network callback that touches the UI first checks
 * isAdded(), because it may arrive after the fragment has left its activity.
 */
package com.selrivan.flowd.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivan.flowd.ListVActivity;
import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.Models.RetrofitInterface;
import com.selrivan.flowd.Models.VolleyMultipartRequest;
import com.selrivan.flowd.R;
import com.selrivan.flowd.databinding.CustomGridBinding;
import com.selrivan.flowd.databinding.CustomProfileBinding;
import com.selrivan.flowd.databinding.FragmentProfileBinding;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ProfileFragment extends Fragment {
	
	/**
	 * Set in onCreateView before initializeLogic runs; every method and both adapters reach their
	 * views through it.
	 */
	private FragmentProfileBinding b;
	
	private String email;
	/**
	 * Read from sdata. It is the upload form field, the recommendedCourses query value and the
	 * test for the all-courses account in the catalogue callback.
	 */
	private String registration_num;
	private String first_name;
	private String last_name;
	private String role;
	private String points;
	
	/**
	 * Stays empty when the profile has no picture, which selects the fallback drawable.
	 */
	private String profpics = "";
	
	/**
	 * Full catalogue parsed from the course API; ProfileAdapter reads course_code, course_name and
	 * course_pic from each map.
	 */
	private ArrayList<HashMap<String, Object>> head = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> recom = new ArrayList<>();
	
	private ArrayList<String> plist = new ArrayList<>();
	/**
	 * Course codes whose cards ProfileAdapter shows; empty until the catalogue callback fills it.
	 */
	private ArrayList<String> mlist = new ArrayList<>();
	
	/**
	 * Never cleared, so when initializeLogic reruns after an upload, codes from the earlier load
	 * stay in it and are copied back into mlist.
	 */
	private HashSet<String> hset = new HashSet<>();
	
	/**
	 * Keys used here: sdata (profile JSON), propics, username and data (raw catalogue text).
	 */
	private SharedPreferences sp;
	private String ups;
	private String allCourses;
	
	/**
	 * Sent as the Authorization header of the picture upload only.
	 */
	private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
	/**
	 * Replaced by the pic_url returned from a successful upload.
	 */
	private String imagebase = "https://portal.example/";
	
	private ActivityResultLauncher<Intent> activityResultLauncher;
	private Bitmap bitmap;
	
	private final String img_link = "https://portal.example/FA/upload_pic.php";
    
    /**
     * No-argument constructor that the Android framework uses when it recreates the fragment.
     */
    public ProfileFragment(){
      
    }
    
    /**
     * The binding must exist before initializeLogic, because that method writes into its views at
     * once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle _savedInstanceState) {
		b = FragmentProfileBinding.inflate(inflater, viewGroup, false);
		initializeLogic();
    	return b.getRoot();
    }
    
    /**
     * GradientDrawable wants radii as x,y pairs clockwise from top-left, hence the reordering of
     * the parameters. The call in initializeLogic (20,20,20,20,"#fafafa",1,"#eeeeee",0) gives 20px
     * corners, a 1px grey stroke and no elevation. Color.parseColor throws on a malformed colour
     * string.
     */
    public void layoutDesigner(View Widget, int topLeft, int bottomLeft, int bottomRight, int topRight, String bgColor, int strokeSize, String strokeColor, int elevation) {
        android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(bgColor));
        gradientDrawable.setStroke(strokeSize, Color.parseColor(strokeColor));
        gradientDrawable.setCornerRadii(new float[]{
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        });
        Widget.setElevation(elevation);
        Widget.setBackground(gradientDrawable);
    }
    
    /**
     * Runs from onCreateView and again after each successful upload; each run sends both network
     * requests.
     */
    public void initializeLogic() {
	sp = requireActivity().getSharedPreferences("sp", Activity.MODE_PRIVATE);
	
	// If sdata is empty or any key is missing, the rest of this block is skipped silently.
	// registration_num then stays null, and the equals() in the course-list callback throws into its catch.
	try {
    		JSONObject jo = new JSONObject(sp.getString("sdata", ""));
            JSONObject profile = jo.getJSONObject("profile");
    			
            // get() throws JSONException for a missing key, which skips every later assignment in
            // this block.
            registration_num = profile.get("regNum").toString();
            email = profile.get("email").toString();
            first_name = profile.get("fname").toString();
            last_name = profile.get("lname").toString();
            String phone = profile.get("phone").toString();
            role = profile.get("role").toString();
            profpics = profile.get("prof_pic").toString();
            points = profile.get("points").toString();
            
            if (!profile.get("prof_pic").toString().equals("")) {
            	sp.edit().putString("propics", profpics).apply();
            	// The URL goes through the propics key first, so it is kept for later reads.
            	Glide.with(requireActivity()).load(sp.getString("propics", "")).into(b.circleimageview1);
            }
            else {
            	Glide.with(requireActivity()).load(R.drawable.likefalse_9).into(b.circleimageview1);
            }
            
            
            plist.add(registration_num);
            plist.add(email);
            plist.add(phone);
            plist.add(role);
            
            b.userName.setText(first_name.concat(" ").concat(last_name));
            b.registrationNumber.setText(registration_num);
            // The badge is formatted straight from the JSON value, so a JSON null shows as "null".
            b.pointGrade.setText(String.format("Points: %s\t|\tBadge: %s", points, profile.get("badge")));
            
            sp.edit().putString("username", registration_num).apply();
            
            layoutDesigner(b.profilebg, 20, 20, 20, 20, "#fafafa", 1, "#eeeeee", 0);
		}
		
		catch (JSONException ignored){
		}
		// Called after the profile is parsed so the URL carries the registration number; if
		// parsing failed, the query contains "null".
		getRecommended();
	    
	    
	    // The launcher is assigned further down in this same call, before any click can be
	    // delivered.
	    b.uploadImage.setOnClickListener(v -> {
	    	Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activityResultLauncher.launch(intent);
	    });
	    
	    // Registering again after the fragment is created would throw, so only register once
	    if (activityResultLauncher == null) {
	    activityResultLauncher = registerForActivityResult(
		    new ActivityResultContracts.StartActivityForResult(),
		    result -> {
			    // A cancelled pick or empty result does nothing; the picture on screen stays as it
			    // was.
			    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
				    Uri filepath = result.getData().getData();
				    Glide.with(requireActivity()).load(filepath).into(b.circleimageview1);
	
				    try {
					    // The bitmap is kept in a field and passed to uploadPics together with the
					    // registration number read from sdata.
					    bitmap = android.provider.MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), filepath);
					    uploadPics(bitmap, registration_num);
				    } catch (IOException e) {
					    Toast.makeText(requireActivity(), "Image failed to upload", Toast.LENGTH_LONG).show();
				    }
			    }
		    }
	    );
	    }
		
		
	    
	    // Scalars is added before Gson because Retrofit uses the first converter that accepts the
	    // type, so Call<String> receives the raw body text.
	    Retrofit retrofitAll = new Retrofit.Builder()
				.baseUrl("https://portal.example/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		
		RetrofitInterface em = retrofitAll.create(RetrofitInterface.class);
	    Call<String> call = em.getAllCourses();
	    
	    call.enqueue(new Callback<>() {
		    @Override
		    public void onResponse(Call<String> call, Response<String> response) {
				if (!isAdded()) return;
				try {
					String ResponseResult = response.body();
					// Raw catalogue text is cached under "data"; getRecommended later copies it
					// into allCourses.
					sp.edit().putString("data", ResponseResult).apply();
					
					// Gson turns JSON numbers inside Object maps into Double. A numeric course_fee
					// of 5000 therefore reaches a fee label as "₦5000.0".
					head = new Gson().fromJson(ResponseResult, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// The adapter is set before mlist is filled, but binding happens on a later
					// layout pass, after this callback has finished filling mlist.
					b.recyclerview2.setAdapter(new ProfileAdapter(head));
					b.recyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
			
					JSONObject jo = new JSONObject(sp.getString("sdata", ""));
					// Expected to hold course-code strings, as the ArrayList<String> parse in the
					// else branch requires.
					JSONArray courses = jo.getJSONArray("registeredCourses");
					ups = courses.toString();
					
					// This account is shown every course, not only the registered ones
					if (registration_num.equals("B10/QQ/99")) {
						// Deduplicates and sorts on every pass. Codes "CSC101", "mth101", "CSC101"
						// end as CSC101, mth101. Below API 24 no sort happens and HashSet order
						// remains.
						for(int i = 0; i < head.size(); ++i) {
							mlist.add(Objects.requireNonNull(head.get(i).get("course_code")).toString());
							hset.addAll(mlist);
							mlist.clear();
							mlist.addAll(hset);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								mlist.sort(String::compareToIgnoreCase);
							}
						}
					}
					
					else {
						// No sort in this branch, so card order follows the catalogue, not mlist.
						mlist = new Gson().fromJson(ups, new TypeToken<ArrayList<String>>(){}.getType());
						hset.addAll(mlist);
						mlist.clear();
						mlist.addAll(hset);
					}
					
					// The progress bar is hidden and the profile shown on success, on parse error
					// and on network failure alike.
					b.progressbar.setVisibility(View.GONE);
    				b.profile.setVisibility(View.VISIBLE);
			
				} 
				catch (Exception e) {
					e.printStackTrace();
					b.progressbar.setVisibility(View.GONE);
					b.profile.setVisibility(View.VISIBLE);
					Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_LONG).show();
				}
		    }
		
		    @Override
		    public void onFailure(Call<String> call, Throwable t) {
				if (!isAdded()) return;
				b.progressbar.setVisibility(View.GONE);
				b.profile.setVisibility(View.VISIBLE);
				Toast.makeText(getActivity(), "No network available", Toast.LENGTH_LONG).show();
		    }
	    });
    }
    
    /**
     * Sends regNum as a form field, the token header and the picture as the prof_pic file part in
     * one multipart POST.
     */
    private void uploadPics(Bitmap bm, final String regNum_str) {
		
		RequestQueue imageQueue = Volley.newRequestQueue(requireActivity());
		
		VolleyMultipartRequest imageupload = new VolleyMultipartRequest(
				com.android.volley.Request.Method.POST,
				img_link,
				response -> {
                    if (!isAdded()) return;
                    // Decoded with the platform default charset before JSON parsing.
                    String result = new String(response.data);
                    try {
                        JSONObject responseObj = new JSONObject(result);
                        imagebase = responseObj.getString("pic_url");
                        
                        // The test only checks for a slash: "uploads/x.png" counts as success, and
                        // a bare error word does not.
                        if (imagebase.contains("/")) {
							Toast.makeText(requireActivity(), "Uploaded Successfully", Toast.LENGTH_LONG).show();
							// The new URL goes into sdata too, so that re-running initializeLogic,
							// or opening the profile again, loads the new picture and not the old one.
							JSONObject sdata = new JSONObject(sp.getString("sdata", ""));
							sdata.getJSONObject("profile").put("prof_pic", imagebase);
							sp.edit().putString("sdata", sdata.toString()).apply();
							// The null check in initializeLogic keeps the launcher from being
							// registered a second time on this rerun.
							initializeLogic();
							sp.edit().putString("propics", imagebase).apply();
							Glide.with(requireActivity())
									.load(sp.getString("propics", ""))
									.into(b.circleimageview1);
                        }
                        else {
                        	Toast.makeText(requireActivity(), "Image failed to upload", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                    	Toast.makeText(requireActivity(), "Image failed to upload", Toast.LENGTH_LONG).show();
                    }
                },
				error -> { if (isAdded()) Toast.makeText(getActivity(), "No network available", Toast.LENGTH_LONG).show(); }){
			
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> imageaparams = new HashMap<> ();
				imageaparams.put("regNum", regNum_str);
				return imageaparams;
			}
			
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> imagendHeaders = new HashMap<> ();
				imagendHeaders.put("Authorization", token);
				return imagendHeaders;
			}
			
			@Override
			protected Map<String, DataPart> getByteData() {
				Map<String, DataPart> bpic = new HashMap<> ();
				
				long imagename = System.currentTimeMillis();
				// The file name is the current millisecond time plus ".png"; the content is the
				// PNG bytes from getFileDataFromDrawable.
				bpic.put("prof_pic", new DataPart(imagename + ".png", getFileDataFromDrawable(bm)));
				return bpic;
			}
		};
		imageQueue.add(imageupload);
    }
	
	/**
	 * PNG is lossless, so Bitmap.compress ignores the quality value of 80 here.
	 */
	public byte[] getFileDataFromDrawable (Bitmap bitmap){
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
    }
	
	/**
	 * GETs recommended courses for registration_num and, on success, shows them in recyclerview1
	 * as a horizontal list.
	 */
	public void getRecommended() {
		RequestQueue recomQueue = Volley.newRequestQueue(requireActivity());
		String url = "https://portal.example/FA/recommendedCourses.php?regNum=" + registration_num;
		
		StringRequest recomRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
				rresponse -> {
                if (!isAdded()) return;
                try {
                    JSONObject jsonResponse = new JSONObject(rresponse);
                    String json = jsonResponse.getJSONArray("recommendedCourses").toString();
                    // The recommendedCourses array is read before success, so a response without
                    // it goes to the catch even when success is false.
                    boolean success = jsonResponse.getBoolean("success");
					
                    if (success) {
						// Copies whatever catalogue text is cached under "data"; it stays empty if
						// the catalogue response has not arrived yet.
						allCourses = sp.getString("data", "");
						recom = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		            	b.recyclerview1.setAdapter(new CustomAdapter(recom));
		            	b.recyclerview1.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    }
                    else {
                    	Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_LONG).show();
                }
            },
				error -> {}){
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> rheaders = new HashMap<>();
				rheaders.put("Authorization", "YOUR_API_KEY");
				return rheaders;
			}
		};
		
		recomQueue.add(recomRequest);
		
	}
	
	/**
	 * Each map must hold course_name and course_fee, or requireNonNull throws while binding;
	 * course_pic is joined to the portal base URL.
	 */
	public class CustomAdapter extends RecyclerView. Adapter<CustomAdapter. ViewHolder> {
		
		private CustomGridBinding gbinding;
		ArrayList <HashMap<String, Object>> data;
		
		public CustomAdapter (ArrayList <HashMap<String, Object> > _arr) {
			data = _arr;
		}
		
		@Override
		public CustomAdapter. ViewHolder onCreateViewHolder (ViewGroup _parent, int _viewType) {
			// The field is overwritten for each new holder, so binding goes through the holder's
			// own copy.
			gbinding = CustomGridBinding.inflate(getLayoutInflater());
			return new ViewHolder(gbinding);
		}
		
		@Override
		public void onBindViewHolder (ViewHolder _holder, final int _position) {
			
			_holder.gbinding.linear1.setVisibility(View.VISIBLE);
			_holder.gbinding.textview1.setText(Objects.requireNonNull(data.get(_position).get("course_name")).toString());
			_holder.gbinding.textviewp.setText(String.format("\u20a6%s", Objects.requireNonNull(data.get(_position).get("course_fee"))));
			
			_holder.gbinding.textview1.setGravity(Gravity.CENTER);
			             
			// The application context ties the image load to the application's lifecycle instead
			// of this fragment's.
			Glide.with(requireActivity().getApplicationContext()).load("https://portal.example/".concat(data.get(_position).get("course_pic").toString())).into(_holder.gbinding.imageview1);
		}
		
		@Override
		public int getItemCount() {
			return data.size();
		}
		
		public class ViewHolder extends RecyclerView. ViewHolder {
			private final CustomGridBinding gbinding;
			
			
			public ViewHolder(CustomGridBinding gbinding) {
				super(gbinding.getRoot());
				this.gbinding = gbinding;
			}
		}
		
	}

	/**
	 * Shows every catalogue entry as a card, but only codes found in mlist become visible and
	 * clickable.
	 */
	public class ProfileAdapter extends RecyclerView. Adapter<ProfileAdapter. ViewHolder> {
		
		private CustomProfileBinding pbind;
		ArrayList <HashMap<String, Object> > data;
		
		public ProfileAdapter (ArrayList <HashMap<String, Object> > _arr) {
			data = _arr;
		}
		
		@Override
		public ProfileAdapter. ViewHolder onCreateViewHolder (ViewGroup _parent, int _viewType) {
			pbind = CustomProfileBinding.inflate(getLayoutInflater());
			return new ViewHolder(pbind);
		}
		
		@Override
		public void onBindViewHolder (ViewHolder _holder, final int _position) {
			
			
			_holder.pbind.cardview1.setCardElevation(4);
			_holder.pbind.cardview1.setRadius(4);
			
			// Only courses whose code is in mlist get a visible card. The others collapse to GONE,
			// so the list shows registered courses, or all courses for the account checked in the course-list callback.
			if (mlist.contains(Objects.requireNonNull(data.get(_position).get("course_code")).toString())) {
				_holder.pbind.cardview1.setVisibility(View.VISIBLE);
				_holder.pbind.textview1.setVisibility(View.VISIBLE);
				_holder.pbind.imageview1.setVisibility(View.VISIBLE);
				
				_holder.pbind.textview1.setText(Objects.requireNonNull(data.get(_position).get("course_name")).toString());
				_holder.pbind.textview2.setText(Objects.requireNonNull(data.get(_position).get("course_code")).toString());
				Glide.with(requireActivity()).load("https://portal.example/".concat(data.get(_position).get("course_pic").toString())).into(_holder.pbind.imageview1);
				
				// The listener captures the position at bind time and passes the course and the
				// user's details to ListVActivity.
				_holder.pbind.linear1.setOnClickListener(l -> {
					Intent intent = new Intent(getActivity(), ListVActivity.class);
	                intent.putExtra("image", "https://portal.example/".concat(data.get(_position).get("course_pic").toString()));
	                intent.putExtra("course_code", Objects.requireNonNull(data.get(_position).get("course_code")).toString());
	                intent.putExtra("role", role);
	                intent.putExtra("points", points);
					intent.putExtra("regnum", registration_num);
					String full_name = first_name + " " + last_name;
					intent.putExtra("fullname", full_name);
	                requireActivity().startActivity(intent);
				});
				
			}
			else {
				_holder.pbind.cardview1.setVisibility(View.GONE);
			}
		}
		
		@Override
		public int getItemCount() {
			// Counts all catalogue entries, hidden cards included.
			return data.size();
		}
		
		public class ViewHolder extends RecyclerView. ViewHolder {
			private final CustomProfileBinding pbind;
			
			
			public ViewHolder(CustomProfileBinding pbind) {
				super(pbind.getRoot());
				this.pbind = pbind;
			}
		}
		
	}

}
