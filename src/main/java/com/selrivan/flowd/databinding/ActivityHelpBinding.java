/*
 * Binds the activity_help layout: a LinearLayout root with a toolbar, a ScrollView, a ListView, a
 * WebView and an inner LinearLayout. inflate produces the tree. bind looks up each of the five
 * views by id and builds the holder only if every one is found. Callers then reach each view
 * through the public fields without further lookups.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview2;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final ScrollView scrollview1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview1;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ListView listview2,
      @NonNull LinearLayout mainLinear, @NonNull ScrollView scrollview1,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.listview2 = listview2;
    this.mainLinear = mainLinear;
    this.scrollview1 = scrollview1;
    this.toolbar = toolbar;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stands alone until the caller adds
    // it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups stop at the first absent view, so the exception names only that one. For example, if
    // both scrollview1 and webview1 are absent, the message ends with id/scrollview1, because
    // scrollview1 is checked third and webview1 fifth.
    missingId: {
      id = R.id.listview2;
      ListView listview2 = ViewBindings.findChildViewById(rootView, id);
      if (listview2 == null) {
        break missingId;
      }

      id = R.id.main_linear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.scrollview1;
      ScrollView scrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // Each argument here was null-checked above, which is what lets the fields carry @NonNull.
      return new ActivityHelpBinding((LinearLayout) rootView, listview2, mainLinear, scrollview1,
          toolbar, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and callers that catch it see the resource
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
