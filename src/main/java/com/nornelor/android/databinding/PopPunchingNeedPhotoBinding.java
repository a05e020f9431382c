/*
 * Gives typed access to the pop_punching_need_photo layout: a LinearLayoutCompat root containing
 * another LinearLayoutCompat and two text views. Inflation and binding are split so that an
 * existing tree can be bound directly. Bind resolves the three children in order and creates the
 * instance only once none is null.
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

public final class PopPunchingNeedPhotoBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat llConfirmButton;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvConfirm;

  private PopPunchingNeedPhotoBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat llConfirmButton, AppCompatTextView tvCancel, AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.llConfirmButton = llConfirmButton;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopPunchingNeedPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopPunchingNeedPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is attached manually after inflation, so the value passed to bind is
    // always the layout root whatever attachToParent is.
    View root = inflater.inflate(LayoutRes.pop_punching_need_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPunchingNeedPhotoBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup because the failure path below reads it to name
      // whichever child was missing.
      id = IdRes.ll_confirm_button;
      LinearLayoutCompat llConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmButton == null) {
        break missingId;
      }

      id = IdRes.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = IdRes.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopPunchingNeedPhotoBinding((LinearLayoutCompat) rootView, llConfirmButton,
          tvCancel, tvConfirm);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    // If the id is unknown to these resources, that call throws its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
