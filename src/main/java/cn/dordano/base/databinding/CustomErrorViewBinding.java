/*
 * Holds typed references to the error-state layout: a LinearLayoutCompat root with a retry text
 * view, an icon and a hint text view. Inflation through either overload goes through bind, which
 * resolves each required child in turn and only then calls the private constructor. An inflated
 * view may also be passed to bind directly.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

public final class CustomErrorViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView btnRetry;
    public final AppCompatImageView errorViewIcon;
    public final AppCompatTextView statusHintContent;
    private CustomErrorViewBinding(LinearLayoutCompat rootView, AppCompatTextView btnRetry, AppCompatImageView errorViewIcon, AppCompatTextView statusHintContent) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorViewIcon = errorViewIcon;
        this.statusHintContent = statusHintContent;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static CustomErrorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static CustomErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below, so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(LayoutIds.customErrorView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static CustomErrorViewBinding bind(View rootView) {
        // Children are checked in the order btnRetry, errorViewIcon, statusHintContent, and the
        // search stops at the first one missing. Because id is reassigned before each lookup, it
        // still holds the failing id when control falls through to the exception; if btnRetry
        // exists but errorViewIcon does not, the message names errorViewIcon.
        int id = ViewIds.btnRetry;
        AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
        if (btnRetry != null) {
            id = ViewIds.errorViewIcon;
            AppCompatImageView errorViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorViewIcon != null) {
                id = ViewIds.statusHintContent;
                AppCompatTextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
                if (statusHintContent != null) {
                    return new CustomErrorViewBinding((LinearLayoutCompat)rootView, btnRetry, errorViewIcon, statusHintContent);
                }
            }
        }

        // This line is reached only when a lookup returned null, and the message is built from the
        // resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
