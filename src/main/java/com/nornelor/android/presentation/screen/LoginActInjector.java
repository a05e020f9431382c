package com.nornelor.android.presentation.screen;

/**
 * Implemented by the activity component so it can inject LoginAct members.
 */
public interface LoginActInjector {
    void inject(LoginAct unsafeCastLoginAct);
}
