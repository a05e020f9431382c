/*
 * Holds typed references to a bottom-style tab layout: a RelativeLayout root containing a tab
 * icon, a LinearLayoutCompat container, a MsgView tip badge and a title text view. Both inflate
 * overloads finish in bind, which requires all four children before the private constructor runs,
 * so every public field of a built binding is non-null.
 */
package cn.dordano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.dordano.base.widget.tablayout.MsgView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dordano.base.R;

public final class LayoutTabBottomBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView ivTabIcon;
    public final LinearLayoutCompat llTap;
    public final MsgView rtvMsgTip;
    public final AppCompatTextView tvTabTitle;
    private LayoutTabBottomBinding(RelativeLayout rootView, AppCompatImageView ivTabIcon, LinearLayoutCompat llTap, MsgView rtvMsgTip, AppCompatTextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.llTap = llTap;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutTabBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static LayoutTabBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the view is attached separately below so
        // bind gets the layout root.
        View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static LayoutTabBottomBinding bind(View rootView) {
        // Lookups run in the order ivTabIcon, llTap, rtvMsgTip, tvTabTitle and stop at the first
        // null. id is set before each lookup and never reset, so after a failure it still
        // identifies that child; with the icon and container present but no badge, the message
        // names rtvMsgTip.
        int id = R.id.ivTabIcon;
        AppCompatImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivTabIcon != null) {
            id = R.id.llTap;
            LinearLayoutCompat llTap = ViewBindings.findChildViewById(rootView, id);
            if (llTap != null) {
                id = R.id.rtvMsgTip;
                MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
                if (rtvMsgTip != null) {
                    id = R.id.tvTabTitle;
                    AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTabTitle != null) {
                        return new LayoutTabBottomBinding((RelativeLayout)rootView, ivTabIcon, llTap, rtvMsgTip, tvTabTitle);
                    }
                }
            }
        }

        // Only reached when a lookup failed; the message ends with the resource name of that
        // child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
