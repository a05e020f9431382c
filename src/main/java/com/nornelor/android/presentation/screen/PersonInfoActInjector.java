package com.nornelor.android.presentation.screen;

/**
 * Implemented by the activity component to inject PersonInfoAct members.
 */
public interface PersonInfoActInjector {
    void inject(PersonInfoAct unsafeCastPersonInfoAct);
}
