package com.nornelor.android.presentation.screen;

/**
 * Implemented by the activity component to inject NotifySettingAct members.
 */
public interface NotifySettingActInjector {
    void inject(NotifySettingAct unsafeCastNotifySettingAct);
}
