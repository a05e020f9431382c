package com.nornelor.android.databinding;

import M6.e_2;
import M6.f_2;

import Q2.a_2;
import Q2.b_2;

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
public final class ActAttendanceBinding implements a_2 {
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

    /**
     * Private so that instances come only from bind, which has already checked every child for
     * null.
     */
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters resolve against it; attaching
        // is left to the next step so it happens at most once.
        View root = inflater.inflate(f_2.a, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAttendanceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
        id = e_2.n;
            HeadBanner headBanner = b_2.a(rootView, id);
        if (headBanner == null) {
            break missingId;
        }
        id = e_2.A;
            ProgressBar progressBar = b_2.a(rootView, id);
        if (progressBar == null) {
            break missingId;
        }
        id = e_2.N0;
            WebKit webview = b_2.a(rootView, id);
        if (webview == null) {
            break missingId;
        }
        id = e_2.O0;
            RelativeLayout webviewContainer = b_2.a(rootView, id);
        if (webviewContainer == null) {
            break missingId;
        }
        // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
        // ClassCastException here.
        return new ActAttendanceBinding((LinearLayoutCompat) rootView, headBanner, progressBar, webview, webviewContainer);
        }
        // id still holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
