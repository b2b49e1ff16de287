/*
 * Holds typed references to the views of the customv layout: a LinearLayout root with three
 * images, four text views and an inner linear1 row. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each child by id and builds the binding only when all eight
 * exist; otherwise it throws a NullPointerException naming the first id it could not find. The
 * public fields are final, so a binding always points at the views it was built with.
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

public final class CustomvBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to LinearLayout, so a layout with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imgCom;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView tcomm;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tlikes;

  private CustomvBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview1,
      @NonNull ImageView imgCom, @NonNull ImageView imgLike, @NonNull LinearLayout linear1,
      @NonNull TextView tcomm, @NonNull TextView textview1, @NonNull TextView textview2,
      @NonNull TextView tlikes) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imgCom = imgCom;
    this.imgLike = imgLike;
    this.linear1 = linear1;
    this.tcomm = tcomm;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tlikes = tlikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static CustomvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in field order. If both imgCom and tlikes are absent, the message names imgCom
    // because it is reached first. getResourceName turns that int id into its full resource name
    // for the text.
    missingId: {
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imgCom;
      ImageView imgCom = ViewBindings.findChildViewById(rootView, id);
      if (imgCom == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.tcomm;
      TextView tcomm = ViewBindings.findChildViewById(rootView, id);
      if (tcomm == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tlikes;
      TextView tlikes = ViewBindings.findChildViewById(rootView, id);
      if (tlikes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new CustomvBinding((LinearLayout) rootView, imageview1, imgCom, imgLike, linear1,
          tcomm, textview1, textview2, tlikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
