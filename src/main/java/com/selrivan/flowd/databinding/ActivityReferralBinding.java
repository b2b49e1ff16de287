/*
 * Holds typed references to the views of the activity_referral layout so callers can reach them
 * without their own id lookups. A caller either passes a LayoutInflater to inflate, which inflates
 * the layout and hands its root to bind, or passes an existing root straight to bind. bind looks
 * up each required child by id in a fixed order and throws at the first one that is absent.
 * Otherwise it builds the instance through the private constructor, which holds nothing but final
 * view references set once.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText acctName;

  @NonNull
  public final EditText acctNum;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextView refBal;

  @NonNull
  public final TextView refCode;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalRef;

  /**
   * Private, so every instance comes from bind after all nine lookups succeeded, which is what
   * makes the non-null markings on the fields hold.
   */
  private ActivityReferralBinding(@NonNull LinearLayout rootView, @NonNull EditText acctName,
      @NonNull EditText acctNum, @NonNull EditText bankName, @NonNull TextView refBal,
      @NonNull TextView refCode, @NonNull Button requestButton, @NonNull TextView statusText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView totalRef) {
    this.rootView = rootView;
    this.acctName = acctName;
    this.acctNum = acctNum;
    this.bankName = bankName;
    this.refBal = refBal;
    this.refCode = refCode;
    this.requestButton = requestButton;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.totalRef = totalRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done below by addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.acct_name;
      // Assigning to an EditText checks the found view's type, so a view with this id but of
      // another class fails with a ClassCastException rather than yielding null.
      EditText acctName = ViewBindings.findChildViewById(rootView, id);
      if (acctName == null) {
        break missingId;
      }

      id = R.id.acct_num;
      EditText acctNum = ViewBindings.findChildViewById(rootView, id);
      if (acctNum == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.ref_bal;
      TextView refBal = ViewBindings.findChildViewById(rootView, id);
      if (refBal == null) {
        break missingId;
      }

      id = R.id.ref_code;
      TextView refCode = ViewBindings.findChildViewById(rootView, id);
      if (refCode == null) {
        break missingId;
      }

      id = R.id.request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_ref;
      TextView totalRef = ViewBindings.findChildViewById(rootView, id);
      if (totalRef == null) {
        break missingId;
      }

      return new ActivityReferralBinding((LinearLayout) rootView, acctName, acctNum, bankName,
          refBal, refCode, requestButton, statusText, toolbar, totalRef);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing acct_num ends in
    // the message "Missing required view with ID: " followed by that name; because lookups run in
    // field order, only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
