/*
 * Shows one course's details from string extras of the launching Intent, loading its two images
 * with Glide. The enrol button reads that same Intent when clicked: if the "check" extra is "yes"
 * it opens ListVActivity with course and user extras, otherwise PayActivity with a payment page
 * URL built from the registration number and course code.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityViewBinding;
import com.bumptech.glide.Glide;

public class ViewActivity extends AppCompatActivity {
    private ActivityViewBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityViewBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        setSupportActionBar(bind.toolbar);
        Intent in = getIntent();
        // Glide gets the application context, so the load is not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(in.getStringExtra("image")).into(bind.imageview1);
        bind.courseTitle.setText(in.getStringExtra("title"));
        bind.textdesc.setText(in.getStringExtra("desc"));
        // The fee is prefixed with the naira sign; a missing extra shows as "₦null".
        bind.textviewp.setText(String.format("₦%s", in.getStringExtra("course_fee")));
        bind.textview1.setText(in.getStringExtra("duration"));
        bind.intructorName.setText(in.getStringExtra("tutor_name"));
        bind.labout.setText(in.getStringExtra("tutor_bio"));
        Glide.with(getApplicationContext()).load(in.getStringExtra("tutor_img")).into(bind.circleimageview1);

        bind.enrolButton.setOnClickListener(v -> {
            // Extras are read when the button is clicked, from the Intent this activity was
            // started with.
            String regNum = in.getStringExtra("regNum");
            String code = in.getStringExtra("course_code");
            Intent i;
            // Any value other than exactly "yes", including a missing extra, leads to the payment
            // screen.
            if ("yes".equals(in.getStringExtra("check"))) {
                i = new Intent(this, ListVActivity.class);
                i.putExtra("image", in.getStringExtra("image"));
                i.putExtra("course_code", code);
                i.putExtra("points", in.getStringExtra("points"));
                i.putExtra("fullname", in.getStringExtra("fullname"));
                i.putExtra("role", in.getStringExtra("role"));
                // The registration number goes out under "regnum" in lower case here, while it was
                // read as "regNum" and is sent to PayActivity as "regNum".
                i.putExtra("regnum", regNum);
            } else {
                i = new Intent(this, PayActivity.class);
                // The query carries regNum and courseCode as given, without URL encoding.
                i.putExtra("url", "https://api.example/FA/pay.php?regNum=" + regNum + "&courseCode=" + code);
                i.putExtra("regNum", regNum);
                i.putExtra("courseCode", code);
            }
            startActivity(i);
        });
    }
}
