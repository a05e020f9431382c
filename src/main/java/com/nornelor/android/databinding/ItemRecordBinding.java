/*
 * Binds a record item rooted in a LinearLayoutCompat to five text views. Both inflate overloads
 * create the view and pass it to bind, which finds each text view by id in a fixed sequence.
 * Construction happens only after all five are found. Otherwise the first absent id is named in a
 * NullPointerException and no binding is returned.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvRecordHandleException;

  @NonNull
  public final AppCompatTextView tvRecordPlace;

  @NonNull
  public final AppCompatTextView tvRecordRemark;

  @NonNull
  public final AppCompatTextView tvRecordStatus;

  @NonNull
  public final AppCompatTextView tvRecordTime;

  /**
   * Private; bind calls it only after every lookup returned a view.
   */
  private ItemRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvRecordHandleException, @NonNull AppCompatTextView tvRecordPlace,
      @NonNull AppCompatTextView tvRecordRemark, @NonNull AppCompatTextView tvRecordStatus,
      @NonNull AppCompatTextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordHandleException = tvRecordHandleException;
    this.tvRecordPlace = tvRecordPlace;
    this.tvRecordRemark = tvRecordRemark;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the record view rather than the parent. A non-null
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutRes.itemRecord, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.tvRecordHandleException;
      // Each lookup casts to AppCompatTextView. A view with this id but another class throws
      // ClassCastException, not the missing-view error below.
      AppCompatTextView tvRecordHandleException = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHandleException == null) {
        break missingId;
      }

      id = IdRes.tvRecordPlace;
      AppCompatTextView tvRecordPlace = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPlace == null) {
        break missingId;
      }

      id = IdRes.tvRecordRemark;
      AppCompatTextView tvRecordRemark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRemark == null) {
        break missingId;
      }

      id = IdRes.tvRecordStatus;
      AppCompatTextView tvRecordStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = IdRes.tvRecordTime;
      AppCompatTextView tvRecordTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemRecordBinding((LinearLayoutCompat) rootView, tvRecordHandleException,
          tvRecordPlace, tvRecordRemark, tvRecordStatus, tvRecordTime);
    }
    // Lookups run tvRecordHandleException, tvRecordPlace, tvRecordRemark, tvRecordStatus,
    // tvRecordTime. With tvRecordRemark and tvRecordTime both absent, id holds tvRecordRemark's id
    // and that is the one reported. getResourceName throws Resources.NotFoundException if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
