/*
 * Fetches the latest announcement when the screen is created and fills the layout with it. fetch
 * issues one GET and reads the first element of the returned JSON array to set the title and body.
 * Its "type" field picks between the Jzvd video player (type 1) and a Glide-loaded image, both fed
 * from the "photo" field. A "linkInsert" of 1 shows a link button that opens the "link" URL in a
 * browser. Back presses go to the player first, and all videos are released on pause.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityAnnouncementBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementActivity extends AppCompatActivity {

    private ActivityAnnouncementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        fetch();
    }

    public void fetch() {
        // Announcement endpoint, read with a plain GET and no headers.
        String postUrl = "https://api.example/FA/announcement_api.php";
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, postUrl,
                response -> {
                    try {
                        // Only index 0 is read; an empty array throws JSONException and ends in
                        // the error toast, leaving the views unfilled.
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        binding.postTitle.setText(jsonObject.getString("title"));
                        binding.postBody.setText(jsonObject.getString("post"));
                        // getInt also accepts the string "1"; any other value, including 0, shows
                        // the image instead.
                        if (jsonObject.getInt("type") == 1) {
                            binding.webplayer.setVisibility(View.VISIBLE);
                            binding.postPics.setVisibility(View.GONE);
                            binding.webplayer.setUp(jsonObject.getString("photo"),
                                    jsonObject.getString("title"));
                        } else {
                            binding.webplayer.setVisibility(View.GONE);
                            binding.postPics.setVisibility(View.VISIBLE);
                            // Glide is given the application context, so the load is not bound to
                            // this activity's lifecycle.
                            Glide.with(getApplicationContext())
                                    .load(jsonObject.getString("photo"))
                                    .into(binding.postPics);
                        }

                        if (jsonObject.getInt("linkInsert") == 1) {
                            binding.postLink.setVisibility(View.VISIBLE);
                            // The lambda captures the JSON object, so the link is read from it
                            // again on each tap.
                            binding.postLink.setOnClickListener(v -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                try {
                                    intent.setData(Uri.parse(jsonObject.getString("link")));
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    // JSONException is checked and the click lambda cannot declare
                                    // it, so it is rethrown unchecked.
                                    throw new RuntimeException(e);
                                }
                            });
                        } else {
                            binding.postLink.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        // Also reached when a field such as title, post, type, photo or linkInsert
                        // is missing, possibly after some views were already set.
                        Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    Toast.makeText(getApplicationContext(), "No network", Toast.LENGTH_LONG).show();
                });
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, such as leaving full
        // screen; only otherwise does the activity handle it.
        if (Jzvd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback from continuing once the screen is left.
        Jzvd.releaseAllVideos();
    }
}
