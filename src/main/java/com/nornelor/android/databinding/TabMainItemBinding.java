/*
 * Gives typed access to the tab_main_item layout, a LinearLayoutCompat root with a single
 * AppCompatTextView. Inflate creates the tree and passes its root to bind. Bind either returns a
 * wrapper holding both views or throws naming the absent child.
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

public final class TabMainItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvTab;

  private TabMainItemBinding(LinearLayoutCompat rootView, AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TabMainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabMainItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view, which bind then casts.
    // Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.tab_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabMainItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_tab;
      // With only one required child, a null result here is the only way to reach the exception
      // below.
      AppCompatTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TabMainItemBinding((LinearLayoutCompat) rootView, tvTab);
    }
    // id still equals tv_tab here, so its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
