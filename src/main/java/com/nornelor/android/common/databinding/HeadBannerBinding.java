/*
 * Holds typed references to the views of the head_banner layout: a RelativeLayout root with back
 * and close icons, a right-side container with an image and a text, and a title text. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * call bind on a view they already inflated. bind resolves every child by id and builds the
 * instance, so each public field is set once and is non-null afterwards.
 */
package com.nornelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.nornelor.android.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final AppCompatImageView titleBarRightImg;

  @NonNull
  public final AppCompatTextView titleBarRightTxt;

  @NonNull
  public final AppCompatTextView titleBarTitle;

  private HeadBannerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout titleBarLayout, @NonNull AppCompatImageView titleBarRightImg,
      @NonNull AppCompatTextView titleBarRightTxt, @NonNull AppCompatTextView titleBarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlRight = rlRight;
    this.titleBarLayout = titleBarLayout;
    this.titleBarRightImg = titleBarRightImg;
    this.titleBarRightTxt = titleBarRightTxt;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params while addView below does the attaching; bind then receives the banner root rather
    // than the parent.
    View root = inflater.inflate(R.layout.head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks stop at the first failure, so with both ivBack and ivClose absent only ivBack is
    // reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // The root is the title bar layout itself; the cast throws ClassCastException if bind is
      // handed a view that is not a RelativeLayout.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.titleBarRightImg;
      AppCompatImageView titleBarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightImg == null) {
        break missingId;
      }

      id = R.id.titleBarRightTxt;
      AppCompatTextView titleBarRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightTxt == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      AppCompatTextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new HeadBannerBinding((RelativeLayout) rootView, ivBack, ivClose, rlRight,
          titleBarLayout, titleBarRightImg, titleBarRightTxt, titleBarTitle);
    }
    // Turns the numeric id into its resource name for the message and reports the missing view as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
