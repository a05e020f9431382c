/*
 * Binds a layout rooted in a LinearLayoutCompat to a HeadBanner, a RecyclerView and a StateLayout,
 * each found as a descendant by id. inflate creates the view and delegates to bind. bind either
 * returns a binding with all three fields set or throws, naming the first id it could not find.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.nornelor.android.common.widget.HeadBanner;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadBanner headBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout state;

  /**
   * Private; bind is the only caller and guarantees each argument is non-null.
   */
  private FragmentWorkbenchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadBanner headBanner, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.headBanner = headBanner;
    this.recyclerView = recyclerView;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, which
    // bind relies on. The parent only provides layout params.
    View root = inflater.inflate(LayoutRes.fragmentWorkbench, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.headBanner;
      HeadBanner headBanner = (HeadBanner) ViewBindings.findChildViewById(rootView, id);
      if (headBanner == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Here the StateLayout is a child found by id rather than the root. Its absence therefore
      // makes bind fail like any other required view.
      id = IdRes.state;
      StateLayout state = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentWorkbenchBinding((LinearLayoutCompat) rootView, headBanner, recyclerView,
          state);
    }
    // Checks run headBanner, recyclerView, state. With both the banner and the list absent, the
    // message names headBanner's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
