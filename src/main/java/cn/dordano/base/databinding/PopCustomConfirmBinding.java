/*
 * Wraps a confirm popup layout whose root is a LinearLayoutCompat holding a button row, cancel and
 * confirm texts, a content text and a plain View used as a line. bind resolves the five children
 * in declaration order and either returns a fully populated instance or throws
 * NullPointerException naming the missing ID. The inflate overloads differ only in whether a
 * parent supplies layout parameters and receives the root.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.base.R;

public final class PopCustomConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llConfirmButton;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Held as a plain View, so any view type under R.id.vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private PopCustomConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llConfirmButton, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llConfirmButton = llConfirmButton;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if it did, it would return parent, which bind would then
    // cast to LinearLayoutCompat and search.
    View root = inflater.inflate(R.layout.pop_custom_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomConfirmBinding bind(@NonNull View rootView) {
    // Updated before each lookup; for example, if only tvContent is absent, the first three
    // lookups succeed and id ends as R.id.tvContent.
    int id;
    missingId: {
      id = R.id.llConfirmButton;
      LinearLayoutCompat llConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmButton == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PopCustomConfirmBinding((LinearLayoutCompat) rootView, llConfirmButton, tvCancel,
          tvConfirm, tvContent, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
