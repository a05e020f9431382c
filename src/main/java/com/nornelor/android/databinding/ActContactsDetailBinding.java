/*
 * Binds the contact detail layout to typed references: an avatar image, the header banner and six
 * text views for company, department, mobile, position, short mobile and user name. Callers go
 * through inflate or bind. inflate builds the view tree from R.layout.act_contacts_detail and
 * hands it to bind, which checks the eight children in the order listed and throws on the first
 * one that is absent. The holder's public fields are set once in the private constructor.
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

import com.nornelor.android.common.widget.HeadBanner;

/**
 * 联系人详情
 */
public final class ActContactsDetailBinding implements ViewBinding {
    /**
     * Callers reach the root only through getRoot. bind casts its argument to this class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView contactsAvatar;

    @NonNull
    public final HeadBanner headBanner;

    @NonNull
    public final AppCompatTextView tvCompany;

    @NonNull
    public final AppCompatTextView tvContactDepartment;

    @NonNull
    public final AppCompatTextView tvContactMobile;

    @NonNull
    public final AppCompatTextView tvContactPosition;

    /**
     * Separate from tvContactMobile, and both must exist in the layout for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvContactShortMobile;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Private, so a binding can only come from bind after every child lookup has succeeded.
     */
    private ActContactsDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView contactsAvatar, @NonNull HeadBanner headBanner,
            @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvContactDepartment,
            @NonNull AppCompatTextView tvContactMobile,
            @NonNull AppCompatTextView tvContactPosition,
            @NonNull AppCompatTextView tvContactShortMobile, @NonNull AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.contactsAvatar = contactsAvatar;
        this.headBanner = headBanner;
        this.tvCompany = tvCompany;
        this.tvContactDepartment = tvContactDepartment;
        this.tvContactMobile = tvContactMobile;
        this.tvContactPosition = tvContactPosition;
        this.tvContactShortMobile = tvContactShortMobile;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: the parent is null and nothing is attached, so the root has no
        // container layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make fitting layout params. Attaching is
        // done below with addView, so the root handed to bind is the inflated layout itself and
        // not the parent.
        View root = inflater.inflate(R.layout.act_contacts_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActContactsDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, skipping
        // the constructor call.
        missingId: {
        id = R.id.contacts_avatar;
            AppCompatImageView contactsAvatar = ViewBindings.findChildViewById(rootView, id);
        if (contactsAvatar == null) {
            break missingId;
        }
        id = R.id.head_banner;
            HeadBanner headBanner = ViewBindings.findChildViewById(rootView, id);
        if (headBanner == null) {
            break missingId;
        }
        id = R.id.tv_company;
            AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
        if (tvCompany == null) {
            break missingId;
        }
        id = R.id.tv_contact_department;
            AppCompatTextView tvContactDepartment = ViewBindings.findChildViewById(rootView, id);
        if (tvContactDepartment == null) {
            break missingId;
        }
        id = R.id.tv_contact_mobile;
            AppCompatTextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
        if (tvContactMobile == null) {
            break missingId;
        }
        id = R.id.tv_contact_position;
            AppCompatTextView tvContactPosition = ViewBindings.findChildViewById(rootView, id);
        if (tvContactPosition == null) {
            break missingId;
        }
        id = R.id.tv_contact_short_mobile;
            AppCompatTextView tvContactShortMobile = ViewBindings.findChildViewById(rootView, id);
        if (tvContactShortMobile == null) {
            break missingId;
        }
        id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) {
            break missingId;
        }
        // Reached only when all eight lookups returned a view, which is what makes the
        // constructor's non-null annotations hold.
        return new ActContactsDetailBinding((LinearLayoutCompat) rootView, contactsAvatar,
                headBanner, tvCompany, tvContactDepartment, tvContactMobile, tvContactPosition,
                tvContactShortMobile, tvUserName);
        }
        // id still holds the lookup that failed. For example, if tv_company is missing, id is
        // R.id.tv_company and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
