/*
 * Binds the activity_forum_post layout: a LinearLayout root with an EditText for the post body and
 * a Button. inflate creates the tree and passes it to bind. bind fetches the two children in order
 * and returns a holder whose references are final and set once. A binding therefore stays tied to
 * the tree it was built from.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class ActivityForumPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText postBody;

  @NonNull
  public final Button postBtn;

  private ActivityForumPostBinding(@NonNull LinearLayout rootView, @NonNull EditText postBody,
      @NonNull Button postBtn) {
    this.rootView = rootView;
    this.postBody = postBody;
    this.postBtn = postBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forum_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Checks run in field order, so if both views are absent only post_body is reported, for
    // example as com.selrivan.flowd:id/post_body in the exception message.
    missingId: {
      id = R.id.post_body;
      EditText postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.post_btn;
      Button postBtn = ViewBindings.findChildViewById(rootView, id);
      if (postBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityForumPostBinding((LinearLayout) rootView, postBody, postBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
