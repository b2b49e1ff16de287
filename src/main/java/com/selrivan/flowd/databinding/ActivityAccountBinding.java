/*
 * Binds the views of the account layout to typed final fields. Instances come only from inflate or
 * bind. Bind looks up each required child by id in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. The root CoordinatorLayout is held twice, as rootView
 * and as coordinator.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers hand it to setContentView or add it to a container themselves.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton blogin;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatButton fbutton;

  @NonNull
  public final TextInputEditText fcode;

  @NonNull
  public final LinearLayout forgotLinear;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final TextInputEditText pass1;

  @NonNull
  public final TextInputEditText pass2;

  @NonNull
  public final LinearLayout resetLinear;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton blogin, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatButton fbutton, @NonNull TextInputEditText fcode,
      @NonNull LinearLayout forgotLinear, @NonNull TextView forgotText,
      @NonNull LinearLayout mainLinear, @NonNull TextInputEditText pass1,
      @NonNull TextInputEditText pass2, @NonNull LinearLayout resetLinear,
      @NonNull TextView textResult, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.blogin = blogin;
    this.coordinator = coordinator;
    this.fbutton = fbutton;
    this.fcode = fcode;
    this.forgotLinear = forgotLinear;
    this.forgotText = forgotText;
    this.mainLinear = mainLinear;
    this.pass1 = pass1;
    this.pass2 = pass2;
    this.resetLinear = resetLinear;
    this.textResult = textResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container to build layout params from. The root's
    // layout_ attributes therefore only take effect once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.blogin;
      AppCompatButton blogin = ViewBindings.findChildViewById(rootView, id);
      if (blogin == null) {
        break missingId;
      }

      // The coordinator is the root view itself, so it needs no lookup and no null check. A root
      // of any other type fails this cast with a ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fbutton;
      AppCompatButton fbutton = ViewBindings.findChildViewById(rootView, id);
      if (fbutton == null) {
        break missingId;
      }

      id = R.id.fcode;
      TextInputEditText fcode = ViewBindings.findChildViewById(rootView, id);
      if (fcode == null) {
        break missingId;
      }

      id = R.id.forgot_linear;
      LinearLayout forgotLinear = ViewBindings.findChildViewById(rootView, id);
      if (forgotLinear == null) {
        break missingId;
      }

      id = R.id.forgotText;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.pass1;
      TextInputEditText pass1 = ViewBindings.findChildViewById(rootView, id);
      if (pass1 == null) {
        break missingId;
      }

      id = R.id.pass2;
      TextInputEditText pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.reset_linear;
      LinearLayout resetLinear = ViewBindings.findChildViewById(rootView, id);
      if (resetLinear == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. rootView and coordinator are the same
      // object.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, appbar, blogin, coordinator,
          fbutton, fcode, forgotLinear, forgotText, mainLinear, pass1, pass2, resetLinear,
          textResult, toolbar);
    }
    // getResourceName gives the full resource name. For example, a missing toolbar yields "Missing
    // required view with ID: com.selrivan.flowd:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
