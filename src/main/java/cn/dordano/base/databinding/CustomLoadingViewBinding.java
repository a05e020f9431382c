/*
 * Holds typed references to the loading layout, whose root is a NestedScrollView containing a
 * progress bar and a message text view. Inflating through either overload ends in bind, which
 * checks the two required children and then calls the private constructor.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

public final class CustomLoadingViewBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ProgressBar emptyLoad;
    public final NestedScrollView loadingView;
    public final AppCompatTextView tvLoadingMsg;
    private CustomLoadingViewBinding(NestedScrollView rootView, ProgressBar emptyLoad, NestedScrollView loadingView, AppCompatTextView tvLoadingMsg) {
        this.rootView = rootView;
        this.emptyLoad = emptyLoad;
        this.loadingView = loadingView;
        this.tvLoadingMsg = tvLoadingMsg;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static CustomLoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static CustomLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is added to it afterwards when
        // requested, so bind always sees the layout root.
        View root = inflater.inflate(LayoutIds.customLoadingView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static CustomLoadingViewBinding bind(View rootView) {
        int id = ViewIds.emptyLoad;
        ProgressBar emptyLoad = ViewBindings.findChildViewById(rootView, id);
        if (emptyLoad != null) {
            // loadingView is not looked up among the children: it is the root cast to
            // NestedScrollView, so loadingView and getRoot() return the same object, and a root of
            // any other type throws ClassCastException here.
            NestedScrollView loadingView = (NestedScrollView)rootView;
            // id is updated before each lookup so that, when one fails, the exception below
            // reports that child; for example, a missing tvLoadingMsg is named in the message.
            id = ViewIds.tvLoadingMsg;
            AppCompatTextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMsg != null) {
                return new CustomLoadingViewBinding((NestedScrollView)rootView, emptyLoad, loadingView, tvLoadingMsg);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
