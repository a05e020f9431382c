/*
 * Wraps a layout whose root is a single AppCompatTextView. There are no children to look up, so
 * bind only checks for null and casts, and it has no missing-ID path.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutRes;

public final class AttendanceFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView footer;

  private AttendanceFooterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.attendanceFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFooterBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts, which accept null, and produce a
    // binding with null fields. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // footer and the root are the same text view, so getRoot() and footer return one object.
    AppCompatTextView footer = (AppCompatTextView) rootView;

    return new AttendanceFooterBinding((AppCompatTextView) rootView, footer);
  }
}
