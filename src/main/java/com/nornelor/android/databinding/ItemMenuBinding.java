/*
 * Binds an item layout rooted in a LinearLayoutCompat to an icon image and a label text. bind
 * exposes the root twice, through getRoot and as itemView. It then looks up the two children by id
 * and throws with the resource name of the first one that is absent, so no binding is built with a
 * null field.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same reference as rootView, reachable as a public field.
   */
  @NonNull
  public final LinearLayoutCompat itemView;

  @NonNull
  public final AppCompatImageView ivMenuIcon;

  @NonNull
  public final AppCompatTextView tvMenu;

  private ItemMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemView, @NonNull AppCompatImageView ivMenuIcon,
      @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item view itself, not the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutRes.itemMenu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    LinearLayoutCompat itemView = (LinearLayoutCompat) rootView;

    // itemView comes from casting the root, not from a lookup, so it needs no null check. A root
    // of another type throws ClassCastException before any child is searched.
    int id;
    missingId: {
      id = IdRes.ivMenuIcon;
      AppCompatImageView ivMenuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = IdRes.tvMenu;
      AppCompatTextView tvMenu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // itemView and the root argument are the same object, cast twice.
      return new ItemMenuBinding((LinearLayoutCompat) rootView, itemView, ivMenuIcon, tvMenu);
    }
    // id holds ivMenuIcon's id if the icon is absent, and tvMenu's id only when the icon was found
    // but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
