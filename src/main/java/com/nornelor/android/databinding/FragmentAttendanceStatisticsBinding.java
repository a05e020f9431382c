/*
 * Binds the attendance statistics layout, whose root is a NestedScrollView holding a CalendarView,
 * an avatar, a record RecyclerView, a StateLayout and four text views. inflate builds the view
 * tree and calls bind. bind searches the eight children in order and constructs the binding only
 * when every one was found. Otherwise it throws with the name of the first ID it could not
 * resolve.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.calendarview.CalendarView;

import com.drake.statelayout.StateLayout;

import app.di.IdRes;
import app.di.LayoutRes;

public final class FragmentAttendanceStatisticsBinding implements ViewBinding {
  /**
   * getRoot() is declared with NestedScrollView as its return type, so callers get the scroll view
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RecyclerView rvAttendanceRecord;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final AppCompatTextView tvBackToday;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScheduleName;

  @NonNull
  public final AppCompatTextView tvYearMonth;

  private FragmentAttendanceStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivAvatar,
      @NonNull RecyclerView rvAttendanceRecord, @NonNull StateLayout state,
      @NonNull AppCompatTextView tvBackToday, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvScheduleName, @NonNull AppCompatTextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivAvatar = ivAvatar;
    this.rvAttendanceRecord = rvAttendanceRecord;
    this.state = state;
    this.tvBackToday = tvBackToday;
    this.tvName = tvName;
    this.tvScheduleName = tvScheduleName;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the scroll view itself, then
    // attaches it by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragmentAttendanceStatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceStatisticsBinding bind(@NonNull View rootView) {
    // Lookups run in field order and each sets id first. For example, a layout lacking tvBackToday
    // passes the first four lookups, breaks with id = IdRes.tvBackToday, and the exception carries
    // that resource's name.
    int id;
    missingId: {
      id = IdRes.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = IdRes.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.rvAttendanceRecord;
      RecyclerView rvAttendanceRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceRecord == null) {
        break missingId;
      }

      id = IdRes.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = IdRes.tvBackToday;
      AppCompatTextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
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

      id = IdRes.tvYearMonth;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Since the children were already
      // found, a wrong root type shows up as ClassCastException only at this point.
      return new FragmentAttendanceStatisticsBinding((NestedScrollView) rootView, calendarView,
          ivAvatar, rvAttendanceRecord, state, tvBackToday, tvName, tvScheduleName, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException because a required field could not be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
