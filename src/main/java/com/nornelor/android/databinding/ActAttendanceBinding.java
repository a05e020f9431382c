/*
 * Binds the attendance screen's layout, whether newly inflated or already present, to typed
 * references for its header banner, progress bar, web view and the web view's container. Both
 * inflate overloads lead into bind, which resolves every child by id before it builds the holder.
 * A binding is therefore returned only when all four views were found; otherwise bind throws.
 */
package com.nornelor.android.databinding;

import com.nornelor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.android.common.webview.WebKit;
import com.nornelor.android.common.widget.HeadBanner;

/**
 * 签到
 */
public final class ActAttendanceBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to this type, so a root of any other
     * class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final HeadBanner headBanner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebKit webview;

    @NonNull
    public final RelativeLayout webviewContainer;

    private ActAttendanceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull HeadBanner headBanner, @NonNull ProgressBar progressBar,
            @NonNull WebKit webview, @NonNull RelativeLayout webviewContainer) {
        this.rootView = rootView;
        this.headBanner = headBanner;
        this.progressBar = progressBar;
        this.webview = webview;
        this.webviewContainer = webviewContainer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false keeps
        // attaching for the step below. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.act_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAttendanceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any break skips the return and lands on the error code, with id still holding the view
        // last tried. For example, if the banner is present but the progress bar is absent, id is
        // left at R.id.progress_bar.
        missingId: {
        id = R.id.head_banner;
            HeadBanner headBanner = ViewBindings.findChildViewById(rootView, id);
        if (headBanner == null) {
            break missingId;
        }
        id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }
        id = R.id.webview;
            WebKit webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
            break missingId;
        }
        id = R.id.webview_container;
            RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
        if (webviewContainer == null) {
            break missingId;
        }
        return new ActAttendanceBinding((LinearLayoutCompat) rootView, headBanner, progressBar, webview, webviewContainer);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
