/*
 * Binds the activity_home layout, whose root is a DrawerLayout holding a NavigationView, a
 * toolbar, a BottomNavigationView, a ViewPager2 and three ImageViews. bind checks the seven child
 * views in turn and returns a holder with eight public references, one of which, drawer, is the
 * root itself. inflate only creates the tree and defers to bind. Because the root is exposed
 * twice, getRoot and drawer return the same object.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivan.flowd.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnavigation1;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than finding it by
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager1;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomnavigation1, @NonNull DrawerLayout drawer,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull NavigationView navView, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewpager1) {
    this.rootView = rootView;
    this.bottomnavigation1 = bottomnavigation1;
    this.drawer = drawer;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.navView = navView;
    this.toolbar = toolbar;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root layout params of the parent's type.
    // Passing false keeps the inflater from attaching, so root is the DrawerLayout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bottomnavigation1;
      BottomNavigationView bottomnavigation1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigation1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found that way and
      // is cast instead. A root that is not a DrawerLayout throws ClassCastException here, before
      // the remaining lookups run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager1;
      ViewPager2 viewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager1 == null) {
        break missingId;
      }

      // rootView and drawer receive the same reference, so the constructor's first two
      // DrawerLayout parameters match.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomnavigation1, drawer, imageview1,
          imageview2, imageview3, navView, toolbar, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
