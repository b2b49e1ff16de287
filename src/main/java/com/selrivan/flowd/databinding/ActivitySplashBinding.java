/*
 * Binds the activity_splash layout: a LinearLayout root holding a LinearLayout and two Buttons.
 * inflate inflates the layout and passes its root to bind. bind checks each id in turn, throws at
 * the first that is missing, and otherwise returns an instance with all three references set.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button regBtn;

  /**
   * Private, so every instance has passed all three lookups in bind.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLinear,
      @NonNull Button loginBtn, @NonNull Button regBtn) {
    this.rootView = rootView;
    this.btnLinear = btnLinear;
    this.loginBtn = loginBtn;
    this.regBtn = regBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, is done separately by addView, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.btn_linear;
      LinearLayout btnLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnLinear == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.reg_btn;
      // Must be a Button here, although ActivityRegisterBinding expects a LinearLayout for the
      // same R.id.reg_btn; lookups stay within this root, so the two layouts do not interfere.
      Button regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, btnLinear, loginBtn, regBtn);
    }
    // Only the first missing id is named, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
