/*
 * Wraps an app update popup layout: a LinearLayoutCompat root with an upgrade button, a close
 * icon, a NumberProgressBar, and info and title texts. Every field is final and non-null once
 * constructed, because bind resolves all five children before calling the private constructor and
 * throws on the first missing one. The two inflate overloads only decide whether a parent supplies
 * layout parameters and receives the new root before bind runs.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.base.R;
import cn.dordano.base.update.view.NumberProgressBar;

public final class PopUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final AppCompatImageView ivUpdatePopClose;

  /**
   * Typed as NumberProgressBar, so the view under R.id.progress must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberProgressBar progress;

  @NonNull
  public final AppCompatTextView tvUpdateInfo;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  private PopUpdateAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnUpgrade, @NonNull AppCompatImageView ivUpdatePopClose,
      @NonNull NumberProgressBar progress, @NonNull AppCompatTextView tvUpdateInfo,
      @NonNull AppCompatTextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivUpdatePopClose = ivUpdatePopClose;
    this.progress = progress;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_update_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first failure; for example, if btnUpgrade and ivUpdatePopClose
    // exist but progress does not, tvUpdateInfo and tvUpdateTitle are never searched and the
    // message names R.id.progress.
    missingId: {
      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivUpdatePopClose;
      AppCompatImageView ivUpdatePopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePopClose == null) {
        break missingId;
      }

      id = R.id.progress;
      NumberProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      AppCompatTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // tvUpdateInfo and tvUpdateTitle share a type, so swapping them in this argument list would
      // still compile.
      return new PopUpdateAppBinding((LinearLayoutCompat) rootView, btnUpgrade, ivUpdatePopClose,
          progress, tvUpdateInfo, tvUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
