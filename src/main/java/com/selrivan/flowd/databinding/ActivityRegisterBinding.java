/*
 * Gives typed access to the views of the activity_register layout, whose root is a ScrollView.
 * inflate inflates the layout and passes the root to bind, and bind may also be called directly on
 * a root that already exists. bind resolves twelve child views by id one after another and throws
 * on the first that is missing. Only then is the private constructor reached, so a returned object
 * always has every field set.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final EditText edittext2;

  @NonNull
  public final EditText edittext3;

  @NonNull
  public final EditText edittext4;

  @NonNull
  public final EditText edittext5;

  @NonNull
  public final EditText edittext6;

  @NonNull
  public final EditText edittext7;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final EditText refCode;

  @NonNull
  public final LinearLayout regBtn;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registerTxt;

  /**
   * Private, so the only way to get an instance is through bind or inflate, and both complete
   * every lookup first.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText edittext1,
      @NonNull EditText edittext2, @NonNull EditText edittext3, @NonNull EditText edittext4,
      @NonNull EditText edittext5, @NonNull EditText edittext6, @NonNull EditText edittext7,
      @NonNull ProgressBar pro, @NonNull EditText refCode, @NonNull LinearLayout regBtn,
      @NonNull TextView register, @NonNull TextView registerTxt) {
    this.rootView = rootView;
    this.edittext1 = edittext1;
    this.edittext2 = edittext2;
    this.edittext3 = edittext3;
    this.edittext4 = edittext4;
    this.edittext5 = edittext5;
    this.edittext6 = edittext6;
    this.edittext7 = edittext7;
    this.pro = pro;
    this.refCode = refCode;
    this.regBtn = regBtn;
    this.register = register;
    this.registerTxt = registerTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind was given, already cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container layout params and is not
    // added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; if attachToParent is true the root is added
    // below with addView, and a null parent in that case throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The twelve lookups run in the order the fields are declared, and each search covers only
      // the views under this root.
      id = R.id.edittext1;
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.edittext2;
      EditText edittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edittext2 == null) {
        break missingId;
      }

      id = R.id.edittext3;
      EditText edittext3 = ViewBindings.findChildViewById(rootView, id);
      if (edittext3 == null) {
        break missingId;
      }

      id = R.id.edittext4;
      EditText edittext4 = ViewBindings.findChildViewById(rootView, id);
      if (edittext4 == null) {
        break missingId;
      }

      id = R.id.edittext5;
      EditText edittext5 = ViewBindings.findChildViewById(rootView, id);
      if (edittext5 == null) {
        break missingId;
      }

      id = R.id.edittext6;
      EditText edittext6 = ViewBindings.findChildViewById(rootView, id);
      if (edittext6 == null) {
        break missingId;
      }

      id = R.id.edittext7;
      EditText edittext7 = ViewBindings.findChildViewById(rootView, id);
      if (edittext7 == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.ref_code;
      // R.id.ref_code is also used in activity_referral, where bind expects a TextView; ids are
      // shared across layouts, but the expected class is set per binding, so here the view must be
      // an EditText.
      EditText refCode = ViewBindings.findChildViewById(rootView, id);
      if (refCode == null) {
        break missingId;
      }

      id = R.id.reg_btn;
      // Expected to be a LinearLayout, although ActivitySplashBinding expects the same
      // R.id.reg_btn to be a Button; each binding searches only its own root, so the two do not
      // conflict.
      LinearLayout regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_txt;
      TextView registerTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerTxt == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ScrollView) rootView, edittext1, edittext2, edittext3,
          edittext4, edittext5, edittext6, edittext7, pro, refCode, regBtn, register, registerTxt);
    }
    // Example: if pro and register are both absent, the search stops at pro, because it comes
    // first, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
