/*
 * Builds the home screen of a course app. It reads the saved user profile from shared preferences,
 * then downloads the course catalogue. The catalogue is shown twice: as a horizontal strip of at
 * most five reversed entries, and as a two-column grid of every course. It also fills mlis with
 * the course codes that count as registered. Both adapters' click handlers read the profile fields
 * and mlis to open ViewActivity with a "check" flag. The announcement and notification requests
 * start only after the catalogue callback succeeds. Every callback returns early once the fragment
 * is detached.
 */
package com.selrivan.flowd.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivan.flowd.AnnouncementActivity;
import com.selrivan.flowd.R;
import com.selrivan.flowd.ViewActivity;
import com.selrivan.flowd.databinding.CustomGridBinding;
import com.selrivan.flowd.databinding.FragmentHomeBinding;
import com.selrivan.flowd.databinding.HorizontalGridBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding bind;
    /**
     * Profile fields copied from the stored "profile" object; if that parse fails they stay null
     * and are passed along as null extras.
     */
    private String regnum;
    private String email;
    private String fname;
    private String lname;
    private String profPics;
    private String phone;
    private String rank;
    private final ArrayList<String> plist = new ArrayList<String>();
    private SharedPreferences sp;
    private String points;
    private String userCourses;
    /**
     * Deduplicates course codes; it is a final field never cleared here, so codes from earlier
     * catalogue loads in this fragment instance stay in it.
     */
    private final HashSet<String> hset =new HashSet<>();
    /**
     * head and recom are parsed separately from the same JSON, so reversing recom for the strip
     * never reorders the grid's list.
     */
    private ArrayList<HashMap<String, Object>> head = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> recom = new ArrayList<>();
    /**
     * Course codes treated as the user's registered courses; both adapters test membership at
     * click time, not bind time.
     */
    private ArrayList<String> mlis  = new ArrayList<>();
    private String key;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before initializeLogic because that method and its network
        // callbacks write to bind's views.
        bind=FragmentHomeBinding.inflate(inflater,container,false);
        initializeLogic();
        return bind.getRoot();
    }

    public void initializeLogic() {
        sp=requireActivity().getSharedPreferences("sp", Context.MODE_PRIVATE);
        try{
            // "sdata" is the stored session JSON. If it is absent or malformed the parse throws,
            // the catch below swallows it, and every profile field stays null.
            JSONObject sobj = new JSONObject(sp.getString("sdata",""));
            JSONObject pJsonObj = sobj.getJSONObject("profile");

            // get throws when a key is missing, which also ends the block early and leaves later
            // fields unset.
            regnum=pJsonObj.get("regNum").toString();
            email=pJsonObj.get("email").toString();
            fname=pJsonObj.get("fname").toString();
            lname=pJsonObj.get("lname").toString();
            phone=pJsonObj.get("phone").toString();
            rank=pJsonObj.get("role").toString();
            profPics=pJsonObj.get("prof_pic").toString();
            points=pJsonObj.get("points").toString();
            plist.add(regnum);
            plist.add(email);
            plist.add(phone);
            plist.add(rank);
            // Saves the registration number under "username" in the same preferences file.
            sp.edit().putString("username",regnum).apply();
        }catch (JSONException ignored){}

        // Each call creates its own Volley queue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://courses.example/FA2/returnCourses.php",
                response -> {
                    // The reply can arrive after the fragment is detached, when requireActivity
                    // would throw, so the callback stops first.
                    if (!isAdded()) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Caches the raw course array string under "data" before any parsing that
                        // could fail.
                        sp.edit().putString("data",obj.getString("result")).apply();

                        recom = new Gson().fromJson(obj.getString("result"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        head = new Gson().fromJson(obj.getString("result"), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                        // The grid shows every course in server order, two per row.
                        bind.recyclerview2.setAdapter(new CustomAdapter(head));
                        GridLayoutManager crv=new GridLayoutManager(getActivity(),2);
                        bind.recyclerview2.setLayoutManager(crv);
                        // Reversing plus the five-item cap in HorizontalAdapter shows the last
                        // five server entries newest-first. For example, with eight courses at
                        // indexes 0 to 7, the strip shows 7, 6, 5, 4, 3.
                        Collections.reverse(recom);
                        bind.recyclerview1.setAdapter(new HorizontalAdapter(recom));
                        LinearLayoutManager hrv=new LinearLayoutManager(requireActivity(),RecyclerView.HORIZONTAL,false);
                        bind.recyclerview1.setLayoutManager(hrv);

                        // If the session JSON lacks "registeredCourses", the JSONException lands
                        // in the catch below and the user sees a toast instead of the lists' final
                        // state.
                        JSONObject jsonObject=new JSONObject(sp.getString("sdata",""));
                        userCourses = jsonObject.getJSONArray("registeredCourses").toString();

                       fetchNotifications(userCourses,regnum);

                        // This account sees every course code as registered
                        if (regnum.equals("A00/XX/01")){
                            // Each pass adds one code, merges it into hset, and rebuilds mlis from
                            // the set, so duplicates vanish. From API 24 the list is also sorted
                            // case-insensitively. Codes "b", "A", "b" end as ["A", "b"].
                            for(int a = 0; a < head.size(); a++) {
                                // A course without "course_code" throws NullPointerException here,
                                // which the broad catch turns into a toast.
                                mlis.add(Objects.requireNonNull(head.get(a).get("course_code")).toString());
                                hset.addAll(mlis);
                                mlis.clear();
                                mlis.addAll(hset);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    mlis.sort(String::compareToIgnoreCase);
                                }
                            }
                        }else {
                            // The registered codes come from the session JSON array and are
                            // deduplicated through hset. Their order then follows HashSet
                            // iteration, not the server's order.
                            mlis = new Gson().fromJson(userCourses, new TypeToken<ArrayList<String>>(){}.getType());
                            hset.addAll(mlis);
                            mlis.clear();
                            mlis.addAll(hset);

                        }
                        // The spinner is hidden and the course section revealed only when the
                        // whole success path completes.
                        bind.progressbar.setVisibility(View.GONE);
                        bind.allcourses.setVisibility(View.VISIBLE);
                        // The announcement request starts only after the catalogue has loaded.
                        fetch();
                        fetchNotifications(userCourses,regnum);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bind.progressbar.setVisibility(View.GONE);
                        Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> { if (isAdded()) Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_SHORT).show(); }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Every catalogue request carries this Authorization header.
                headers.put("Authorization","YOUR_API_KEY");
                return headers;
            }

        };

        requestQueue.add(stringRequest);
        // Tapping the announcement bar opens AnnouncementActivity; fetch sets the same listener
        // again when an announcement is active.
        bind.linearAnnounce.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AnnouncementActivity.class)));
    }

    /**
     * Feeds the horizontal strip from the reversed copy of the catalogue.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> data;
        /**
         * Overwritten by every onCreateViewHolder call, so binding reads each holder's own
         * gbinding instead.
         */
        HorizontalGridBinding gbinding;

        public HorizontalAdapter(ArrayList<HashMap<String, Object>> _arr) {
            data=_arr;
        }

        @NonNull
        @Override
        public HorizontalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            gbinding= HorizontalGridBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewHolder(gbinding);
        }

        @Override
        public void onBindViewHolder(@NonNull HorizontalAdapter.ViewHolder holder, int position) {
            final int pos=position;

            holder.gbinding.linear1.setVisibility(View.VISIBLE);
            // Objects.requireNonNull throws as soon as a course lacks the key, so every row needs
            // these fields.
            holder.gbinding.textview1.setText(Objects.requireNonNull(data.get(pos).get("course_name")).toString());
            // Prefixes the fee with the naira sign; the value is inserted as-is, so a number
            // parsed by Gson may show as a double such as 5000.0.
            holder.gbinding.textviewp.setText(String.format("₦%s", Objects.requireNonNull(data.get(pos).get("course_fee"))));
            // course_pic is a relative path joined to the site base URL, and it loads with the
            // application context so the request is not tied to the fragment view.
            Glide.with(requireActivity().getApplicationContext()).load(("https://courses.example/").concat(Objects.requireNonNull(data.get(pos).get("course_pic")).toString())).into(holder.gbinding.imageview1);
            // pos is captured so the listener reads the row it was bound to. The intent carries
            // the course fields plus the user's profile.
            holder.gbinding.linear1.setOnClickListener(v -> {
                Intent i=new Intent(getActivity(),ViewActivity.class);
                i.putExtra("image",("https://courses.example/").concat(Objects.requireNonNull(data.get(pos).get("course_pic")).toString()));
                i.putExtra("course_code", Objects.requireNonNull(data.get(pos).get("course_code")).toString());
                i.putExtra("course_fee", Objects.requireNonNull(data.get(pos).get("course_fee")).toString());
                i.putExtra("duration", Objects.requireNonNull(data.get(pos).get("duration")).toString());
                i.putExtra("tutor_name", Objects.requireNonNull(data.get(pos).get("tutor_name")).toString());
                i.putExtra("tutor_email", Objects.requireNonNull(data.get(pos).get("tutor_email")).toString());
                i.putExtra("tutor_bio", Objects.requireNonNull(data.get(pos).get("tutor_bio")).toString());
                i.putExtra("video", Objects.requireNonNull(data.get(pos).get("preview")).toString());
                i.putExtra("tutor_img", Objects.requireNonNull(data.get(pos).get("tutor_img")).toString());
                i.putExtra("role", rank);
                i.putExtra("profpics", profPics);
                i.putExtra("email", email);
                i.putExtra("points", points);
                i.putExtra("regNum",regnum);
                // These three keys skip requireNonNull but still throw NullPointerException when
                // missing.
                i.putExtra("reviews",data.get(pos).get("reviews").toString());
                i.putExtra("title",data.get(pos).get("course_name").toString());
                i.putExtra("desc",data.get(pos).get("course_desc").toString());


                // Sets "check" to "yes" when the code is in mlis. Because mlis is read at tap
                // time, a tap before the catalogue callback fills it gives "no".
                if(mlis.contains(data.get(pos).get("course_code").toString())){
                    i.putExtra("check","yes");
                }else{
                    i.putExtra("check","no");
                }
                i.putExtra("fullname", fname +" "+ lname);
                getActivity().startActivity(i);
            });
        }

        @Override
        public int getItemCount() {
            // Caps the strip at five items, or fewer when the catalogue is shorter.
            return Math.min(5, data.size());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final HorizontalGridBinding gbinding;
            public ViewHolder(HorizontalGridBinding gbinding) {
                super(gbinding.getRoot());
                this.gbinding = gbinding;
            }
        }

    }

    /**
     * Feeds the grid with every course, using the same binding and click logic as the strip.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> data;
        CustomGridBinding gbinding;

        public CustomAdapter(ArrayList<HashMap<String, Object>> _arr) {
            data=_arr;
        }

        @NonNull
        @Override
        public CustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            gbinding= CustomGridBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewHolder(gbinding);
        }

        @Override
        public void onBindViewHolder(@NonNull CustomAdapter.ViewHolder holder, int position) {
            final int pos=position;

            holder.gbinding.linear1.setVisibility(View.VISIBLE);
            holder.gbinding.textview1.setText(Objects.requireNonNull(data.get(pos).get("course_name")).toString());
            holder.gbinding.textviewp.setText(String.format("₦%s", Objects.requireNonNull(data.get(pos).get("course_fee"))));
            Glide.with(requireActivity().getApplicationContext()).load(("https://courses.example/").concat(Objects.requireNonNull(data.get(pos).get("course_pic")).toString())).into(holder.gbinding.imageview1);
            holder.gbinding.linear1.setOnClickListener(v -> {
                Intent i=new Intent(getActivity(),ViewActivity.class);
                i.putExtra("image",("https://courses.example/").concat(Objects.requireNonNull(data.get(pos).get("course_pic")).toString()));
                i.putExtra("course_code", Objects.requireNonNull(data.get(pos).get("course_code")).toString());
                i.putExtra("course_fee", Objects.requireNonNull(data.get(pos).get("course_fee")).toString());
                i.putExtra("duration", Objects.requireNonNull(data.get(pos).get("duration")).toString());
                i.putExtra("tutor_name", Objects.requireNonNull(data.get(pos).get("tutor_name")).toString());
                i.putExtra("tutor_email", Objects.requireNonNull(data.get(pos).get("tutor_email")).toString());
                i.putExtra("tutor_bio", Objects.requireNonNull(data.get(pos).get("tutor_bio")).toString());
                i.putExtra("video", Objects.requireNonNull(data.get(pos).get("preview")).toString());
                i.putExtra("tutor_img", Objects.requireNonNull(data.get(pos).get("tutor_img")).toString());
                i.putExtra("role", rank);
                i.putExtra("profpics", profPics);
                i.putExtra("email", email);
                i.putExtra("points", points);
                i.putExtra("regNum",regnum);
                i.putExtra("reviews",data.get(pos).get("reviews").toString());
                i.putExtra("title",data.get(pos).get("course_name").toString());
                i.putExtra("desc",data.get(pos).get("course_desc").toString());
                if(mlis.contains(data.get(pos).get("course_code").toString())){
                    i.putExtra("check","yes");
                }else{
                    i.putExtra("check","no");
                }
                i.putExtra("fullname", fname +" "+ lname);
                // requireActivity throws if the fragment is detached when the tap is handled.
                requireActivity().startActivity(i);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final CustomGridBinding gbinding;
            public ViewHolder(CustomGridBinding gbinding) {
                super(gbinding.getRoot());
                this.gbinding = gbinding;
            }
        }

    }

    /**
     * Fetches the announcement array and reads only its first element.
     */
    public void fetch(){
        RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
        StringRequest stringRequest=new StringRequest(Request.Method.GET,"https://courses.example/FA/announcement_api.php",
                response -> {
                    if (!isAdded()) return;
                    try {
                        JSONArray jsonArray=new JSONArray(response);
                        // An empty array throws here; the catch ignores it, leaving the bar's
                        // visibility unchanged.
                        JSONObject jsonObject=jsonArray.getJSONObject(0);

                        // Status 1 means the bar is shown and a dialog with the title and post
                        // opens; any other status hides the bar.
                        if(jsonObject.getInt("status")== 1){
                            bind.linearAnnounce.setVisibility(View.VISIBLE);

                            // The dialog appears on every call with an active announcement.
                            new MaterialAlertDialogBuilder(requireActivity())
                                    .setTitle(jsonObject.getString("title"))
                                    .setMessage(jsonObject.getString("post"))
                                    .setPositiveButton("Close",(dialog, id) -> dialog.cancel())
                                    .show();

                            bind.announceText.setText(jsonObject.getString("title"));
                            bind.linearAnnounce.setOnClickListener(v -> startActivity(new Intent(requireActivity(),AnnouncementActivity.class)));

                        }else {
                            bind.linearAnnounce.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        //ignored
                    }

                }, error -> {if (isAdded()) Toast.makeText(requireActivity(), "No network", Toast.LENGTH_LONG).show();});
        requestQueue.add(stringRequest);
    }
    /**
     * Sends a POST with no JSON body, then writes the length of the reply's "notifications" array
     * into the badge.
     */
    public void fetchNotifications(String userCourses, String username) {
        RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
        String url = "https://courses.example//FA/get_notifications.php";

        requestQueue.add(new JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                response -> {
                    if (!isAdded()) return;
                    try {

                        JSONArray notificationsArray = response.getJSONArray("notifications");
                        int notificationCount = notificationsArray.length();

                        // Update UI with notification count
                        TextView notipCount = requireActivity().findViewById(R.id.notip_count);
                        notipCount.setText(String.valueOf(notificationCount));
                    } catch (JSONException ignored) {}

                },
                error -> {

                }
        ));
    }
}
