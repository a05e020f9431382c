/*
 * Wraps a loading popup layout: a LinearLayoutCompat root with a text view and a ProgressBar. bind
 * looks up the two children in order and returns an instance only when both exist; the inflate
 * overloads create the tree and defer to it.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.base.R;

public final class PopLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mLoadingTextView;

  @NonNull
  public final ProgressBar mProgressBar;

  private PopLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mLoadingTextView, @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mLoadingTextView = mLoadingTextView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from one and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_loading, parent, false);
    // Requires a non-null parent; a null one with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so the error after a break reports that exact resource;
    // if mLoadingTextView is missing, mProgressBar is never searched.
    missingId: {
      id = R.id.mLoadingTextView;
      AppCompatTextView mLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingTextView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new PopLoadingBinding((LinearLayoutCompat) rootView, mLoadingTextView, mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
