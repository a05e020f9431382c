/*
 * Holds a reference to a bottom-list item layout whose root is the single bound view, an
 * AppCompatTextView. Both inflate overloads finish in bind, which casts the root instead of
 * searching for children.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import cn.dordano.base.R;

public final class ItemSimpleBottomListBinding implements ViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView tvValue;
    private ItemSimpleBottomListBinding(AppCompatTextView rootView, AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    public static ItemSimpleBottomListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ItemSimpleBottomListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the inflated view is added to it below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_simple_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemSimpleBottomListBinding bind(View rootView) {
        // A null root throws with "rootView" as the message, and a root of another type fails at
        // the cast. tvValue and the stored root are the same view, so getRoot() and tvValue are
        // interchangeable.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatTextView tvValue = (AppCompatTextView)rootView;
            return new ItemSimpleBottomListBinding((AppCompatTextView)rootView, tvValue);
        }
    }
}
