/*
 * Binds the monthly attendance report layout: an avatar image, two RecyclerViews, a StateLayout
 * and three text views under a LinearLayoutCompat root. Construction goes only through inflate or
 * bind. bind looks up the seven children in a fixed order and stops at the first one it cannot
 * find, throwing with that view's resource name. Otherwise it passes all seven to the private
 * constructor, so each looked-up field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;

import app.di.IdRes;
import app.di.LayoutRes;

public final class FragmentAttendanceMonthlyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScheduleName;

  @NonNull
  public final AppCompatTextView tvYear;

  private FragmentAttendanceMonthlyReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull RecyclerView rvMonth,
      @NonNull RecyclerView rvReport, @NonNull StateLayout state,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvScheduleName,
      @NonNull AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvMonth = rvMonth;
    this.rvReport = rvReport;
    this.state = state;
    this.tvName = tvName;
    this.tvScheduleName = tvScheduleName;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only contributes layout params and the returned
    // view is the layout root that bind casts. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.fragmentAttendanceMonthlyReport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceMonthlyReportBinding bind(@NonNull View rootView) {
    // id is written before each search, so on a break it names the missing view. For example, with
    // rvReport absent, ivAvatar and rvMonth are found, id is set to IdRes.rvReport, the search
    // returns null, and the exception reports rvReport's resource name.
    int id;
    missingId: {
      id = IdRes.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = IdRes.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = IdRes.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = IdRes.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tvScheduleName;
      AppCompatTextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = IdRes.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentAttendanceMonthlyReportBinding((LinearLayoutCompat) rootView, ivAvatar,
          rvMonth, rvReport, state, tvName, tvScheduleName, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
