/*
 * Holds typed references to the six required views of the act_qrscan layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout, optionally attach it to a parent
 * afterward, and pass the root to bind. bind looks up each view by id and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package com.nornelor.android.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelor.android.R;

import com.luck.lib.camerax.widget.FocusImageView;
import com.nornelor.android.scan.view.ViewfinderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActQrscanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewfinderView finder;

  public final FocusImageView focusView;

  public final RelativeLayout headBanner;

  public final AppCompatImageView ivBack;

  public final PreviewView preview;

  public final AppCompatTextView tvAlbum;

  private ActQrscanBinding(ConstraintLayout rootView, ViewfinderView finder,
      FocusImageView focusView, RelativeLayout headBanner,
      AppCompatImageView ivBack, PreviewView preview,
      AppCompatTextView tvAlbum) {
    this.rootView = rootView;
    this.finder = finder;
    this.focusView = focusView;
    this.headBanner = headBanner;
    this.ivBack = ivBack;
    this.preview = preview;
    this.tvAlbum = tvAlbum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActQrscanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActQrscanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that bind receives the layout's own root rather
    // than the parent; attaching, when requested, is then done by hand with addView.
    View root = inflater.inflate(R.layout.act_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActQrscanBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // missing; for example, if there is no preview view, id is R.id.preview when the block exits.
    missingId: {
      id = R.id.finder;
      ViewfinderView finder = (ViewfinderView) ViewBindings.findChildViewById(rootView, id);
      if (finder == null) {
        break missingId;
      }

      id = R.id.focusView;
      FocusImageView focusView = (FocusImageView) ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.headBanner;
      RelativeLayout headBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      AppCompatTextView tvAlbum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActQrscanBinding((ConstraintLayout) rootView, finder, focusView, headBanner,
          ivBack, preview, tvAlbum);
    }
    // Reached only through a break; getResourceName turns the missing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
