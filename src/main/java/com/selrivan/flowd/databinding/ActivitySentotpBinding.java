/*
 * Binds the four views of the activity_sentotp layout, a ProgressBar, an EditText and two
 * TextViews, under a LinearLayout root. inflate inflates the layout and delegates to bind. bind
 * looks up each view by id, throws naming the first one that is absent, and otherwise returns a
 * new instance holding final references.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class ActivitySentotpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final EditText semail;

  @NonNull
  public final TextView ssend;

  @NonNull
  public final TextView txt1;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivitySentotpBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar bar,
      @NonNull EditText semail, @NonNull TextView ssend, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.bar = bar;
    this.semail = semail;
    this.ssend = ssend;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentotpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sentotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentotpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bar;
      // Each assignment checks the view's class, so a view with this id that is not a ProgressBar
      // fails with a ClassCastException.
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.semail;
      EditText semail = ViewBindings.findChildViewById(rootView, id);
      if (semail == null) {
        break missingId;
      }

      id = R.id.ssend;
      TextView ssend = ViewBindings.findChildViewById(rootView, id);
      if (ssend == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      return new ActivitySentotpBinding((LinearLayout) rootView, bar, semail, ssend, txt1);
    }
    // The message carries the full resource name of the first missing id, of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
