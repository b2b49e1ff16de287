/*
 * Wraps an inflated player-control layout whose root is a ConstraintLayout and holds typed
 * references to fifteen of its child views, from header and icon views to the play, seek and time
 * widgets. Callers either pass a LayoutInflater to inflate, which inflates the layout, optionally
 * attaches it and then hands the root to bind, or call bind directly on a root they already have.
 * bind resolves every view before the constructor runs, so a built instance never holds a null
 * field, and the first lookup that fails aborts with an exception naming that id.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

/**
 * Instances come only from bind, since the constructor is private, and all view references are
 * final and fixed at construction.
 */
public final class ExoControlViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException instead of
   * reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageView crossIm;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final AppCompatTextView exoGoLive;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final ConstraintLayout layoutHeaderView;

  @NonNull
  public final AppCompatImageView toggleInfoIm;

  @NonNull
  public final LinearLayout videoTimeContainer;

  /**
   * Stores the references bind has already checked for null; it does no lookups or checks of its
   * own.
   */
  private ExoControlViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull Barrier barrierRight, @NonNull AppCompatImageView crossIm,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull AppCompatTextView exoGoLive, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageView fullscreen,
      @NonNull AppCompatTextView headerTv, @NonNull ConstraintLayout layoutHeaderView,
      @NonNull AppCompatImageView toggleInfoIm, @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.crossIm = crossIm;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoGoLive = exoGoLive;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fullscreen = fullscreen;
    this.headerTv = headerTv;
    this.layoutHeaderView = layoutHeaderView;
    this.toggleInfoIm = toggleInfoIm;
    this.videoTimeContainer = videoTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ExoControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent, attaches the result only if asked, and binds it.
   */
  @NonNull
  public static ExoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view, so the addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.exo_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child id below rootView in a fixed order and builds the binding only when all
   * fifteen are found; the first absent one stops the search, so later ids are not checked.
   */
  @NonNull
  public static ExoControlViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls to the error path with id
    // still set to the lookup that failed; for example, if the layout lacks exo_rew, the nine
    // earlier lookups succeed, the tenth breaks, and the message ends with the resource name for
    // id/exo_rew.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.cross_im;
      AppCompatImageView crossIm = ViewBindings.findChildViewById(rootView, id);
      if (crossIm == null) {
        break missingId;
      }

      // The duration and position ids come from the media3 ui library's R class rather than the
      // app's, so the layout must use those library ids for these two views.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_go_live;
      AppCompatTextView exoGoLive = ViewBindings.findChildViewById(rootView, id);
      if (exoGoLive == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      ConstraintLayout layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.toggleInfo_im;
      AppCompatImageView toggleInfoIm = ViewBindings.findChildViewById(rootView, id);
      if (toggleInfoIm == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the cast assumes the layout's
      // root is a ConstraintLayout.
      return new ExoControlViewBinding((ConstraintLayout) rootView, barrierLeft, barrierRight,
          crossIm, exoDuration, exoFfwd, exoGoLive, exoPlayPause, exoPosition, exoProgress,
          exoRew, fullscreen, headerTv, layoutHeaderView, toggleInfoIm, videoTimeContainer);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers get either a fully
    // populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
