/*
 * Binds the activity_profile layout, a LinearLayout root with a toolbar, an ImageView, two
 * TextViews and a Button. bind resolves the five children in order and builds a holder. inflate
 * creates the tree first, and its three-argument form can give the root parent layout params and
 * attach it. No field changes after construction, so one holder maps one inflated tree.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final ImageView userLogo;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * construction.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button contactBtn,
      @NonNull MaterialToolbar toolbar, @NonNull TextView userBio, @NonNull ImageView userLogo,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.contactBtn = contactBtn;
    this.toolbar = toolbar;
    this.userBio = userBio;
    this.userLogo = userLogo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by addView below, so bind gets
    // the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // R.id.toolbar is shared with the help, home and listv layouts. The lookup is scoped to
    // rootView, so only this tree's toolbar can match.
    missingId: {
      id = R.id.contact_btn;
      Button contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_bio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.user_logo;
      ImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, contactBtn, toolbar, userBio,
          userLogo, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException whose message ends in id/ and the view's id
    // name, for example id/user_logo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
