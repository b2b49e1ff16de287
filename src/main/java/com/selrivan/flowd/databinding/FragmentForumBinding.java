/*
 * Wraps the inflated forum fragment layout, a FrameLayout root, and exposes five child views: a
 * FloatingActionButton, a ChipGroup, a RecyclerView, a LinearLayout and a WebView. inflate
 * inflates the layout, attaches it to the parent only on request, then calls bind, which resolves
 * all five ids and throws on the first one missing.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentForumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addPost;

  @NonNull
  public final ChipGroup chipCat;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final LinearLayout swipeRefresh;

  @NonNull
  public final WebView webview1;

  private FragmentForumBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addPost, @NonNull ChipGroup chipCat,
      @NonNull RecyclerView recycler1, @NonNull LinearLayout swipeRefresh,
      @NonNull WebView webview1) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.chipCat = chipCat;
    this.recycler1 = recycler1;
    this.swipeRefresh = swipeRefresh;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so it is done once and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up add_post, chip_cat, recycler1, swipe_refresh and webview1 in that order below
   * rootView; if chip_cat is absent, the break leaves id at R.id.chip_cat and the thrown message
   * names it, while the three later ids are never searched.
   */
  @NonNull
  public static FragmentForumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_post;
      FloatingActionButton addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.chip_cat;
      ChipGroup chipCat = ViewBindings.findChildViewById(rootView, id);
      if (chipCat == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      LinearLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // Built only after all five lookups pass; the cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentForumBinding((FrameLayout) rootView, addPost, chipCat, recycler1,
          swipeRefresh, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
