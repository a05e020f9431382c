/*
 * Binds a report item rooted in a LinearLayoutCompat to a title and a value text view, both found
 * by id. inflate builds the view and delegates to bind. bind returns a binding with both fields
 * set, or throws naming the first text view that is absent.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvReportItemTitle;

  @NonNull
  public final AppCompatTextView tvReportItemValue;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private ItemReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvReportItemTitle, @NonNull AppCompatTextView tvReportItemValue) {
    this.rootView = rootView;
    this.tvReportItemTitle = tvReportItemTitle;
    this.tvReportItemValue = tvReportItemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the item view itself, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(LayoutRes.itemReport, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.tvReportItemTitle;
      // A null result means no descendant of the root has this id. A view with the id but a
      // different class throws ClassCastException.
      AppCompatTextView tvReportItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportItemTitle == null) {
        break missingId;
      }

      id = IdRes.tvReportItemValue;
      AppCompatTextView tvReportItemValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportItemValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemReportBinding((LinearLayoutCompat) rootView, tvReportItemTitle,
          tvReportItemValue);
    }
    // The title is checked before the value, so when both are absent the message names
    // tvReportItemTitle's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
