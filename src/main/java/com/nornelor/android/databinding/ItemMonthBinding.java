/*
 * Binds an item layout rooted in a ConstraintLayout to a single month text view. bind reuses the
 * root as itemView and looks up the text view by id, throwing with that id's resource name if it
 * is absent.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatTextView tvMonth;

  private ItemMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull AppCompatTextView tvMonth) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item view, not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(LayoutRes.itemMonth, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    // The root is cast, not looked up, so only a wrong root type can fail here, with
    // ClassCastException.
    int id;
    missingId: {
      id = IdRes.tvMonth;
      AppCompatTextView tvMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // rootView and itemView are passed as the same reference.
      return new ItemMonthBinding((ConstraintLayout) rootView, itemView, tvMonth);
    }
    // tvMonth is the only lookup that can break out, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
