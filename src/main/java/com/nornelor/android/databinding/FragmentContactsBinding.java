/*
 * Binds the contacts layout: a ProgressBar and a WebKit view inside a RelativeLayout root, which
 * is also exposed as webviewContainer. inflate builds the view and delegates to bind. bind looks
 * up the two children and throws with the missing ID's name if either is absent.
 */
package com.nornelor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.android.common.webview.WebKit;

import app.di.IdRes;
import app.di.LayoutRes;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebKit webview;

  @NonNull
  public final RelativeLayout webviewContainer;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebKit webview,
      @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it after
    // inflation.
    View root = inflater.inflate(LayoutRes.fragmentContacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar uses the contactsProgressBar ID, while the web view uses the same webview
      // ID as ActWebviewBinding.
      id = IdRes.contactsProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.webview;
      WebKit webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The container is the root view taken by a cast, so webviewContainer and getRoot() are one
      // object, and this step cannot reach the missing-ID path.
      RelativeLayout webviewContainer = (RelativeLayout) rootView;

      return new FragmentContactsBinding((RelativeLayout) rootView, progressBar, webview,
          webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
