/*
 * Binds the punch attendance layout: an avatar, a container layout, a schedule RecyclerView and
 * five text views found under a LinearLayoutCompat root, with the root itself also exposed as
 * state. inflate creates the view tree and hands it to bind. bind resolves the children in
 * declaration order, and a single missing one aborts with an exception naming its ID, so every
 * field of a returned binding is set.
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

import app.di.IdRes;
import app.di.LayoutRes;

public final class FragmentAttendancePunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llAttendanceContainer;

  @NonNull
  public final RecyclerView rvSchedule;

  /**
   * Unlike the StateLayout fields in the other attendance bindings, this field is a
   * LinearLayoutCompat and is the root view itself.
   */
  @NonNull
  public final LinearLayoutCompat state;

  @NonNull
  public final AppCompatTextView tvAttendanceMethod;

  @NonNull
  public final AppCompatTextView tvAttendanceStatus;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScheduleName;

  private FragmentAttendancePunchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayoutCompat llAttendanceContainer,
      @NonNull RecyclerView rvSchedule, @NonNull LinearLayoutCompat state,
      @NonNull AppCompatTextView tvAttendanceMethod,
      @NonNull AppCompatTextView tvAttendanceStatus,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvScheduleName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAttendanceContainer = llAttendanceContainer;
    this.rvSchedule = rvSchedule;
    this.state = state;
    this.tvAttendanceMethod = tvAttendanceMethod;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvCurrentTime = tvCurrentTime;
    this.tvName = tvName;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendancePunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendancePunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and returns the
    // layout root. Adding to parent is then done here, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragmentAttendancePunch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendancePunchBinding bind(@NonNull View rootView) {
    // id tracks the view being searched. For example, if tvCurrentTime is missing, the lookups
    // before it pass, id becomes IdRes.tvCurrentTime, and the break sends that ID to
    // getResourceName for the message.
    int id;
    missingId: {
      id = IdRes.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.llAttendanceContainer;
      LinearLayoutCompat llAttendanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceContainer == null) {
        break missingId;
      }

      id = IdRes.rvSchedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      // state is the root cast, not a search, so it cannot break out and leaves id unchanged.
      // state and getRoot() return the same object. A root of another type throws
      // ClassCastException here, before the text views are searched.
      LinearLayoutCompat state = (LinearLayoutCompat) rootView;

      id = IdRes.tvAttendanceMethod;
      AppCompatTextView tvAttendanceMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceMethod == null) {
        break missingId;
      }

      id = IdRes.tvAttendanceStatus;
      AppCompatTextView tvAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceStatus == null) {
        break missingId;
      }

      id = IdRes.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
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

      return new FragmentAttendancePunchBinding((LinearLayoutCompat) rootView, ivAvatar,
          llAttendanceContainer, rvSchedule, state, tvAttendanceMethod, tvAttendanceStatus,
          tvCurrentTime, tvName, tvScheduleName);
    }
    // Converting the ID to its resource name gives the message a readable view name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
