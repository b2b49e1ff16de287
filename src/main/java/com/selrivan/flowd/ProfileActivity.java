/*
 * Shows a user's profile image, name and bio from intent extras, and opens an external chat link
 * for the phone extra when the contact button is tapped.
 */
package com.selrivan.flowd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityProfileBinding;
import com.bumptech.glide.Glide;

public class ProfileActivity extends AppCompatActivity {
    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Glide loads the image extra asynchronously into the logo view, tied to the application
        // context.
        Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("image"))).into(binding.userLogo);
        binding.userName.setText(getIntent().getStringExtra("name"));
        binding.userBio.setText(getIntent().getStringExtra("bio"));
        binding.contactBtn.setOnClickListener(view -> {
            Intent i = new Intent();
            // The phone extra is appended after a fixed +234 prefix, so 801 becomes +234801 in the
            // link; ACTION_VIEW with the browsable category lets a browser or app open it.
            i.setData(Uri.parse("https://wa.me/+234" + getIntent().getStringExtra("phone")));
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setAction(Intent.ACTION_VIEW);
            startActivity(i);
        });
    }
}
