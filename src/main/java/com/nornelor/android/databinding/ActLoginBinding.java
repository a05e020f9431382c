package com.nornelor.android.databinding;

import M6.e_2;
import M6.f_2;

import Q2.a_2;
import Q2.b_2;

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
public final class ActLoginBinding implements a_2 {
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
     * Private: bind is the only caller, and it reaches this only after all seven children were
     * found.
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
        // The root is inflated with no parent and left unattached; the caller adds it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed here keeps the inflater from attaching; the parent is used only for
        // layout parameters.
        View root = inflater.inflate(f_2.d, parent, false);
        // When true, parent must not be null, since it is added to directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets any failed lookup jump past the constructor to the error path,
        // with id still set to the failing id.
        missingId: {
        id = e_2.b;
            AppCompatButton btnLogin = b_2.a(rootView, id);
        if (btnLogin == null) {
            break missingId;
        }
        id = e_2.g;
            AppCompatCheckBox ckbAgree = b_2.a(rootView, id);
        if (ckbAgree == null) {
            break missingId;
        }
        id = e_2.i;
            AppCompatEditText etCompanyCode = b_2.a(rootView, id);
        if (etCompanyCode == null) {
            break missingId;
        }
        id = e_2.j;
            AppCompatEditText etMobile = b_2.a(rootView, id);
        if (etMobile == null) {
            break missingId;
        }
        id = e_2.l;
            AppCompatEditText etSignedCode = b_2.a(rootView, id);
        if (etSignedCode == null) {
            break missingId;
        }
        id = e_2.P;
            AppCompatTextView tvAgreeTip = b_2.a(rootView, id);
        if (tvAgreeTip == null) {
            break missingId;
        }
        id = e_2.B0;
            AppCompatTextView tvSendCode = b_2.a(rootView, id);
        if (tvSendCode == null) {
            break missingId;
        }
        // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        return new ActLoginBinding((LinearLayoutCompat) rootView, btnLogin, ckbAgree, etCompanyCode,
                etMobile, etSignedCode, tvAgreeTip, tvSendCode);
        }
        // If btnLogin was found but ckbAgree was not, the message names ckbAgree's id and no later
        // ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
