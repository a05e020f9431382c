/*
 * Activity-level component type that joins member injection for the login, notification-setting,
 * notification-setting v2 and person-info screens with Hilt's activity component. It also carries
 * the entry points for the default view-model factory, view-model creation and fragment component
 * builders. ActivityComponentImpl in AppComponentFactory implements it.
 */
package app.di;

import com.nornelor.android.presentation.screen.LoginActInjector;
import com.nornelor.android.presentation.screen.NotifySettingActInjector;
import com.nornelor.android.presentation.screen.NotifySettingV2ActInjector;
import com.nornelor.android.presentation.screen.PersonInfoActInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements LoginActInjector, NotifySettingActInjector, NotifySettingV2ActInjector, PersonInfoActInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent  {
}
