/*
 * Binds a layout whose root is a StateLayout to two LinearLayoutCompat rows, an AppCompatImageView
 * and nine AppCompatTextViews. bind checks these twelve children one by one in a fixed sequence
 * and stops at the first absent one. A binding is built only after all twelve lookups succeed. The
 * root itself is exposed twice, through getRoot and through the state field, since bind fills
 * state by casting the root instead of searching for a child.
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

import com.drake.statelayout.StateLayout;

import app.di.IdRes;
import app.di.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCheckUpdate;

  @NonNull
  public final LinearLayoutCompat llClearCache;

  @NonNull
  public final AppCompatImageView myAvatar;

  /**
   * Same object as rootView. bind takes it from the root by cast, so it never refers to a
   * StateLayout nested further down.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvPersonInfo;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Fourteen parameters in field order. bind passes the root twice, once as rootView and once as
   * state.
   */
  private FragmentMineBinding(@NonNull StateLayout rootView,
      @NonNull LinearLayoutCompat llCheckUpdate, @NonNull LinearLayoutCompat llClearCache,
      @NonNull AppCompatImageView myAvatar, @NonNull StateLayout state,
      @NonNull AppCompatTextView tvCacheSize, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvPersonInfo,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvUserAgreement, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.myAvatar = myAvatar;
    this.state = state;
    this.tvCacheSize = tvCacheSize;
    this.tvCompany = tvCompany;
    this.tvContactUs = tvContactUs;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSetting = tvSetting;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserName = tvUserName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false; the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new view, not the parent. The parent, if
    // any, only supplies layout params and attaching is done manually.
    View root = inflater.inflate(LayoutRes.fragmentMine, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.llCheckUpdate;
      // findChildViewById searches the descendants of rootView and returns null if none has this
      // id. A match of another class throws ClassCastException instead.
      LinearLayoutCompat llCheckUpdate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = IdRes.llClearCache;
      LinearLayoutCompat llClearCache = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = IdRes.myAvatar;
      AppCompatImageView myAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so no id check applies. A root that is not a
      // StateLayout throws ClassCastException here, before any of the text views are searched.
      StateLayout state = (StateLayout) rootView;

      id = IdRes.tvCacheSize;
      AppCompatTextView tvCacheSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = IdRes.tvCompany;
      AppCompatTextView tvCompany = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = IdRes.tvContactUs;
      AppCompatTextView tvContactUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = IdRes.tvPersonInfo;
      AppCompatTextView tvPersonInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = IdRes.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = IdRes.tvSetting;
      AppCompatTextView tvSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = IdRes.tvUserAgreement;
      AppCompatTextView tvUserAgreement = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = IdRes.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = IdRes.tvVersionName;
      AppCompatTextView tvVersionName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point, so every @NonNull field gets a real view.
      // The root is cast again and state is the same reference.
      return new FragmentMineBinding((StateLayout) rootView, llCheckUpdate, llClearCache, myAvatar,
          state, tvCacheSize, tvCompany, tvContactUs, tvPersonInfo, tvPrivacyPolicy, tvSetting,
          tvUserAgreement, tvUserName, tvVersionName);
    }
    // id still holds the first id that failed. For example, with tvCompany and tvSetting both
    // absent, tvCompany is reported because it is checked earlier. getResourceName throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
