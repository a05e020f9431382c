package app.di;

import com.nornelor.android.presentation.screen.LoginActInjector;
import com.nornelor.android.presentation.screen.NotifySettingActInjector;
import com.nornelor.android.presentation.screen.NotifySettingV2ActInjector;
import com.nornelor.android.presentation.screen.PersonInfoActInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * ActivityComponentImpl implements this; its inject methods have empty bodies.
 */
public abstract class ActivityComponentBase implements LoginActInjector, NotifySettingActInjector, NotifySettingV2ActInjector, PersonInfoActInjector, kh.a_2, nh.a_2.a_3, nh.e_2, FragmentComponentManager.a_2, ph.a_2  {
}
