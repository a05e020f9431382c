/*
 * Binds an item layout rooted in a LinearLayoutCompat to an icon, a count text and a name text.
 * bind reuses the root as itemView, then finds the three children in a fixed sequence. The first
 * one missing stops the search and is named in the thrown exception. The constructor runs only
 * when all three were found.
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

public final class ItemMessagePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, set from a cast of the root rather than by id.
   */
  @NonNull
  public final LinearLayoutCompat itemView;

  @NonNull
  public final AppCompatImageView ivMessagePanelIcon;

  @NonNull
  public final AppCompatTextView tvMessageCount;

  @NonNull
  public final AppCompatTextView tvMessagePanelName;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private ItemMessagePanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemView, @NonNull AppCompatImageView ivMessagePanelIcon,
      @NonNull AppCompatTextView tvMessageCount, @NonNull AppCompatTextView tvMessagePanelName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivMessagePanelIcon = ivMessagePanelIcon;
    this.tvMessageCount = tvMessageCount;
    this.tvMessagePanelName = tvMessagePanelName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the item comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item view itself, which is what bind must
    // receive.
    View root = inflater.inflate(LayoutRes.itemMessagePanel, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    LinearLayoutCompat itemView = (LinearLayoutCompat) rootView;

    // The root cast above needs no id check but throws ClassCastException if the root is not a
    // LinearLayoutCompat, before any child is looked up.
    int id;
    missingId: {
      id = IdRes.ivMessagePanelIcon;
      // findChildViewById searches the root's descendants. A null result sends control straight to
      // the throw after the block.
      AppCompatImageView ivMessagePanelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePanelIcon == null) {
        break missingId;
      }

      id = IdRes.tvMessageCount;
      AppCompatTextView tvMessageCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = IdRes.tvMessagePanelName;
      AppCompatTextView tvMessagePanelName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePanelName == null) {
        break missingId;
      }

      // All three lookups succeeded here, so every @NonNull field receives a real view.
      return new ItemMessagePanelBinding((LinearLayoutCompat) rootView, itemView,
          ivMessagePanelIcon, tvMessageCount, tvMessagePanelName);
    }
    // Order is icon, count, name. If the count and name views are both absent but the icon exists,
    // id holds tvMessageCount's id and that is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
