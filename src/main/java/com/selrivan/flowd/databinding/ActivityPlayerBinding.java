/*
 * Binds the activity_player layout: a LinearLayout root holding a media3 PlayerView, a
 * ProgressBar, two Buttons, six TextViews and a nested LinearLayout. bind checks eleven children
 * in turn and exposes the root a second time as parent. It then returns a holder with twelve
 * public view fields. inflate builds the tree and defers to bind, and callers reach every view
 * through the fields.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cCode;

  @NonNull
  public final TextView commCount;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView likes;

  @NonNull
  public final LinearLayout linearImage;

  /**
   * Holds the same object as rootView and getRoot's result; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textdesc;

  @NonNull
  public final TextView views;

  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView cCode,
      @NonNull TextView commCount, @NonNull Button edit, @NonNull TextView likes,
      @NonNull LinearLayout linearImage, @NonNull LinearLayout parent,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressbar,
      @NonNull Button reviewButton, @NonNull TextView textTitle, @NonNull TextView textdesc,
      @NonNull TextView views) {
    this.rootView = rootView;
    this.cCode = cCode;
    this.commCount = commCount;
    this.edit = edit;
    this.likes = likes;
    this.linearImage = linearImage;
    this.parent = parent;
    this.playerView = playerView;
    this.progressbar = progressbar;
    this.reviewButton = reviewButton;
    this.textTitle = textTitle;
    this.textdesc = textdesc;
    this.views = views;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout. With true, the inflater would return
    // parent, and the cast in bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.cCode;
      TextView cCode = ViewBindings.findChildViewById(rootView, id);
      if (cCode == null) {
        break missingId;
      }

      id = R.id.comm_count;
      TextView commCount = ViewBindings.findChildViewById(rootView, id);
      if (commCount == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      // The id is spelled linear_Image with a capital letter. R.id field names match the layout id
      // exactly, so this spelling must stay in step with the layout.
      id = R.id.linear_Image;
      LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
      if (linearImage == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which searches under it, so it is
      // cast instead. A root that is not a LinearLayout throws ClassCastException here, before
      // playerView and the later views are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      Button reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textdesc;
      TextView textdesc = ViewBindings.findChildViewById(rootView, id);
      if (textdesc == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // parent and the first argument are the same reference. The later arguments must follow the
      // constructor order, since eight of them share the TextView or Button type.
      return new ActivityPlayerBinding((LinearLayout) rootView, cCode, commCount, edit, likes,
          linearImage, parent, playerView, progressbar, reviewButton, textTitle, textdesc, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing lookup in the order above is named. For example, if views and likes
    // are both absent, likes is checked fourth and is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
