/*
 * Binds the eleven views of the activity_view layout under a LinearLayout root, including a
 * CircleImageView from the circleimageview library, an AppCompatButton and a MaterialToolbar.
 * inflate inflates the layout and delegates to bind, and bind may also be used on a root that is
 * already inflated. bind resolves every id in declaration order and throws a NullPointerException
 * naming the first one that is absent. The private constructor is reached only after all lookups
 * succeed, so callers never see a partly filled instance.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleimageview1;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final AppCompatButton enrolButton;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView intructorName;

  @NonNull
  public final TextView labout;

  @NonNull
  public final LinearLayout lecturerLinear;

  @NonNull
  public final TextView textdesc;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textviewp;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so construction happens only inside bind, once every view has been found.
   */
  private ActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleimageview1, @NonNull TextView courseTitle,
      @NonNull AppCompatButton enrolButton, @NonNull ImageView imageview1,
      @NonNull TextView intructorName, @NonNull TextView labout,
      @NonNull LinearLayout lecturerLinear, @NonNull TextView textdesc,
      @NonNull TextView textview1, @NonNull TextView textviewp, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.circleimageview1 = circleimageview1;
    this.courseTitle = courseTitle;
    this.enrolButton = enrolButton;
    this.imageview1 = imageview1;
    this.intructorName = intructorName;
    this.labout = labout;
    this.lecturerLinear = lecturerLinear;
    this.textdesc = textdesc;
    this.textview1 = textview1;
    this.textviewp = textviewp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true, addView below does it,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early, id still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.circleimageview1;
      // The lookup is generic and the assignment checks the class, so a view with this id that is
      // not a CircleImageView fails with a ClassCastException.
      CircleImageView circleimageview1 = ViewBindings.findChildViewById(rootView, id);
      if (circleimageview1 == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.enrol_button;
      // Must be an AppCompatButton or a subclass of it; a plain Button with this id would fail the
      // same class check.
      AppCompatButton enrolButton = ViewBindings.findChildViewById(rootView, id);
      if (enrolButton == null) {
        break missingId;
      }

      id = R.id.imageview1;
      // R.id.imageview1 is also used in the custom_comm, custom_grid and custom_profile layouts;
      // each binding searches only its own root, so the shared id is unambiguous here.
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.intructor_name;
      TextView intructorName = ViewBindings.findChildViewById(rootView, id);
      if (intructorName == null) {
        break missingId;
      }

      id = R.id.labout;
      TextView labout = ViewBindings.findChildViewById(rootView, id);
      if (labout == null) {
        break missingId;
      }

      id = R.id.lecturer_linear;
      LinearLayout lecturerLinear = ViewBindings.findChildViewById(rootView, id);
      if (lecturerLinear == null) {
        break missingId;
      }

      id = R.id.textdesc;
      TextView textdesc = ViewBindings.findChildViewById(rootView, id);
      if (textdesc == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textviewp;
      TextView textviewp = ViewBindings.findChildViewById(rootView, id);
      if (textviewp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityViewBinding((LinearLayout) rootView, circleimageview1, courseTitle,
          enrolButton, imageview1, intructorName, labout, lecturerLinear, textdesc, textview1,
          textviewp, toolbar);
    }
    // Example: if both textdesc and toolbar are missing, textdesc is checked first, so the message
    // names only textdesc, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
