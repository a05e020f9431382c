/*
 * Holds typed references to a tab layout: a RelativeLayout root with a MsgView tip badge and a
 * title text view. Both inflate overloads end in bind, which resolves the two children in order
 * and calls the private constructor only when both exist.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dordano.base.widget.tablayout.MsgView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.base.R;

public final class LayoutTabBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MsgView rtvMsgTip;
    public final AppCompatTextView tvTabTitle;
    private LayoutTabBinding(RelativeLayout rootView, MsgView rtvMsgTip, AppCompatTextView tvTabTitle) {
        this.rootView = rootView;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding the view to it happens below, which keeps
        // the layout root as what bind receives.
        View root = inflater.inflate(R.layout.layout_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static LayoutTabBinding bind(View rootView) {
        // rtvMsgTip is checked before tvTabTitle, and id is reassigned before each lookup, so the
        // exception names whichever child is missing first; if both are absent, rtvMsgTip is
        // reported.
        int id = R.id.rtvMsgTip;
        MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
        if (rtvMsgTip != null) {
            id = R.id.tvTabTitle;
            AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle != null) {
                return new LayoutTabBinding((RelativeLayout)rootView, rtvMsgTip, tvTabTitle);
            }
        }

        // Reached only after a failed lookup; the resource name of the id still held in id goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
