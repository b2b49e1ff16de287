/*
 * Wraps the inflated home fragment layout, a RelativeLayout root, and exposes eight child views: a
 * NestedScrollView, a LinearLayout, a ProgressBar, two RecyclerViews and three TextViews. inflate
 * inflates the layout, attaches it only when asked, and passes the root to bind. bind resolves all
 * eight ids in order and throws with the first missing id's name, so a returned binding never
 * holds a null view.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView allcourses;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final LinearLayout linearAnnounce;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView textSuggest;

  @NonNull
  public final TextView textSuggest2;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView allcourses, @NonNull TextView announceText,
      @NonNull LinearLayout linearAnnounce, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
      @NonNull TextView textSuggest, @NonNull TextView textSuggest2) {
    this.rootView = rootView;
    this.allcourses = allcourses;
    this.announceText = announceText;
    this.linearAnnounce = linearAnnounce;
    this.progressbar = progressbar;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.textSuggest = textSuggest;
    this.textSuggest2 = textSuggest2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, leaving the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // addView below then attaches it once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView's children, so ids such as progressbar or recyclerview1 that
   * other layouts also use resolve to views in this tree only. If textSuggest2 is the only missing
   * view, the first seven lookups succeed, the eighth breaks with id at R.id.textSuggest2, and
   * that name appears in the exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allcourses;
      NestedScrollView allcourses = ViewBindings.findChildViewById(rootView, id);
      if (allcourses == null) {
        break missingId;
      }

      id = R.id.announce_text;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.linear_announce;
      LinearLayout linearAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (linearAnnounce == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.textSuggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      id = R.id.textSuggest2;
      TextView textSuggest2 = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest2 == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast assumes a RelativeLayout root.
      return new FragmentHomeBinding((RelativeLayout) rootView, allcourses, announceText,
          linearAnnounce, progressbar, recyclerview1, recyclerview2, textSuggest, textSuggest2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
