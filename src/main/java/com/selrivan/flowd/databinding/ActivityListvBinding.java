/*
 * Binds the activity_listv layout: a LinearLayout root with a toolbar, a RecyclerView, three
 * Buttons and four nested LinearLayouts. bind resolves all nine views before anything is
 * constructed, so a holder either has every field set or is never produced. Both inflate overloads
 * end in bind. The holder then gives the owning screen typed access to the buttons and containers
 * without further lookups.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityListvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button examButton;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearExam;

  @NonNull
  public final LinearLayout linearRecycler;

  @NonNull
  public final Button printButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout resultLinear;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityListvBinding(@NonNull LinearLayout rootView, @NonNull Button examButton,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linearExam,
      @NonNull LinearLayout linearRecycler, @NonNull Button printButton,
      @NonNull RecyclerView recycler, @NonNull LinearLayout resultLinear,
      @NonNull Button reviewButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.examButton = examButton;
    this.linear1 = linear1;
    this.linearExam = linearExam;
    this.linearRecycler = linearRecycler;
    this.printButton = printButton;
    this.recycler = recycler;
    this.resultLinear = resultLinear;
    this.reviewButton = reviewButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params for that
    // container, while bind still receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_listv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // For example, if only result_linear is missing, the first six lookups succeed. id is left at
    // R.id.result_linear when the seventh returns null, and the message ends in id/result_linear.
    missingId: {
      id = R.id.exam_button;
      Button examButton = ViewBindings.findChildViewById(rootView, id);
      if (examButton == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearExam;
      LinearLayout linearExam = ViewBindings.findChildViewById(rootView, id);
      if (linearExam == null) {
        break missingId;
      }

      id = R.id.linear_recycler;
      LinearLayout linearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (linearRecycler == null) {
        break missingId;
      }

      id = R.id.print_button;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.result_linear;
      LinearLayout resultLinear = ViewBindings.findChildViewById(rootView, id);
      if (resultLinear == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      Button reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several parameters share the
      // type LinearLayout or Button, so a swap would compile yet bind the wrong view.
      return new ActivityListvBinding((LinearLayout) rootView, examButton, linear1, linearExam,
          linearRecycler, printButton, recycler, resultLinear, reviewButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here, so a caller sees a NullPointerException during binding rather
    // than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
