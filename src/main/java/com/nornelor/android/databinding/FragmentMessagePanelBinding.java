/*
 * Binds a layout whose root is a PageRefreshLayout holding a RecyclerView. inflate builds the view
 * and calls bind. bind reuses the root as the refresh field and looks up only the list by id,
 * throwing with that id's resource name if the list is absent.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessagePanelBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMessagePanel;

  private FragmentMessagePanelBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvMessagePanel) {
    this.rootView = rootView;
    // refresh and rootView are the same object, because bind casts the root rather than searching
    // for a child.
    this.refresh = refresh;
    this.rvMessagePanel = rvMessagePanel;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view instead of the parent, which is what
    // bind must receive. A non-null parent only contributes layout params.
    View root = inflater.inflate(LayoutRes.fragmentMessagePanel, parent, false);
    // Callers passing true must also pass a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagePanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    PageRefreshLayout refresh = (PageRefreshLayout) rootView;

    // The root is taken by cast, not by id, so it can never trigger the missing-view message. A
    // root of another type fails on that cast with ClassCastException.
    int id;
    missingId: {
      id = IdRes.rvMessagePanel;
      RecyclerView rvMessagePanel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessagePanel == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so both fields hold the same
      // reference.
      return new FragmentMessagePanelBinding((PageRefreshLayout) rootView, refresh, rvMessagePanel);
    }
    // Only rvMessagePanel can break out, so the message always names its id, turned into a full
    // resource name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
