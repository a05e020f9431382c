/*
 * Gives typed access to the pop_privacy_policy layout: a LinearLayoutCompat root with two buttons
 * and two text views. The inflate overloads hand the inflated root to bind, which resolves each
 * child by id. It throws on the first one it cannot find, so a returned instance always has all
 * four views.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPrivacyPolicyBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton btnOk;

  public final AppCompatButton btnReject;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvPolicyTitle;

  private PopPrivacyPolicyBinding(LinearLayoutCompat rootView, AppCompatButton btnOk,
      AppCompatButton btnReject, AppCompatTextView tvDesc, AppCompatTextView tvPolicyTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.tvDesc = tvDesc;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params, while the false flag keeps
    // the returned view as the layout root that bind expects.
    View root = inflater.inflate(LayoutRes.pop_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPrivacyPolicyBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run btn_ok, btn_reject, tv_desc, tv_policy_title. If btn_reject and tv_desc are
      // both missing, the break happens at btn_reject and only that id is reported.
      id = IdRes.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = IdRes.btn_reject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = IdRes.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes.tv_policy_title;
      AppCompatTextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. Binding another tree with the
      // same child ids but a different root type throws ClassCastException here.
      return new PopPrivacyPolicyBinding((LinearLayoutCompat) rootView, btnOk, btnReject, tvDesc,
          tvPolicyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
