/*
 * Runs a multiple-choice exam for the course whose code arrives in the "course_code" extra.
 * getQuestions fetches the questions with a GET, parses them with Gson into mp, stores their count
 * in lengthOfList and keeps the raw text in resp; start refuses to begin while resp is empty.
 * Tapping an option stores its label in ans. The linear8 control compares ans with the current
 * question's "ans", updates score or fail, and loads the next question. After the last question a
 * dialog shows twice the score and either submits it with submitScore or resets the counters for
 * another try.
 */
package com.selrivan.flowd;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityExamBinding;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class ExamActivity extends AppCompatActivity {

    /**
     * The course code is appended directly to this query string in getQuestions.
     */
    private final String url = "https://api.example/FA/return_exams1818.php?courseCode=";
    /**
     * Endpoint that receives the score POST.
     */
    private final String url2 = "https://api.example/FA/submitScoreNow.php";
    private final int totalQue = 0;
    private final HashMap<String, Object> hdmap = new HashMap<>();
    private final HashMap<String, Object> mapd = new HashMap<>();
    private final ArrayList<HashMap<String, Object>> mp2 = new ArrayList<>();
    /**
     * Label of the tapped option; empty means nothing has been chosen for the current question.
     */
    private String ans = "";
    private ActivityExamBinding bind;
    private String que;
    private String op1;
    private String op2;
    private String op3;
    private String op4;
    private String response;
    /**
     * Holds the raw question response; it stays empty until a fetch parses without error, which
     * gates the start button.
     */
    private String resp = "";
    /**
     * Question currently on screen, set by loadQuestion and read when the answer is checked.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Index of the question being shown, which also counts the questions already answered.
     */
    private int count = 0;
    private int score = 0;
    private int fail = 0;
    /**
     * Number of questions from the last successful fetch.
     */
    private int lengthOfList = 0;
    private ArrayList<HashMap<String, Object>> mp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityExamBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        setSupportActionBar(bind.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Examination");
        // The fetch starts as soon as the screen opens, so the questions are usually ready before
        // start is tapped.
        getQuestions();
        // Gives all four options the same rounded light background with a 1px border.
        layoutDesigner(bind.radiobutton1, 20, 20, 20, 20,
                "#ECEFF1", 1, "#eeeeee", 0);
        layoutDesigner(bind.radiobutton2, 20, 20, 20, 20,
                "#ECEFF1", 1, "#eeeeee", 0);
        layoutDesigner(bind.radiobutton3, 20, 20, 20, 20,
                "#ECEFF1", 1, "#eeeeee", 0);
        layoutDesigner(bind.radiobutton4, 20, 20, 20, 20,
                "#ECEFF1", 1, "#eeeeee", 0);

        bind.start.setOnClickListener(vi -> {
            if (resp.equals("")) {
                Toast.makeText(getApplicationContext(), "Exam not ready, Try Again later",
                        Toast.LENGTH_SHORT).show();
            } else {
                bind.linearStart.setVisibility(View.GONE);
                bind.linearExam.setVisibility(View.VISIBLE);
                // A second fetch is queued here, but loadQuestion runs now on the list already
                // held; when the new response arrives it replaces mp.
                getQuestions();
                loadQuestion(count);
            }
        });
        bind.startLinear.setText("1. Sai ka yi exam kafin ka samu certificate\n" +
                "2. Sai ka samu akalla 8 marks kafin ka samu certificate\n" +
                "3. Idan ka samu marks da yawa za ka samu karin points");
        // Answers are compared by option label text, not by button position.
        bind.radiobutton1.setOnClickListener(v -> {
            ans = bind.radiobutton1.getText().toString();
        });
        bind.radiobutton2.setOnClickListener(v -> {
            ans = bind.radiobutton2.getText().toString();
        });
        bind.radiobutton3.setOnClickListener(v -> {
            ans = bind.radiobutton3.getText().toString();
        });
        bind.radiobutton4.setOnClickListener(v -> {
            ans = bind.radiobutton4.getText().toString();
        });

        bind.linear8.setOnClickListener(v -> {

            // Taken while questions remain after the current one. For example, with 5 questions,
            // counts 0 to 3 score and advance here, and at count 4 the else branch scores the last
            // answer.
            if (count < lengthOfList - 1) {
                if (ans.equals("")) {
                    showMessage("Choose an answer");
                } else {
                    count++;
                    // map still holds the question just answered, because count has been
                    // incremented but loadQuestion has not yet run.
                    if (ans.equals(Objects.requireNonNull(map.get("ans")).toString())) {
                        score++;
                        loadQuestion(count);
                    } else {
                        fail++;
                        loadQuestion(count);
                    }
                    // Cleared so the next question needs a fresh choice; loadQuestion also
                    // unchecks the buttons.
                    ans = "";
                }
            } else {
                // True only on the last question; once it is scored, count moves past the end, so
                // later taps skip scoring and just show the dialog again.
                if (count == lengthOfList - 1) {
                    if (ans.equals("")) {
                        showMessage("Choose an answer");
                        return;
                    }
                    count++;
                    if (ans.equals(Objects.requireNonNull(map.get("ans")).toString())) {
                        score++;
                    } else {
                        fail++;
                    }
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle("Congratulations");
                // The shown score is doubled, so 7 correct shows 14, while submitScore is given
                // the raw 7.
                builder.setMessage("Your score is " + (score * 2));
                builder.setPositiveButton("Submit Score", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        submitScore(String.valueOf(score));
                    }
                });
                builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Returns to the start panel; the questions already in mp are reused when
                        // start is tapped again.
                        bind.linearStart.setVisibility(View.VISIBLE);
                        bind.linearExam.setVisibility(View.GONE);
                        count = 0;
                        // A new attempt starts from a clean tally
                        score = 0;
                        fail = 0;
                        ans = "";
                    }
                });
                builder.show();
            }

        });
    }

    /**
     * Loads question i from mp into the text and the option buttons and updates the circular
     * progress; i must be within mp's bounds.
     */
    public void loadQuestion(int i) {
        map = mp.get(i);
        bind.circularProgress.setMaxProgress(mp.size());
        // Progress uses the question's own "id" field rather than i, so it matches the position
        // only when ids count from 1. Gson turns JSON numbers into Double, hence parseDouble of
        // its text.
        bind.circularProgress.setCurrentProgress(Double.parseDouble(map.get("id").toString()));
        bind.textview7.setText(map.get("question").toString());
        bind.radiobutton1.setText(map.get("a").toString());
        bind.radiobutton2.setText(map.get("b").toString());
        bind.radiobutton3.setText(map.get("c").toString());
        bind.radiobutton4.setText(map.get("d").toString());
        bind.radiobutton1.setChecked(false);
        bind.radiobutton2.setChecked(false);
        bind.radiobutton3.setChecked(false);
        bind.radiobutton4.setChecked(false);
    }

    /**
     * Radii arrive as top-left, bottom-left, bottom-right, top-right, while GradientDrawable takes
     * x/y pairs clockwise from top-left, so they are rearranged below.
     */
    public void layoutDesigner(View widget, int topLeft, int bottomLeft, int bottomRight, int topRight, String color, int width, String strokeColor, int elevation) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(color));
        gd.setStroke(width, Color.parseColor(strokeColor));
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        gd.setCornerRadii(radii);
        widget.setElevation(elevation);
        widget.setBackground(gd);
    }

    /**
     * Returns a value in min..max inclusive: getRandom(1, 4) computes nextInt(4) + 1, giving 1 to
     * 4.
     */
    public int getRandom(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    public void showMessage(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    public void getQuestions() {
        String postUrl = url + getIntent().getStringExtra("course_code");
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, postUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a JSON array of objects; each object becomes a HashMap, and
                            // its keys id, question, a, b, c, d and ans are read later.
                            mp = new Gson().fromJson(
                                    response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                            lengthOfList = mp.size();
                            // Set only after parsing succeeds, so a bad response leaves resp as it
                            // was.
                            resp = response;
                        } catch (Exception e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "no network", Toast.LENGTH_LONG).show();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * Posts the course code, the registration number from the "regnum" extra and the given score
     * as form fields; any reply is treated as success and closes the screen.
     */
    public void submitScore(String score) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showMessage("Submitted Successfully");
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "no "
                                + "network", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to server :
                Map<String, String> params = new HashMap<>();
                params.put("courseCode", getIntent().getStringExtra("course_code"));
                params.put("regNum", getIntent().getStringExtra("regnum"));
                params.put("examScore", score);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Posting parameters to server header :
                Map<String, String> headers = new HashMap<>();
                // Every submission carries the same fixed Authorization value.
                headers.put("Authorization", "AUTH_TOKEN_PLACEHOLDER");
                return headers;
            }
        };
        requestQueue.add(postRequest);

    }
}
