/*
 * Shows the lectures of the course named by the "course_code" intent extra and the actions open to
 * the user for it. getLectures posts the course code, parses the "lectures" JSON array with Gson
 * into a list of maps and, when any entry's status is "true", swaps the placeholder for the exam
 * row and a RecyclerView driven by CustomVAdapter. The "points" extra decides the other actions.
 * Above 50, the review, exam and certificate buttons get handlers; otherwise the exam notice shows
 * instead. The name, registration number, role and image extras are read again on demand and
 * forwarded to ExamActivity and PlayerActivity.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivan.flowd.Models.Padlock;
import com.selrivan.flowd.databinding.ActivityListvBinding;
import com.selrivan.flowd.databinding.CustomvBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ListVActivity extends AppCompatActivity {

    private ActivityListvBinding binding;
    private final String token = Padlock.DecryptedStringKey("iKUYkhwrUnI//PyRvyNPGBti3CxBZPizuglIbgX6+C8=");
    /**
     * Raw text of the last parsed "lectures" array, kept between parsing it with JSONObject and
     * handing it to Gson.
     */
    private String erred;
    private BottomSheetDialog error_dialog;
    private final String url = "https://api.example/FA/returnLectures2.php";
    private final String link = "https://api.example/FA/";
    private final String edl = Padlock.DecryptedStringKey("g3OxLOy6C6frW9hx5mX9YyaruG1kzK+jEISm6qsGtfV3U8F0o768xWrdDT07r0MO");
    private final String urlReview = "https://api.example/FA/addReview.php";
    /**
     * Replaced by the Gson result on each successful response; the adapter is given this same list
     * object.
     */
    private ArrayList<HashMap<String, Object>> data1 = new ArrayList<>();
    /**
     * Receives the "status" of each lecture as text; it is never cleared in the shown code, so
     * values from every response received accumulate here.
     */
    private final ArrayList<String> mlist = new ArrayList<>();

    /**
     * Sorts listdata in place by the value under key: as ints when numeric is true, else as
     * strings; ascending false swaps the operands. A map lacking key throws NullPointerException,
     * and numeric values must be integer text such as "12", since "12.5" or "3.0" make
     * Integer.parseInt throw NumberFormatException.
     */
    public static void sortListMap(final ArrayList<HashMap<String, Object>> listdata, final String key, final boolean numeric, final boolean ascending) {
        // List.sort exists from API 24 (N), so on older devices the list is left in its existing
        // order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listdata.sort((m1, m2) -> {
                if (numeric) {
                    int val1 = Integer.parseInt(Objects.requireNonNull(m1.get(key)).toString());
                    int val2 = Integer.parseInt(Objects.requireNonNull(m2.get(key)).toString());
                    if (ascending) {
                        return Integer.compare(val1, val2);
                    } else {
                        return Integer.compare(val2, val1);
                    }
                } else {
                    if (ascending) {
                        // String order is lexicographic, so "10" sorts before "9".
                        return Objects.requireNonNull(m1.get(key)).toString().compareTo(Objects.requireNonNull(m2.get(key)).toString());
                    } else {
                        return Objects.requireNonNull(m2.get(key)).toString().compareTo(Objects.requireNonNull(m1.get(key)).toString());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The title is the course code; getSupportActionBar is non-null because the toolbar was
        // set just above.
        getSupportActionBar().setTitle(getIntent().getStringExtra("course_code"));
        // Start with only the placeholder linear1 in the result area; getLectures replaces it once
        // at least one lecture is active.
        binding.resultLinear.removeAllViews();
        binding.resultLinear.addView(binding.linear1);
        // The request is asynchronous, so the button setup below runs before any lecture data
        // arrives.
        getLectures();
        // "points" must be present and numeric: a missing extra throws NullPointerException, other
        // text throws NumberFormatException. Example: "50" shows the exam notice, "50.5" shows the
        // print and exam buttons.
        if (Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("points"))) > 50) {
            binding.printButton.setVisibility(View.VISIBLE);
            binding.examButton.setVisibility(View.VISIBLE);
            binding.linearExam.setVisibility(View.GONE);
            binding.reviewButton.setOnClickListener((view) -> {
                // A new dialog and layout are built on each tap, so no text carries over between
                // opens.
                AlertDialog review_dialog1 = new AlertDialog.Builder(ListVActivity.this).create();
                View inflate1 = this.getLayoutInflater().inflate(com.selrivan.flowd.R.layout.custon_review_dialog, null);
                review_dialog1.setView(inflate1);
                LinearLayout linear1 = inflate1.findViewById(R.id.b1);
                EditText edittext1 = inflate1.findViewById(R.id.edittext1);
                linear1.setOnClickListener((view1) -> {
                    // Only an exactly empty field is refused; whitespace-only text is still sent.
                    if (edittext1.getText().toString().equals("")) {
                        Toast.makeText(ListVActivity.this, "Enter review", Toast.LENGTH_LONG).show();
                    } else {
                        // addReview only queues the request, so the field is cleared and the
                        // dialog closed without waiting for the server.
                        addReview(edittext1.getText().toString());
                        edittext1.setText("");
                        review_dialog1.dismiss();
                    }
                });
                review_dialog1.show();
            });
            binding.examButton.setOnClickListener((view) -> {
                // Forwards the caller's identity extras unchanged to the exam screen.
                Intent listv = new Intent(ListVActivity.this, ExamActivity.class);
                listv.putExtra("image", getIntent().getStringExtra("image"));
                listv.putExtra("course_code", getIntent().getStringExtra("course_code"));
                listv.putExtra("fullname", getIntent().getStringExtra("fullname"));
                listv.putExtra("role", getIntent().getStringExtra("role"));
                listv.putExtra("regnum", getIntent().getStringExtra("regnum"));
                startActivity(listv);
            });
            binding.printButton.setOnClickListener((view) -> {
                // Asks the server for the certificate of this course and registration number; on
                // statusCode 200 the "certText" value is opened as a URI with a browsable VIEW
                // intent.
                RequestQueue queueReview = Volley.newRequestQueue(ListVActivity.this);
                StringRequest stringRequestReview = new StringRequest(Request.Method.POST, "https://api.example/FA/dl_cert.php",

                        (final String response) -> {
                            try {
                                JSONObject jSObject = new JSONObject(response);
                                // getInt throws JSONException when statusCode is missing or not
                                // numeric, which ends in the same toast as a non-200 code.
                                if (jSObject.getInt("statusCode") == 200) {
                                    Intent browsing = new Intent();
                                    browsing.setAction(Intent.ACTION_VIEW);
                                    browsing.addCategory(Intent.CATEGORY_BROWSABLE);
                                    browsing.setData(Uri.parse(jSObject.getString("certText")));
                                    startActivity(browsing);
                                } else {
                                    Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();
                            }
                        },

                        (final VolleyError pError) -> {
                            // Every Volley failure, including HTTP error codes, is reported as a
                            // network problem.
                            Toast.makeText(getApplicationContext(), "No network available", Toast.LENGTH_LONG).show();
                        }) {

                    @NonNull
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("courseCode", getIntent().getStringExtra("course_code"));
                        params.put("regNum", getIntent().getStringExtra("regnum"));
                        return params;
                    }

                    @NonNull
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "YOUR_API_KEY");
                        return headers;
                    }
                };
                queueReview.add(stringRequestReview);
            });
        } else {
            // At 50 points or below, no click handlers are set on the review, exam or print
            // buttons.
            binding.printButton.setVisibility(View.GONE);
            binding.linearExam.setVisibility(View.VISIBLE);
            binding.examButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the review text with the user's name, registration number and course code;
     * reviewDelete is always "false" from here. Any successful HTTP response shows the thanks
     * toast, since the body is not read.
     */
    public void addReview(String data) {
        RequestQueue queueReview = Volley.newRequestQueue(ListVActivity.this);
        StringRequest stringRequestReview = new StringRequest(Request.Method.POST, urlReview,

                (final String response) -> {
                    Toast.makeText(getApplicationContext(), "Thanks for your review!", Toast.LENGTH_LONG).show();
                },

                (final VolleyError pError) -> {
                    Toast.makeText(getApplicationContext(), "failed to add review", Toast.LENGTH_LONG).show();
                }) {

            @NonNull
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("fullname", getIntent().getStringExtra("fullname"));
                params.put("review", data);
                params.put("regNum", getIntent().getStringExtra("regnum"));
                params.put("courseCode", getIntent().getStringExtra("course_code"));
                params.put("reviewDelete", "false");
                return params;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "YOUR_API_KEY");
                return headers;
            }
        };
        queueReview.add(stringRequestReview);
    }

    /**
     * Gives v a rounded, bordered background. The corner arguments come in the order top-left,
     * bottom-left, bottom-right, top-right. Both colours go through Color.parseColor, so text that
     * is not a valid colour throws IllegalArgumentException. Example:
     * (v,15,15,15,15,"#FFFFFF",1,"#EEEEEE",0) gives a white fill, a 1-pixel grey border, 15-pixel
     * corners and no elevation.
     */
    public void layoutDesigner(final View v, final int tl, final int bl, final int br, final int tr, String colors, final int stroke, String strokeColour, final int elevation) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(colors));
        gd.setStroke(stroke, Color.parseColor(strokeColour));
        // setCornerRadii needs an x and y radius per corner, clockwise from top-left, so each
        // value appears twice in top-left, top-right, bottom-right, bottom-left order.
        float[] radios = {tl, tl, tr, tr, br, br, bl, bl};
        gd.setCornerRadii(radios);
        v.setElevation(elevation);
        v.setBackground(gd);
    }

    public void getLectures() {
        RequestQueue queue = Volley.newRequestQueue(ListVActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                (String response) -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Gson reads the array into maps of Object, which turns JSON numbers into
                        // Double; this is why numeric fields later print as "12.0" and are trimmed
                        // in the adapter.
                        erred = obj.getJSONArray("lectures").toString();
                        data1 = new Gson().fromJson(erred, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        for (int ii = 0; ii < data1.size(); ii++) {
                            // Each lecture must have a "status" key; a missing one throws
                            // NullPointerException, which the JSONException catch below does not
                            // handle.
                            mlist.add(Objects.requireNonNull(data1.get(ii).get("status")).toString());
                        }
                        // One active lecture is enough to show the whole list; the adapter then
                        // hides each row whose status is not true.
                        if ((mlist.size() > 0) && mlist.contains("true")) {
                            binding.resultLinear.removeAllViews();
                            binding.resultLinear.addView(binding.linearExam);
                            binding.resultLinear.addView(binding.linearRecycler);
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.linear1.setVisibility(View.GONE);
                            binding.recycler.setAdapter(new CustomVAdapter(data1));
                            // The sort runs after setAdapter, but on the same list object the
                            // adapter holds, so rows are bound in the sorted order.
                            ListVActivity.sortListMap(data1, "id", true, true);
                            binding.recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        } else {
                            binding.recycler.setVisibility(View.GONE);
                            binding.linear1.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException jse) {
                        // Reached on malformed JSON or a missing "lectures" array; the placeholder
                        // set in onCreate stays shown.
                        Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    // Any network or HTTP error closes the screen.
                    finish();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("courseCode", getIntent().getStringExtra("course_code"));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> postData = new HashMap<>();
                postData.put("Authorization", "YOUR_API_KEY");
                return postData;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Binds each lecture map to a CustomvBinding row. Only rows whose status is Boolean true and
     * whose type is "video" are shown, so the list can hold positions that take up no space.
     */
    public class CustomVAdapter extends RecyclerView.Adapter<CustomVAdapter.ViewHolder> {

        ArrayList<HashMap<String, Object>> data;
        CustomvBinding pbind;

        public CustomVAdapter(ArrayList<HashMap<String, Object>> dt) {
            data = dt;
        }

        @NonNull
        @Override
        public CustomVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // pbind is reset on each inflation; each ViewHolder keeps its own binding, which is
            // what onBindViewHolder uses.
            pbind = CustomvBinding.inflate(getLayoutInflater());
            return new ViewHolder(pbind);
        }

        @Override
        public void onBindViewHolder(@NonNull final CustomVAdapter.ViewHolder holder, int position) {
            // Objects.equals with true matches only a Boolean, as Gson yields for a JSON true; the
            // string "true" would not match.
            if (Objects.equals(data.get(position).get("status"), true)
                    && Objects.requireNonNull(data.get(position).get("type")).toString().equals("video")) {
                holder.pbind.linear1.setVisibility(View.VISIBLE);
                layoutDesigner(holder.pbind.linear1, 15, 15, 15, 15, "#FFFFFF", 1, "#EEEEEE", 0);
                holder.pbind.imgCom.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
                holder.pbind.imgLike.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
                String title_string = Objects.requireNonNull(data.get(position).get("title")).toString();
                // Titles over 50 characters are cut to 47 plus "..", so a 60-character title shows
                // 49 characters.
                if (title_string.length() > 50) {
                    holder.pbind.textview1.setText(title_string.substring(0, 47).concat(".."));
                } else {
                    holder.pbind.textview1.setText(title_string);
                }
                // Strips the ".0" that Gson's Double adds, so 12 arriving as "12.0" shows as "12".
                holder.pbind.tlikes.setText(Objects.requireNonNull(data.get(position).get("likes")).toString().replace(".0", ""));
                holder.pbind.tcomm.setText(Objects.requireNonNull(data.get(position).get("numOfQuest")).toString().replace(".0", ""));
                holder.pbind.textview2.setText(String.format("Lecture %s", Objects.requireNonNull(data.get(position).get("id")).toString().replace(".0", "")));
                // Each row's thumbnail is the course image from the intent, not a per-lecture
                // image.
                Glide.with(ListVActivity.this).load(getIntent().getStringExtra("image")).into(holder.pbind.imageview1);
                // The lambda captures position, so a click opens the lecture that was bound here.
                // "id", "likes" and "numOfQuest" are passed with the ".0" suffix intact, and a
                // missing "desc" throws only when the row is clicked.
                holder.pbind.linear1.setOnClickListener((view1) -> {
                    Intent player = new Intent(ListVActivity.this, PlayerActivity.class);
                    player.putExtra("title", Objects.requireNonNull(data.get(position).get("title")).toString());
                    player.putExtra("numOfQuest", Objects.requireNonNull(data.get(position).get("numOfQuest")).toString());
                    player.putExtra("likes", Objects.requireNonNull(data.get(position).get("likes")).toString());
                    player.putExtra("image", getIntent().getStringExtra("image"));
                    player.putExtra("course_code", getIntent().getStringExtra("course_code"));
                    player.putExtra("id", Objects.requireNonNull(data.get(position).get("id")).toString());
                    player.putExtra("fullname", getIntent().getStringExtra("fullname"));
                    player.putExtra("role", getIntent().getStringExtra("role"));
                    player.putExtra("des", Objects.requireNonNull(data.get(position).get("desc")).toString());
                    player.putExtra("regnum", getIntent().getStringExtra("regnum"));
                    if (Objects.requireNonNull(data.get(position).get("type")).toString().equals("video")) {
                        player.putExtra("type", "video");
                        // The stream address is link plus the lecture's "url" value, so "a.mp4"
                        // becomes link + "a.mp4".
                        player.putExtra("key", link + data.get(position).get("url"));
                        startActivity(player);
                    }
                });
            } else {
                holder.pbind.linear1.setVisibility(View.GONE);

            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the row's binding so the bind step can reach its views without findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final CustomvBinding pbind;

            public ViewHolder(CustomvBinding bind) {
                super(bind.getRoot());

                pbind = bind;
            }
        }
    }
}
