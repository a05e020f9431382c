/*
 * Holds a reference to a list-item layout whose root is itself the only bound view, an
 * AppCompatTextView. Both inflate overloads end in bind, which needs no child lookup and just
 * casts the root.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import cn.dordano.base.R;

public final class ItemListTvBinding implements ViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView textView;
    private ItemListTvBinding(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static ItemListTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ItemListTvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below when requested.
        View root = inflater.inflate(R.layout.item_list_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemListTvBinding bind(View rootView) {
        // A null root fails fast with "rootView" as the message; a non-null root that is not an
        // AppCompatTextView throws ClassCastException at the cast. textView and rootView end up as
        // the same object.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatTextView textView = (AppCompatTextView)rootView;
            return new ItemListTvBinding((AppCompatTextView)rootView, textView);
        }
    }
}
