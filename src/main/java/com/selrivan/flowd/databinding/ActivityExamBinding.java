/*
 * View binding for the exam screen layout: it holds typed references to the root LinearLayout and
 * twelve views with ids inside it. Callers use inflate to create the layout, or bind on an already
 * inflated root; both end in bind, which looks up every id in a fixed order. If any view is
 * missing, bind throws with the resource name of the first missing id, so a layout change that
 * drops or retypes a view fails as soon as the binding is created.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public final class ActivityExamBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final Button linear8;

  @NonNull
  public final LinearLayout linearExam;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioButton radiobutton4;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView startLinear;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityExamBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator circularProgress, @NonNull Button linear8,
      @NonNull LinearLayout linearExam, @NonNull LinearLayout linearStart,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioButton radiobutton4, @NonNull Button start,
      @NonNull TextView startLinear, @NonNull TextView textview7,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.linear8 = linear8;
    this.linearExam = linearExam;
    this.linearStart = linearStart;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiobutton4 = radiobutton4;
    this.start = start;
    this.startLinear = startLinear;
    this.textview7 = textview7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is created with no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind receives the layout's
    // own root view; with attachToParent true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Each lookup sets id before it runs, so on break id still names the view that was not found.
    missingId: {
      id = R.id.circular_progress;
      // The lookup runs under rootView; a view of another class with this id fails the cast at
      // this assignment.
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.linear8;
      Button linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.linearExam;
      LinearLayout linearExam = ViewBindings.findChildViewById(rootView, id);
      if (linearExam == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      id = R.id.radiobutton4;
      RadioButton radiobutton4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton4 == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startLinear;
      TextView startLinear = ViewBindings.findChildViewById(rootView, id);
      if (startLinear == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = ViewBindings.findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all twelve views were found, which makes the @NonNull fields hold.
      return new ActivityExamBinding((LinearLayout) rootView, circularProgress, linear8, linearExam,
          linearStart, radiobutton1, radiobutton2, radiobutton3, radiobutton4, start, startLinear,
          textview7, toolbar);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
