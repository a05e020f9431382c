package com.nornelor.android.presentation.screen;

/**
 * Implemented by the activity component to inject NotifySettingV2Act members.
 */
public interface NotifySettingV2ActInjector {
    void inject(NotifySettingV2Act unsafeCastNotifySettingV2Act);
}
