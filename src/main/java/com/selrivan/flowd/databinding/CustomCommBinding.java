/*
 * Gives typed access to the seventeen views of the custom_comm layout, which sits under a
 * LinearLayout root: four LinearLayouts, two FrameLayouts, two ImageViews and eight TextViews.
 * inflate inflates the layout and hands the root to bind. bind looks up every id in declaration
 * order and stops with a NullPointerException at the first missing one. When every lookup
 * succeeds, it builds one instance whose final fields all point into that single view tree.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class CustomCommBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given root to LinearLayout, so a different
   * root class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answr;

  @NonNull
  public final LinearLayout answrx;

  @NonNull
  public final LinearLayout away;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout self;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview8;

  /**
   * Private, and reached only at the end of bind, so all seventeen fields are always non-null.
   */
  private CustomCommBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answr,
      @NonNull LinearLayout answrx, @NonNull LinearLayout away, @NonNull FrameLayout frame1,
      @NonNull FrameLayout frame2, @NonNull ImageView imageview1, @NonNull ImageView imageview2,
      @NonNull LinearLayout linear1, @NonNull LinearLayout self, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textview4,
      @NonNull TextView textview5, @NonNull TextView textview6, @NonNull TextView textview7,
      @NonNull TextView textview8) {
    this.rootView = rootView;
    this.answr = answr;
    this.answrx = answrx;
    this.away = away;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.linear1 = linear1;
    this.self = self;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.textview8 = textview8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed by bind's cast.
    return rootView;
  }

  @NonNull
  public static CustomCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets the parent's layout params but is not
    // added, leaving the caller to add it later; with true, addView below adds it, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCommBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.answr;
      // Each lookup searches only the views under this root, so the same id elsewhere in the app
      // is never matched by mistake.
      LinearLayout answr = ViewBindings.findChildViewById(rootView, id);
      if (answr == null) {
        break missingId;
      }

      id = R.id.answrx;
      LinearLayout answrx = ViewBindings.findChildViewById(rootView, id);
      if (answrx == null) {
        break missingId;
      }

      id = R.id.away;
      LinearLayout away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.frame1;
      // Assigning to FrameLayout checks the class, so a view with this id of another type fails
      // with a ClassCastException at this line rather than at first use.
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.imageview1;
      // R.id.imageview1 and R.id.textview1 also appear in other layouts; ids are shared app-wide,
      // but the expected class and the search scope belong to this binding alone.
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.self;
      LinearLayout self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.textview1;
      // The eight text lookups run from textview1 to textview8; for example, if textview3 and
      // textview8 are both absent, the search ends at textview3.
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      TextView textview6 = ViewBindings.findChildViewById(rootView, id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = ViewBindings.findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview8;
      TextView textview8 = ViewBindings.findChildViewById(rootView, id);
      if (textview8 == null) {
        break missingId;
      }

      return new CustomCommBinding((LinearLayout) rootView, answr, answrx, away, frame1, frame2,
          imageview1, imageview2, linear1, self, textview1, textview2, textview3, textview4,
          textview5, textview6, textview7, textview8);
    }
    // getResourceName expands the integer id into its package:id/name form, so the message names
    // the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
