/*
 * Holds typed references to the empty-state layout, a LinearLayoutCompat root containing an icon
 * and a hint text view. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind checks every required child before the private constructor
 * stores them, so a constructed binding never holds a null view.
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

public final class CustomEmptyViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView emptyViewIcon;
    public final AppCompatTextView statusHintContent;
    private CustomEmptyViewBinding(LinearLayoutCompat rootView, AppCompatImageView emptyViewIcon, AppCompatTextView statusHintContent) {
        this.rootView = rootView;
        this.emptyViewIcon = emptyViewIcon;
        this.statusHintContent = statusHintContent;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static CustomEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static CustomEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // done by addView below, so bind always receives the inflated root itself.
        View root = inflater.inflate(LayoutIds.customEmptyView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static CustomEmptyViewBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception names the first missing child;
        // with the icon present but no hint text, the message ends with statusHintContent's
        // resource name.
        int id = ViewIds.emptyViewIcon;
        AppCompatImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
        if (emptyViewIcon != null) {
            id = ViewIds.statusHintContent;
            AppCompatTextView statusHintContent = ViewBindings.findChildViewById(rootView, id);
            if (statusHintContent != null) {
                return new CustomEmptyViewBinding((LinearLayoutCompat)rootView, emptyViewIcon, statusHintContent);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
