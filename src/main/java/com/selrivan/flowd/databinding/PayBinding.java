/*
 * Binds the pay layout, whose LinearLayout root holds a Material toolbar, a progress bar and a
 * WebView. inflate builds the layout and passes the root to bind. bind finds the three children by
 * id, in the order progressbar1, toolbar, webview1, and returns the binding only if each exists;
 * otherwise a NullPointerException names the first one missing.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class PayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview1;

  private PayBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar1,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.progressbar1 = progressbar1;
    this.toolbar = toolbar;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater. attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.progressbar1;
      ProgressBar progressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar1 == null) {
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

      // The root cast assumes a LinearLayout root and throws a ClassCastException otherwise.
      return new PayBinding((LinearLayout) rootView, progressbar1, toolbar, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
