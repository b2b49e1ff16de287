/*
 * Binds the comment screen layout to twenty-one typed view fields plus the root. These include a
 * list, a text input, a post button, image views and several LinearLayouts. Bind looks up twenty
 * children by id in a fixed order and reuses the root as the coordinator. If a child is missing,
 * it throws a NullPointerException naming the first absent id. Inflate inflates the layout and
 * delegates to bind.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds only references found once at bind time. It does no lookups later, so views added
 * afterwards are not reflected here.
 */
public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers pass it to setContentView or add it to a container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final ImageView close;

  /**
   * Refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout dividerKin;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear5x;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final ImageView pickedImage;

  @NonNull
  public final ImageButton post;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final LinearLayout suggested;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private and takes twenty-two parameters in a fixed order. bind must pass
   * them in exactly this sequence, or same-typed views such as the LinearLayouts would silently
   * land in the wrong fields.
   */
  private ActivityCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView attach, @NonNull ProgressBar bar,
      @NonNull ImageView close, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout dividerKin, @NonNull EditText edittext1, @NonNull LinearLayout linear10,
      @NonNull LinearLayout linear11, @NonNull LinearLayout linear13,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linear5x, @NonNull LinearLayout linear6,
      @NonNull LinearLayout linear7, @NonNull ImageView pickedImage, @NonNull ImageButton post,
      @NonNull RecyclerView recycler1, @NonNull LinearLayout suggested,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attach = attach;
    this.bar = bar;
    this.close = close;
    this.coordinator = coordinator;
    this.dividerKin = dividerKin;
    this.edittext1 = edittext1;
    this.linear10 = linear10;
    this.linear11 = linear11;
    this.linear13 = linear13;
    this.linear5 = linear5;
    this.linear5x = linear5x;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.pickedImage = pickedImage;
    this.post = post;
    this.recycler1 = recycler1;
    this.suggested = suggested;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Always the CoordinatorLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes such as the root's layout_width are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the layout params. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in the order written, so when several views are missing the exception names the
    // first of them in this sequence.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and never matches rootView itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attach;
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The coordinator is not looked up. It is the root cast to CoordinatorLayout, which throws
      // ClassCastException if the layout's root has another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.divider_kin;
      LinearLayout dividerKin = ViewBindings.findChildViewById(rootView, id);
      if (dividerKin == null) {
        break missingId;
      }

      id = R.id.edittext1;
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.linear10;
      LinearLayout linear10 = ViewBindings.findChildViewById(rootView, id);
      if (linear10 == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = ViewBindings.findChildViewById(rootView, id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.linear13;
      LinearLayout linear13 = ViewBindings.findChildViewById(rootView, id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear5x;
      LinearLayout linear5x = ViewBindings.findChildViewById(rootView, id);
      if (linear5x == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.pickedImage;
      ImageView pickedImage = ViewBindings.findChildViewById(rootView, id);
      if (pickedImage == null) {
        break missingId;
      }

      id = R.id.post;
      ImageButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // Only the RecyclerView is bound here. Adapter and layout manager must be set by the caller.
      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.suggested;
      LinearLayout suggested = ViewBindings.findChildViewById(rootView, id);
      if (suggested == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again to fill rootView,
      // so rootView and coordinator end up being the same object.
      return new ActivityCommentBinding((CoordinatorLayout) rootView, appbar, attach, bar, close,
          coordinator, dividerKin, edittext1, linear10, linear11, linear13, linear5, linear5x,
          linear6, linear7, pickedImage, post, recycler1, suggested, textview1, textview2, toolbar);
    }
    // getResourceName turns the id into its full form. For example, a missing post button yields
    // "Missing required view with ID: com.selrivan.flowd:id/post".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
