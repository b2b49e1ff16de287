/*
 * Plays one lecture video from a DASH manifest address passed in the launching intent, and shows
 * its title, description, like count and comment count from that same intent. exoSetup builds the
 * player, whose view then moves between the layout and a full-screen dialog; the back handler and
 * the comments button both release the player, and so does onDestroy. Likes, reviews and lecture
 * edits are posted to server endpoints with Volley, and each call builds its own request queue. A
 * successful like stores a key in shared preferences, which blocks liking the same lecture twice
 * in a row. The edit menu is shown only when the role extra is lecturer.
 */
package com.selrivan.flowd;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivityPlayerBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Manifest address from the key extra; exoSetup parses it, so it must be set before that call.
     */
    private String vidUrl = "";
    /**
     * Private preferences file named sp; in this class it holds only the last liked key, under
     * like.
     */
    private SharedPreferences sp;
    /**
     * Lecture id followed by course code, so id 12 with course ABC101 gives 12ABC101; it is
     * compared with the stored like key and saved after a successful like.
     */
    private String likeCode;
    private String courseCod;
    /**
     * Kept as a field so the edit request's response listener can dismiss it once the server
     * reports status 200.
     */
    private BottomSheetDialog editDialog;
    private Intent in;
    /**
     * Black full-screen dialog created in exoSetup; the player view is moved into it while
     * mExoPlayerFullscreen is true.
     */
    private Dialog mFullScreenDialog;
    private ImageView exoFull;
    /**
     * True while the player view sits in mFullScreenDialog; it decides which way the fullscreen
     * button and the dialog's back press move the view.
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * Created in exoSetup and released in the back-handler confirmation, the comments button and
     * onDestroy.
     */
    private ExoPlayer player;
    private ActivityPlayerBinding binding;
    private final String urlLike = "https://api.example/FA/likeLecture.php";
    private final String urlReview = "https://api.example/FA/addReview.php";
    // Edit-lecture endpoint and its token, stored encrypted
    private final String edl = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9YyaruG1kzK+jEISm6qsGtfV3U8F0o768xWrdDT07r0MO");
    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
    /**
     * The title, lecture id and description are kept so showDialog can prefill its fields with
     * them.
     */
    private String vidTitle;
    private String lectureId;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sp = getSharedPreferences("sp", MODE_PRIVATE);
        // Keeps the display awake while the lecture is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // In landscape the first back press only rotates to portrait; in portrait it asks for
        // confirmation, then releases the player and finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    new MaterialAlertDialogBuilder(PlayerActivity.this)
                            .setMessage("Do you want to close this lecture?")
                            .setPositiveButton("Yes", (dialogInterface, i) -> {
                                player.release();
                                finish();
                            }).setNegativeButton("No", null)
                            .show();
                }
            }
        });

        courseCod = getIntent().getStringExtra("course_code");
        lectureId = getIntent().getStringExtra("id");
        likeCode = lectureId.concat(courseCod);
        vidUrl = getIntent().getStringExtra("key");
        binding.parent.removeView(binding.linearImage);
        // Counts may arrive as decimal text such as 14.0, and stripping .0 shows 14;
        // requireNonNull throws if the extra is absent. The same number fills both the views label
        // and the Comments(...) label.
        String cc = Objects.requireNonNull(getIntent().getStringExtra("numOfQuest")).replace(".0", "");
        binding.views.setText(cc);
        binding.likes.setText(Objects.requireNonNull(getIntent().getStringExtra("likes")).replace(".0", ""));
        binding.commCount.setText("Comments(" + cc + ")");
        // The fullscreen button is looked up from the activity view rather than the binding, and
        // it must be assigned before exoSetup attaches its click listener.
        exoFull = findViewById(R.id.fullscreen);
        text = getIntent().getStringExtra("des");
        binding.textdesc.setText(text);
        vidTitle = getIntent().getStringExtra("title");
        String role = getIntent().getStringExtra("role");
        // Objects.equals tolerates a missing role extra, in which case the edit button is hidden.
        if (Objects.equals(role, "lecturer")) {
            binding.edit.setVisibility(View.VISIBLE);
        } else {
            binding.edit.setVisibility(View.GONE);
        }
        exoSetup();
        binding.edit.setOnClickListener(this::showPopup);
        binding.likes.setOnClickListener(view -> {
            try {
                // Only like this lecture if it was not the last one liked
                if (!sp.getString("like", "").equals(likeCode)) {
                    addLike();
                }
            } catch (Exception e) {
            }
        });

        // The player is released before CommentActivity is opened and this activity finishes, so
        // playback stops on leaving. The id extra is parsed to int and back to text, so 007
        // becomes 7, and a non-numeric id throws NumberFormatException.
        binding.views.setOnClickListener(view -> {
            player.release();
            in = new Intent(this, CommentActivity.class);
            in.putExtra("title", getIntent().getStringExtra("title"));
            in.putExtra("image", getIntent().getStringExtra("image"));
            in.putExtra("course_code", getIntent().getStringExtra("course_code"));
            in.putExtra("id", String.valueOf(Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("id")))));
            in.putExtra("regnum", getIntent().getStringExtra("regnum"));
            in.putExtra("role", getIntent().getStringExtra("role"));
            in.putExtra("fullname", getIntent().getStringExtra("fullname"));
            startActivity(in);
            finish();
        });
        // Each tap builds a fresh dialog. An empty review shows a toast and leaves the dialog
        // open; otherwise the text is posted, the field is cleared and the dialog closes.
        binding.reviewButton.setOnClickListener(view -> {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            View v1 = getLayoutInflater().inflate(R.layout.custon_review_dialog, null);
            alertDialog.setView(v1);
            LinearLayout linearLayout = v1.findViewById(R.id.b1);
            EditText ed1 = v1.findViewById(R.id.edittext1);
            linearLayout.setOnClickListener(view1 -> {
                if (ed1.getText().toString().equals("")) {
                    Toast.makeText(this, "Enter review", Toast.LENGTH_LONG).show();
                } else {
                    addReview(ed1.getText().toString());
                    ed1.setText("");
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        });
        binding.textTitle.setText(getIntent().getStringExtra("title"));
        binding.cCode.setText(getIntent().getStringExtra("course_code"));
    }

    /**
     * The player view is detached from its current parent first, because a view can have only one
     * parent; it then fills the dialog and the icon switches to the exit glyph.
     */
    private void openFullscreenDialog() {
        ((ViewGroup) binding.playerView.getParent()).removeView(binding.playerView);

        mFullScreenDialog.addContentView(binding.playerView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        exoFull.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_fullscreen_exit));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    /**
     * Moves the player view back into the linear1 frame and restores the enter icon; the view must
     * currently be attached, since its parent is cast and used.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) binding.playerView.getParent()).removeView(binding.playerView);
        ((FrameLayout) findViewById(R.id.linear1)).addView(binding.playerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        exoFull.setImageDrawable(ContextCompat.getDrawable(PlayerActivity.this, R.drawable.ic_fullscreen));
    }

    /**
     * Builds and starts the player on vidUrl as a DASH manifest, then creates the full-screen
     * dialog and wires the fullscreen button and the buffering spinner to it.
     */
    private void exoSetup() {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(vidUrl))
                .setMimeType(MimeTypes.APPLICATION_MPD).build();
        player.setMediaItem(mediaItem);
        player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                .buildUpon()
                .build());
        player.prepare();
        player.play();
        // A back press inside full screen first returns the view to the layout and frees
        // orientation, and only then runs the dialog's own back handling.
        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (mExoPlayerFullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    closeFullscreenDialog();
                }
                super.onBackPressed();
            }
        };

        // Entering full screen requests landscape; leaving sets orientation to UNSPECIFIED, which
        // hands it back to the system.
        exoFull.setOnClickListener(v -> {
            if (!mExoPlayerFullscreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                openFullscreenDialog();

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                closeFullscreenDialog();
            }
        });
        // The spinner shows while buffering and hides once ready; other states, such as ended,
        // leave it as it was.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == ExoPlayer.STATE_BUFFERING) {
                    binding.progressbar.setVisibility(View.VISIBLE);
                } else if (playbackState == ExoPlayer.STATE_READY) {
                    binding.progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posts course code, reg number and lecture id as form fields. On a JSON reply the like label
     * takes new_num_of_likes and the like key is saved; unparsable JSON or a network error shows
     * the same failure toast and saves nothing.
     */
    public void addLike() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlLike, response -> {
            try {
                JSONObject js = new JSONObject(response);
                binding.likes.setText(js.get("new_num_of_likes").toString());
                sp.edit().putString("like", likeCode).apply();
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "failed to add like", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(getApplicationContext(), "failed to add like", Toast.LENGTH_LONG).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("courseCode", getIntent().getStringExtra("course_code"));
                hashMap.put("reg_num", getIntent().getStringExtra("regnum"));
                hashMap.put("id", getIntent().getStringExtra("id"));
                return hashMap;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "YOUR_AUTH_TOKEN");
                return headers;
            }
        };
        // A new Volley queue is created on every call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(PlayerActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the review text with the user's full name, reg number and course code, and
     * reviewDelete set to false. Any successful response shows a thanks toast without reading the
     * body.
     */
    public void addReview(String re) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlReview, response -> Toast.makeText(getApplicationContext(), "Thanks for your review!", Toast.LENGTH_LONG).show(), error -> {
            Toast.makeText(getApplicationContext(), "failed to add review", Toast.LENGTH_LONG).show();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("fullname", getIntent().getStringExtra("fullname"));
                hashMap.put("review", re);
                hashMap.put("regNum", getIntent().getStringExtra("regnum"));
                hashMap.put("courseCode", getIntent().getStringExtra("course_code"));
                hashMap.put("reviewDelete", "false");
                return hashMap;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "YOUR_AUTH_TOKEN");
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(PlayerActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a two-item menu: item id 0 opens the edit sheet and item id 1 asks in a dialog about
     * changing the lecture status.
     */
    public void showPopup(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(0, 0, 0, "Edit Lectures");
        popupMenu.getMenu().add(0, 1, 1, "Change Status");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    showDialog(lectureId, vidTitle, text);
                    return true;
                case 1:
                    new MaterialAlertDialogBuilder(this)
                            .setMessage("Do you want to change lecture status?")
                            .setPositiveButton("yes", (dialogInterface, i) -> {

                            })
                            .setNegativeButton("no", null).show();
                    return true;
                case 2:
                    Toast.makeText(this, "slot3 Clicked", Toast.LENGTH_SHORT).show();
                    return true;
            }
            return true;
        });
    }

    /**
     * Prefills title, id and description, and requires all three to be non-empty before sending.
     * The request body is built from getParams because this JsonObjectRequest is given a null JSON
     * body.
     */
    public void showDialog(String id, String title, String desc) {
        editDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottomnav, null);
        editDialog.setContentView(view);
        Objects.requireNonNull(editDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = view.findViewById(R.id.titled);
        EditText edittext5 = view.findViewById(R.id.edittext5);
        EditText edittext7 = view.findViewById(R.id.edittext7);
        EditText edittext6 = view.findViewById(R.id.edittext6);
        Button button = view.findViewById(R.id.button2);
        text.setText(R.string.edit_lecture);
        edittext5.setText(title);
        edittext7.setText(id);
        edittext6.setText(desc);
        button.setOnClickListener(view1 -> {
            if (edittext5.getText().toString().equals("") ||
                    edittext6.getText().toString().equals("") ||
                    edittext7.getText().toString().equals("")
            ) {
                Toast.makeText(this, "Enter title and description", Toast.LENGTH_SHORT).show();
            } else {
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                // Success is judged by the reply's statusCode reading 200; otherwise statusDesc is
                // shown, and any Volley error is reported as no network.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, edl, null, response -> {
                    try {
                        if (response.get("statusCode").toString().equals("200")) {
                            editDialog.dismiss();
                            Toast.makeText(this, "Edited Successfully", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, response.get("statusDesc").toString(), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show();
                    }

                }, error -> Toast.makeText(this, "No network available", Toast.LENGTH_LONG).show()) {

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put("courseCode", courseCod);
                        // id carries the lecture id the sheet was opened with, while newId takes
                        // whatever is now in the id field.
                        map.put("id", id);
                        map.put("newId", edittext7.getText().toString());
                        map.put("title", edittext5.getText().toString());
                        map.put("desc", edittext6.getText().toString());
                        return map;
                    }

                    @Override
                    public byte[] getBody() {
                        // Serialises the same map as one JSON object in UTF-8, with the keys
                        // courseCode, id, newId, title and desc.
                        return new JSONObject(getParams()).toString().getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // Both the header name and its value come from Padlock-decrypted strings.
                        headers.put(Padlock.DecryptedStringKey("311qdqFTTeJueZqI4A9LFg=="), token);
                        return headers;
                    }

                };

                requestQueue.add(request);
            }

        });
        editDialog.show();
    }

    /**
     * Frees the player's resources when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
