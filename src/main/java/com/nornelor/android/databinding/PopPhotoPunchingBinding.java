/*
 * Gives typed access to the pop_photo_punching layout: a LinearLayoutCompat root holding a button,
 * an edit text, an image view and a title text view. Callers either inflate the layout or bind an
 * existing tree. Both routes end in bind, which checks the four children in a fixed order and
 * builds an instance only when all are present.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPhotoPunchingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton btnPunchingWithPhoto;

  public final AppCompatEditText etRemark;

  public final AppCompatImageView ivTakePhoto;

  public final AppCompatTextView tvTitle;

  private PopPhotoPunchingBinding(LinearLayoutCompat rootView, AppCompatButton btnPunchingWithPhoto,
      AppCompatEditText etRemark, AppCompatImageView ivTakePhoto, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPunchingWithPhoto = btnPunchingWithPhoto;
    this.etRemark = etRemark;
    this.ivTakePhoto = ivTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopPhotoPunchingBinding inflate(LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static PopPhotoPunchingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.pop_photo_punching, parent, false);
    // Attaching here rather than through the inflater means bind always receives the layout's own
    // root, not the parent. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPhotoPunchingBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id names the first missing child in
      // the order button, remark, photo, title. For example, with et_remark and tv_title both
      // absent, the exception reports et_remark.
      id = IdRes.btn_punching_with_photo;
      AppCompatButton btnPunchingWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchingWithPhoto == null) {
        break missingId;
      }

      id = IdRes.et_remark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = IdRes.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopPhotoPunchingBinding((LinearLayoutCompat) rootView, btnPunchingWithPhoto,
          etRemark, ivTakePhoto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
