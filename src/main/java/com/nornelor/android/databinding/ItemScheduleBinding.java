/*
 * Gives typed access to the views of the item_schedule layout: a LinearLayoutCompat root and two
 * AppCompatTextView children. Both inflate overloads end in bind, which looks up each child by id
 * and only then calls the private constructor, so every instance holds views that were found.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemScheduleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvPunchResult;

  public final AppCompatTextView tvScheduleRuleName;

  private ItemScheduleBinding(LinearLayoutCompat rootView, AppCompatTextView tvPunchResult,
      AppCompatTextView tvScheduleRuleName) {
    this.rootView = rootView;
    this.tvPunchResult = tvPunchResult;
    this.tvScheduleRuleName = tvScheduleRuleName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(LayoutRes.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_punch_result;
      AppCompatTextView tvPunchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchResult == null) {
        break missingId;
      }

      id = IdRes.tv_schedule_rule_name;
      AppCompatTextView tvScheduleRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRuleName == null) {
        break missingId;
      }

      return new ItemScheduleBinding((LinearLayoutCompat) rootView, tvPunchResult, tvScheduleRuleName);
    }
    // This is reached only through break, and id still holds the lookup that failed, so the
    // message names that child's resource. A root that is not a LinearLayoutCompat passes the
    // lookups but fails at the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
