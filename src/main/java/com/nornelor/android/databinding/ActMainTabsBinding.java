/*
 * Holds the two views of the main tabs layout, each looked up once by id, so callers reach them as
 * fields. inflate always builds the layout detached and attaches it by hand if asked. bind checks
 * the required views in turn and fails on the first one that is missing.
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

import cn.dordano.base.widget.tablayout.CommonTabLayout;
import com.nornelor.android.R;

/**
 * Binds act_main_tabs, the main screen of .main.MainAct: the pages above a CommonTabLayout.
 */
public final class ActMainTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActMainTabsBinding(@NonNull LinearLayoutCompat rootView, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, so the root returned is the layout's own root and never the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainTabsBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error below names the first one that was
    // missing.
    int id = R.id.tabLayout;
    CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        // The cast requires the view passed to bind to be a LinearLayoutCompat, otherwise a
        // ClassCastException is thrown.
        return new ActMainTabsBinding((LinearLayoutCompat) rootView, tabLayout, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
