/*
 * Binds the personal information layout, which holds a StateLayout alongside an inner
 * LinearLayoutCompat, an avatar and five text views. A caller either inflates
 * R.layout.act_person_info or passes an existing root. Either way, bind looks up all eight
 * children, stops at the first one missing, and wraps them with the root in a holder whose fields
 * are final. The holder has no behaviour beyond handing back those views.
 */
package com.nornelor.android.databinding;

import com.nornelor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drake.statelayout.StateLayout;

/**
 * 个人信息
 */
public final class ActPersonInfoBinding implements ViewBinding {
    /**
     * Distinct from llPersonInfo below: this is the layout's root, while llPersonInfo is a child
     * found by id.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llPersonInfo;

    @NonNull
    public final AppCompatImageView myAvatar;

    /**
     * The StateLayout child is resolved by R.id.state like any other view, and bind fails if the
     * layout lacks it.
     */
    @NonNull
    public final StateLayout state;

    @NonNull
    public final AppCompatTextView tvDepartment;

    @NonNull
    public final AppCompatTextView tvMobile;

    @NonNull
    public final AppCompatTextView tvOrganization;

    @NonNull
    public final AppCompatTextView tvPosition;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Stores references only; no view is created or changed here.
     */
    private ActPersonInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llPersonInfo, @NonNull AppCompatImageView myAvatar,
            @NonNull StateLayout state, @NonNull AppCompatTextView tvDepartment,
            @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvOrganization,
            @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.llPersonInfo = llPersonInfo;
        this.myAvatar = myAvatar;
        this.state = state;
        this.tvDepartment = tvDepartment;
        this.tvMobile = tvMobile;
        this.tvOrganization = tvOrganization;
        this.tvPosition = tvPosition;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the result is a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching means the parent supplies layout params,
        // while the returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.act_person_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPersonInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // id is declared outside the block so its last value survives a break and can be used in
        // the error message.
        missingId: {
        id = R.id.ll_person_info;
            LinearLayoutCompat llPersonInfo = ViewBindings.findChildViewById(rootView, id);
        if (llPersonInfo == null) {
            break missingId;
        }
        id = R.id.my_avatar;
            AppCompatImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
        if (myAvatar == null) {
            break missingId;
        }
        id = R.id.state;
            StateLayout state = ViewBindings.findChildViewById(rootView, id);
        if (state == null) {
            break missingId;
        }
        id = R.id.tv_department;
            AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
        if (tvDepartment == null) {
            break missingId;
        }
        id = R.id.tv_mobile;
            AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
        if (tvMobile == null) {
            break missingId;
        }
        id = R.id.tv_organization;
            AppCompatTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
        if (tvOrganization == null) {
            break missingId;
        }
        id = R.id.tv_position;
            AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
        if (tvPosition == null) {
            break missingId;
        }
        id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            break missingId;
        }
        // All eight lookups passed, so every constructor argument is non-null. rootView is cast,
        // so it must be a LinearLayoutCompat.
        return new ActPersonInfoBinding((LinearLayoutCompat) rootView, llPersonInfo, myAvatar, state,
                tvDepartment, tvMobile, tvOrganization, tvPosition, tvUserName);
        }
        // For example, if the first three views are present but tv_department is missing, id is
        // R.id.tv_department and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
