/*
 * Wraps a layout with no bound children, so the binding holds only its LinearLayoutCompat root.
 * inflate builds the view and calls bind, which checks for null and casts.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutRes;

public final class FragmentEmptyAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentEmptyAttendanceBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragmentEmptyAttendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyAttendanceBinding bind(@NonNull View rootView) {
    // This check is needed because nothing else here rejects null. The cast passes null through
    // and would yield a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat throws ClassCastException.
    return new FragmentEmptyAttendanceBinding((LinearLayoutCompat) rootView);
  }
}
