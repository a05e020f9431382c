package com.nornelor.android.presentation.screen;

import app.core.util.MmkvStore;

import kotlin.text.StringsKt;

import router.Router;

public abstract class LoginGuardKt {
    // Returns whether a token is stored; without one, opens the login screen when toLogin is set.
    public static final boolean checkLogin(boolean toLogin) {
        MmkvStore mmkvStore = MmkvStore.INSTANCE;
        // A token that is empty or only whitespace counts as logged out.
        boolean loggedIn = !StringsKt.isBlank(MmkvStore.getString$default(mmkvStore, "key_token", null, 2, null));
        if (!loggedIn && toLogin) {
            // The result is still false after navigating.
            Router.navigate$default(Router.INSTANCE, "/app/act/LoginAct", null, 2, null);
        }
        return loggedIn;
    }
}
