/*
 * Gives typed access to the pop_punching_tips layout: a LinearLayoutCompat root with two text
 * views. The single-argument inflate delegates with no parent and no attach, and both inflate
 * overloads feed the new root to bind. Bind builds the instance only after finding both children.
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

public final class PopPunchingTipsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvTips;

  private PopPunchingTipsBinding(LinearLayoutCompat rootView, AppCompatTextView tvConfirm,
      AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static PopPunchingTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopPunchingTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. A true attachToParent adds the view afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutRes.pop_punching_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPunchingTipsBinding bind(View rootView) {
    int id;
    missingId: {
      // tv_confirm is checked first, so it is the one reported when both children are missing.
      id = IdRes.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopPunchingTipsBinding((LinearLayoutCompat) rootView, tvConfirm, tvTips);
    }
    // Only a break lands here; a successful bind returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
