/*
 * Binds a block layout rooted in a LinearLayoutCompat to a nested RecyclerView and a title text
 * view. inflate builds the view tree and bind resolves both children by id. A binding is returned
 * only when both are present; otherwise a NullPointerException names the one that is missing.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView tvBlockName;

  /**
   * Reachable only from bind, after both lookups have succeeded.
   */
  private ItemMenuBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvMenu, @NonNull AppCompatTextView tvBlockName) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvBlockName = tvBlockName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the block view rather than the parent. Any attaching
    // happens below.
    View root = inflater.inflate(LayoutRes.itemMenuBlock, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.rvMenu;
      // null means no descendant of the root has this id. A view with the id but a different class
      // throws ClassCastException instead.
      RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = IdRes.tvBlockName;
      AppCompatTextView tvBlockName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayoutCompat for this cast to succeed.
      return new ItemMenuBlockBinding((LinearLayoutCompat) rootView, rvMenu, tvBlockName);
    }
    // rvMenu is checked first, so if both children are absent the message names rvMenu's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
