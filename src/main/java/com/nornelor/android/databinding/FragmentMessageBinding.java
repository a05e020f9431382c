/*
 * Binds a layout whose root is a LinearLayoutCompat to typed references for a scan image, a title
 * bar, a TabLayout and a ViewPager2. Both inflate overloads end in bind. bind resolves each child
 * once and passes them to the private constructor. A caller therefore gets either a binding with
 * every field filled or a NullPointerException naming the first view that could not be found.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabMessage;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every argument
   * before calling it.
   */
  private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivScan, @NonNull RelativeLayout rlTitleBar,
      @NonNull TabLayout tabMessage, @NonNull ViewPager2 vpMessage) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.rlTitleBar = rlTitleBar;
    this.tabMessage = tabMessage;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the new view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new view itself rather than the
    // parent, and that view is what bind needs. A given parent only supplies layout params;
    // attaching happens by hand below.
    View root = inflater.inflate(LayoutRes.fragmentMessage, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.ivScan;
      // A null result means no descendant of rootView has this id. A view that has the id but a
      // different class throws ClassCastException here instead.
      AppCompatImageView ivScan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = IdRes.rlTitleBar;
      RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = IdRes.tabMessage;
      TabLayout tabMessage = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = IdRes.vpMessage;
      ViewPager2 vpMessage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // This cast requires the inflated layout's top view to be a LinearLayoutCompat.
      return new FragmentMessageBinding((LinearLayoutCompat) rootView, ivScan, rlTitleBar,
          tabMessage, vpMessage);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with
    // rlTitleBar and vpMessage both absent, rlTitleBar is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
