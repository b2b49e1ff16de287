/*
 * Binds the announcement layout to final fields: app bar, toolbar, title and body text, a link
 * button, an image and a JzvdStd video player. Inflate inflates the layout and hands the root to
 * bind. Bind checks six children in a fixed order and throws on the first one missing, and it
 * takes the coordinator from the root itself.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import cn.jzvd.JzvdStd;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * Same object as coordinator. It is kept separately so that getRoot can return it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView postBody;

  @NonNull
  public final MaterialButton postLink;

  @NonNull
  public final ImageView postPics;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A JzvdStd video player view from the cn.jzvd library. Like the other fields, it must exist in
   * the layout or bind throws.
   */
  @NonNull
  public final JzvdStd webplayer;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ActivityAnnouncementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView postBody, @NonNull MaterialButton postLink, @NonNull ImageView postPics,
      @NonNull TextView postTitle, @NonNull MaterialToolbar toolbar, @NonNull JzvdStd webplayer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.postBody = postBody;
    this.postLink = postLink;
    this.postPics = postPics;
    this.postTitle = postTitle;
    this.toolbar = toolbar;
    this.webplayer = webplayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params of the right type. Attaching
    // is left to addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself serves as the coordinator, so a root that is not a CoordinatorLayout fails
      // this cast before any further lookup.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.post_body;
      TextView postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.post_link;
      MaterialButton postLink = ViewBindings.findChildViewById(rootView, id);
      if (postLink == null) {
        break missingId;
      }

      id = R.id.post_pics;
      ImageView postPics = ViewBindings.findChildViewById(rootView, id);
      if (postPics == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all six children were found.
      id = R.id.webplayer;
      JzvdStd webplayer = ViewBindings.findChildViewById(rootView, id);
      if (webplayer == null) {
        break missingId;
      }

      return new ActivityAnnouncementBinding((CoordinatorLayout) rootView, appbar, coordinator,
          postBody, postLink, postPics, postTitle, toolbar, webplayer);
    }
    // Converts the numeric id into its full name, such as com.selrivan.flowd:id/webplayer, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
