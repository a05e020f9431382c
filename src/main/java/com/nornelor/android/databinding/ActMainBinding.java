/*
 * Binds the main screen layout: a TabLayout and a ViewPager2 found under a LinearLayoutCompat
 * root, with the root itself also exposed as container. inflate produces the view and delegates to
 * bind, which fails with an exception naming the first missing ID.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.di.IdRes;
import app.di.LayoutRes;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout bottomNav;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ViewPager2 fragmentContainer;

  private ActMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout bottomNav,
      @NonNull LinearLayoutCompat container, @NonNull ViewPager2 fragmentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.actMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.bottomNav;
      TabLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The container field is the root view itself, taken by a cast instead of a lookup, so
      // container and getRoot() return the same object. This step cannot break out and does not
      // touch id. A root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = IdRes.fragmentContainer;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActMainBinding((LinearLayoutCompat) rootView, bottomNav, container,
          fragmentContainer);
    }
    // id still holds the ID of the lookup that failed, which is either bottomNav or
    // fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
