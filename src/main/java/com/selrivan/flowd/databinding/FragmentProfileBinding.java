/*
 * Wraps the inflated profile fragment layout, a RelativeLayout root, and exposes fourteen child
 * views: a CircleImageView, an ImageView, a FrameLayout, a NestedScrollView, four LinearLayouts, a
 * ProgressBar, two RecyclerViews and three TextViews. inflate inflates the layout, attaches it to
 * the parent only on request and hands the root to bind. bind resolves each id in declaration
 * order and either builds a binding with every field non-null or throws naming the first id it
 * could not find.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleimageview1;

  @NonNull
  public final TextView pointGrade;

  @NonNull
  public final FrameLayout profi;

  @NonNull
  public final NestedScrollView profile;

  /**
   * profileBg and the later profilebg field are distinct views bound from the separate ids
   * profile_bg and profilebg, so renaming one id in the layout breaks only its own lookup.
   */
  @NonNull
  public final LinearLayout profileBg;

  @NonNull
  public final LinearLayout profileMain;

  @NonNull
  public final LinearLayout profilebg;

  @NonNull
  public final LinearLayout profilex;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView registrationNumber;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final TextView userName;

  /**
   * Takes the views bind has already found, in the same order as the fields; the constructor adds
   * no checks.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleimageview1, @NonNull TextView pointGrade,
      @NonNull FrameLayout profi, @NonNull NestedScrollView profile,
      @NonNull LinearLayout profileBg, @NonNull LinearLayout profileMain,
      @NonNull LinearLayout profilebg, @NonNull LinearLayout profilex,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerview1,
      @NonNull RecyclerView recyclerview2, @NonNull TextView registrationNumber,
      @NonNull ImageView uploadImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.circleimageview1 = circleimageview1;
    this.pointGrade = pointGrade;
    this.profi = profi;
    this.profile = profile;
    this.profileBg = profileBg;
    this.profileMain = profileMain;
    this.profilebg = profilebg;
    this.profilex = profilex;
    this.progressbar = progressbar;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.registrationNumber = registrationNumber;
    this.uploadImage = uploadImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; the view joins parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fourteen lookups below rootView, stopping at the first null. If user_name, the last
   * id, is missing, all thirteen earlier lookups still run before the break, id holds
   * R.id.user_name, and the thrown message carries its resource name.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circleimageview1;
      CircleImageView circleimageview1 = ViewBindings.findChildViewById(rootView, id);
      if (circleimageview1 == null) {
        break missingId;
      }

      id = R.id.point_grade;
      TextView pointGrade = ViewBindings.findChildViewById(rootView, id);
      if (pointGrade == null) {
        break missingId;
      }

      id = R.id.profi;
      FrameLayout profi = ViewBindings.findChildViewById(rootView, id);
      if (profi == null) {
        break missingId;
      }

      id = R.id.profile;
      NestedScrollView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_bg;
      LinearLayout profileBg = ViewBindings.findChildViewById(rootView, id);
      if (profileBg == null) {
        break missingId;
      }

      id = R.id.profile_main;
      LinearLayout profileMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMain == null) {
        break missingId;
      }

      id = R.id.profilebg;
      LinearLayout profilebg = ViewBindings.findChildViewById(rootView, id);
      if (profilebg == null) {
        break missingId;
      }

      id = R.id.profilex;
      LinearLayout profilex = ViewBindings.findChildViewById(rootView, id);
      if (profilex == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.registration_number;
      TextView registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, circleimageview1, pointGrade,
          profi, profile, profileBg, profileMain, profilebg, profilex, progressbar, recyclerview1,
          recyclerview2, registrationNumber, uploadImage, userName);
    }
    // The name comes from the int id left by the failed lookup, so the message points at the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
