/*
 * Binds the custom_grid layout: a LinearLayout root holding an ImageView, a nested LinearLayout
 * and two TextViews. inflate inflates the layout and passes its root to bind. bind checks each id
 * in order, throws at the first that is absent, and otherwise returns an instance holding the four
 * references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class CustomGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other root class fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textviewp;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private CustomGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview1,
      @NonNull LinearLayout linear1, @NonNull TextView textview1, @NonNull TextView textviewp) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.linear1 = linear1;
    this.textview1 = textview1;
    this.textviewp = textviewp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root the parent's layout params without
    // adding it; when attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGridBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.imageview1;
      // The assignment checks the class of the found view, so an id match of the wrong type throws
      // a ClassCastException.
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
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

      return new CustomGridBinding((LinearLayout) rootView, imageview1, linear1, textview1,
          textviewp);
    }
    // Only the first missing id in lookup order is reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
