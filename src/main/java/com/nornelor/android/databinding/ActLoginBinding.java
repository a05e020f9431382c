/*
 * Binds the login layout to typed references: the login button, the agreement checkbox and its
 * tip, the company code, mobile and signed code inputs, and the send-code text. Inflation always
 * routes through bind, which resolves the seven children by id before the private constructor
 * stores them. A caller therefore gets either a binding with every field set or a
 * NullPointerException naming the absent view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 登录
 */
public final class ActLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as LinearLayoutCompat rather than View so callers need no cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatCheckBox ckbAgree;

    @NonNull
    public final AppCompatEditText etCompanyCode;

    @NonNull
    public final AppCompatEditText etMobile;

    @NonNull
    public final AppCompatEditText etSignedCode;

    @NonNull
    public final AppCompatTextView tvAgreeTip;

    @NonNull
    public final AppCompatTextView tvSendCode;

    /**
     * Only bind calls this, so each argument has already been checked to be non-null.
     */
    private ActLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnLogin,
            @NonNull AppCompatCheckBox ckbAgree, @NonNull AppCompatEditText etCompanyCode,
            @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etSignedCode,
            @NonNull AppCompatTextView tvAgreeTip, @NonNull AppCompatTextView tvSendCode) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ckbAgree = ckbAgree;
        this.etCompanyCode = etCompanyCode;
        this.etMobile = etMobile;
        this.etSignedCode = etSignedCode;
        this.tvAgreeTip = tvAgreeTip;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is built on its own and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater so it returns the inflated root rather than
        // parent. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.act_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each lookup runs only if the one before it succeeded, so only the first missing id is
        // reported even when several are absent.
        missingId: {
        id = R.id.btn_login;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            break missingId;
        }
        id = R.id.ckb_agree;
            AppCompatCheckBox ckbAgree = ViewBindings.findChildViewById(rootView, id);
        if (ckbAgree == null) {
            break missingId;
        }
        id = R.id.et_company_code;
            AppCompatEditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
        if (etCompanyCode == null) {
            break missingId;
        }
        id = R.id.et_mobile;
            AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
        if (etMobile == null) {
            break missingId;
        }
        id = R.id.et_signed_code;
            AppCompatEditText etSignedCode = ViewBindings.findChildViewById(rootView, id);
        if (etSignedCode == null) {
            break missingId;
        }
        id = R.id.tv_agree_tip;
            AppCompatTextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
        if (tvAgreeTip == null) {
            break missingId;
        }
        id = R.id.tv_send_code;
            AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
        if (tvSendCode == null) {
            break missingId;
        }
        // The cast succeeds only when the inflated or supplied root is a LinearLayoutCompat. Any
        // other root type throws ClassCastException here.
        return new ActLoginBinding((LinearLayoutCompat) rootView, btnLogin, ckbAgree, etCompanyCode,
                etMobile, etSignedCode, tvAgreeTip, tvSendCode);
        }
        // If only tv_send_code is missing, the six earlier lookups pass and id is
        // R.id.tv_send_code when control lands here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
