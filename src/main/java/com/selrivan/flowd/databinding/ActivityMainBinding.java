/*
 * Binds the activity_main layout, a ScrollView root containing two TextInputEditTexts, two
 * TextInputLayouts, a LinearLayout named loginBtn, three TextViews, a ProgressBar and a
 * LinearLayout named wrapper. inflate builds the tree. bind resolves the ten children in a fixed
 * order and returns a holder only when every one exists. The holder keeps one final reference per
 * view, so the owning screen works on those views through the fields without its own lookups.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEdittext;

  @NonNull
  public final TextInputLayout emailLinear;

  @NonNull
  public final TextView forgotTxt;

  /**
   * loginBtn is typed LinearLayout, not Button, so it accepts click listeners as any View does but
   * offers no Button-specific API. Its text lives in the separate loginTxt.
   */
  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final TextInputEditText passEdittext;

  @NonNull
  public final TextInputLayout passwordLinear;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout wrapper;

  private ActivityMainBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEdittext, @NonNull TextInputLayout emailLinear,
      @NonNull TextView forgotTxt, @NonNull LinearLayout loginBtn, @NonNull TextView loginTxt,
      @NonNull TextInputEditText passEdittext, @NonNull TextInputLayout passwordLinear,
      @NonNull ProgressBar pro, @NonNull TextView register, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.emailEdittext = emailEdittext;
    this.emailLinear = emailLinear;
    this.forgotTxt = forgotTxt;
    this.loginBtn = loginBtn;
    this.loginTxt = loginTxt;
    this.passEdittext = passEdittext;
    this.passwordLinear = passwordLinear;
    this.pro = pro;
    this.register = register;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With false, the inflater returns the ScrollView
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // For example, if pass_edittext is missing, the five earlier lookups pass and id holds
    // R.id.pass_edittext when the sixth returns null. The message becomes "Missing required view
    // with ID: com.selrivan.flowd:id/pass_edittext".
    missingId: {
      id = R.id.email_edittext;
      TextInputEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_linear;
      TextInputLayout emailLinear = ViewBindings.findChildViewById(rootView, id);
      if (emailLinear == null) {
        break missingId;
      }

      id = R.id.forgot_txt;
      TextView forgotTxt = ViewBindings.findChildViewById(rootView, id);
      if (forgotTxt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      LinearLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      id = R.id.pass_edittext;
      TextInputEditText passEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passEdittext == null) {
        break missingId;
      }

      // Only the first missing id is reported. A layout lacking both password views reports
      // pass_edittext and never checks password_linear.
      id = R.id.password_linear;
      TextInputLayout passwordLinear = ViewBindings.findChildViewById(rootView, id);
      if (passwordLinear == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all ten
      // lookups have already succeeded.
      return new ActivityMainBinding((ScrollView) rootView, emailEdittext, emailLinear, forgotTxt,
          loginBtn, loginTxt, passEdittext, passwordLinear, pro, register, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName can itself throw Resources.NotFoundException if the id is not among the
    // app's resources; otherwise it yields the package:type/entry form seen in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
