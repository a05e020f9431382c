package com.nornelor.android.presentation.screen;

import app.core.util.MmkvStore;

import kotlin.text.StringsKt;

import router.Router;

public abstract class LoginGuardKt {
    // Returns whether a token is stored; without one, opens the login screen when toLogin is set.
    public static final boolean checkLogin(boolean toLogin) {
        // A token that is empty or only whitespace counts as logged out.
        boolean loggedIn = !StringsKt.isBlank(MmkvStore.INSTANCE.getString("key_token", ""));
        if (!loggedIn && toLogin) {
            // The result is still false after navigating.
            Router.INSTANCE.navigate("/app/act/LoginAct", null);
        }
        return loggedIn;
    }
}
