/*
 * Holds typed references to the pop_choose_album layout: a RelativeLayout root containing a
 * LinearLayoutCompat container and three texts for album, camera and cancel. Both inflate
 * overloads inflate the layout and hand its root to bind, which looks up each child by id in the
 * order container, album, camera, cancel, and builds the binding only when all four are found.
 */
package com.nornelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.android.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopChooseAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat rlChoose;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvCancel;

  private PopChooseAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat rlChoose, @NonNull AppCompatTextView tvAlbum,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.rlChoose = rlChoose;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below so the parent's layout params apply while bind gets the
    // popup root itself.
    View root = inflater.inflate(R.layout.pop_choose_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids in this layout use underscores while the fields use camelCase, so rlChoose maps to
      // R.id.rl_choose and each text field to its tv_ id.
      id = R.id.rl_choose;
      LinearLayoutCompat rlChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopChooseAlbumBinding((RelativeLayout) rootView, rlChoose, tvAlbum, tvCamera,
          tvCancel);
    }
    // Reached only through a break above; id then holds the id of the missing view, resolved to a
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
