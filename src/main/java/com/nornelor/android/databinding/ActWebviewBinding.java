/*
 * Binds the web page screen layout: a HeadBanner, a ProgressBar, a StateLayout and a WebKit view
 * under a LinearLayoutCompat root. Callers either inflate or pass an existing root to bind. bind
 * resolves the four children in declaration order and builds a holder of final fields. The first
 * child not found aborts with an exception naming its ID.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.nornelor.android.common.webview.WebKit;
import com.nornelor.android.common.widget.HeadBanner;

import app.di.IdRes;
import app.di.LayoutRes;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeadBanner headBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final WebKit webview;

  private ActWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadBanner headBanner, @NonNull ProgressBar progressBar,
      @NonNull StateLayout state, @NonNull WebKit webview) {
    this.rootView = rootView;
    this.headBanner = headBanner;
    this.progressBar = progressBar;
    this.state = state;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.actWebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.headBanner;
      HeadBanner headBanner = ViewBindings.findChildViewById(rootView, id);
      if (headBanner == null) {
        break missingId;
      }

      // The progress bar is looked up under the webviewProgressBar ID, which differs from the
      // field name. Renaming that view in the layout means changing this constant.
      id = IdRes.webviewProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = IdRes.webview;
      WebKit webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActWebviewBinding((LinearLayoutCompat) rootView, headBanner, progressBar, state,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
