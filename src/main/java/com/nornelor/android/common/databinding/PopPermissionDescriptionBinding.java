/*
 * Holds typed references to the pop_permission_description layout: a LinearLayoutCompat root
 * holding one RecyclerView for the permission list. The inflate overloads inflate the layout and
 * pass the root to bind, which requires the rvPermissions child and otherwise throws a
 * NullPointerException carrying its resource name.
 */
package com.nornelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelor.android.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvPermissions;

  private PopPermissionDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvPermissions) {
    this.rootView = rootView;
    this.rvPermissions = rvPermissions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that, when attachToParent is true, the parent's layout params
    // still apply and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.pop_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPermissionDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rvPermissions;
      RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }

      // With a single required child, rvPermissions is the only id the error message can ever
      // name; the cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PopPermissionDescriptionBinding((LinearLayoutCompat) rootView, rvPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
