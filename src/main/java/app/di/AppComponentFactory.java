/*
 * Builds a Dagger Hilt component tree by hand, top down. The application component makes
 * activity-retained builders, a retained component makes activity builders, and an activity
 * component makes fragment and view-model builders. Each child keeps final references to its
 * parents, handed down through the builder that made it, and each builder's build() checks that
 * its required setter ran. The activity component publishes which view-model keys exist, and the
 * view-model component maps the same keys to providers that create the view models, so the two
 * maps must stay in step.
 */
package app.di;

import app.login.LoginViewModel;
import app.login.LoginViewModelBindingKey;
import app.login.LoginViewModelKey;
import app.login.LoginViewModelKeyModule;
import app.login.NoticeViewModel;
import app.login.NoticeViewModelBindingKey;
import app.login.NoticeViewModelKey;
import app.login.NoticeViewModelKeyModule;
import app.login.PersonInfoViewModel;
import app.login.PersonInfoViewModelBindingKey;
import app.login.PersonInfoViewModelKey;
import app.login.PersonInfoViewModelKeyModule;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.nornelor.android.App;
import com.nornelor.android.presentation.screen.LoginAct;
import com.nornelor.android.presentation.screen.NotifySettingAct;
import com.nornelor.android.presentation.screen.NotifySettingV2Act;
import com.nornelor.android.presentation.screen.PersonInfoAct;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AppComponentFactory {
	/**
	 * Each call gives a fresh Builder; no state is shared between builders.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Root builder; its build() needs no setter to have been called.
	 */
	public static final class Builder {
		public Builder() {
		}

		/**
		 * The module goes through Preconditions.checkNotNull and is then dropped; build() never uses it.
		 */
		public Builder applicationContextModule(
				ApplicationContextModule applicationContextModule) {
			Preconditions.checkNotNull(applicationContextModule);
			return this;
		}

		/**
		 * Creates a new application component on each call, so having one component per process
		 * depends on the caller building it once and keeping it.
		 */
		public ApplicationComponentBase build() {
			return new ApplicationComponentImpl();
		}
	}

	/**
	 * Root component: it holds no bindings and is the parent handed to every activity-retained
	 * builder.
	 */
	public static final class ApplicationComponentImpl extends ApplicationComponentBase {
		/**
		 * Self-reference handed to every child builder so that descendants reach this root.
		 */
		public final ApplicationComponentImpl applicationComponentImpl = this;

		@Override
		public void initialize(App app) {

		}

		/**
		 * A new builder per call, each tied to this same root component.
		 */
		@Override
		public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
			return new ActivityRetainedComponentBuilder(applicationComponentImpl);
		}

		/**
		 * Contributes no entry to the fragment get-context flag set.
		 */
		@Override
		public Set<Boolean> getDisableFragmentGetContextFix() {
			return Collections.emptySet();
		}
	}

	/**
	 * Holds the root component from construction and the holder once it is supplied.
	 */
	public static final class ActivityRetainedComponentBuilder
			implements
				dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
		public final ApplicationComponentImpl applicationComponentImpl;
		public SavedStateHandleHolder savedStateHandleHolder;

		public ActivityRetainedComponentBuilder(
				ApplicationComponentImpl applicationComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
		}

		@Override
		public ActivityRetainedComponentBuilder savedStateHandleHolder(
				SavedStateHandleHolder savedStateHandleHolder) {
			// checkNotNull throws on null, so this field is either unset or non-null.
			this.savedStateHandleHolder = Preconditions
					.checkNotNull(savedStateHandleHolder);
			return this;
		}

		@Override
		public ActivityRetainedComponentBase build() {
			// build() fails here before construction unless savedStateHandleHolder(...) was called first.
			Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
			// The component is constructed only after the requirement check, so a failed build()
			// creates nothing.
			return new ActivityRetainedComponentImpl(applicationComponentImpl,
					savedStateHandleHolder);
		}
	}

	public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		/**
		 * Self-reference passed to the provider and child builders so that they share this
		 * retained scope.
		 */
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

		public ActivityRetainedComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				SavedStateHandleHolder savedStateHandleHolder) {
			this.applicationComponentImpl = applicationComponentImpl;

			// initialize has to run inside the constructor, because until it does managerProvider
			// is null and getActivityRetainedLifecycle would throw a NullPointerException.
			initialize(savedStateHandleHolder);

		}

		public final void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
			// DoubleCheck computes the value on the first get() and returns that same lifecycle
			// object afterwards, so every caller within this retained component sees a single
			// lifecycle.
			this.managerProvider = DoubleCheck
					.provider(new SwitchingProvider(applicationComponentImpl,
							activityRetainedComponentImpl, 0));
		}

		@Override
		public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
			// The cast holds because id 0 is the only id created, and it yields provideActivityRetainedLifecycle().
			return (ActivityRetainedLifecycle) managerProvider.get();
		}

		/**
		 * Chooses what to create from the id fixed at construction; this retained component has
		 * one binding, at id 0.
		 */
		public static final class SwitchingProvider implements Provider {
			public final ApplicationComponentImpl applicationComponentImpl;
			public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
			public final int id;

			public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
					ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
				this.applicationComponentImpl = applicationComponentImpl;
				this.activityRetainedComponentImpl = activityRetainedComponentImpl;
				this.id = id;
			}

			@Override
			public Object get() {
				if (id == 0) {
					return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
				}

				// An id with no case throws AssertionError carrying that id instead of returning
				// null.
				throw new AssertionError(id);
			}
		}

		/**
		 * Assigned in initialize and read by getActivityRetainedLifecycle.
		 */
		public Provider managerProvider;

		/**
		 * Every activity component built from here shares this retained component, and so its
		 * single lifecycle.
		 */
		@Override
		public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
			return new ActivityComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl);
		}

	}

	/**
	 * Single-use builder for one activity component, holding the root and retained parents.
	 */
	public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public Activity activity;

		public ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
				ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ActivityComponentBuilder activity(Activity activity) {
			// Rejects null at once, so build() can only fail when this setter was skipped.
			this.activity = Preconditions.checkNotNull(activity);
			return this;
		}

		@Override
		public ActivityComponentBase build() {
			// Throws an exception naming Activity when activity(...) was never called, before any
			// component is made.
			Preconditions.checkBuilderRequirement(activity, Activity.class);
			return new ActivityComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, activity);
		}
	}

	/**
	 * Per-activity component that hands out fragment and view-model builders and the view-model
	 * key map, all bound to the same parents.
	 */
	public static final class ActivityComponentImpl extends ActivityComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public final ActivityComponentImpl activityComponentImpl = this;

		public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		/**
		 * The builder comes back empty; both savedStateHandle(...) and viewModelLifecycle(...) must be called before build().
		 */
		@Override
		public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
			return new ViewModelComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl);
		}

		/**
		 * Passes this activity component as the fragment's parent, alongside the root and retained
		 * components.
		 */
		@Override
		public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
			return new FragmentComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl, activityComponentImpl);
		}

		@Override
		public void inject(LoginAct loginAct) {

		}

		@Override
		public void inject(NotifySettingAct notifySettingAct) {

		}

		@Override
		public void inject(NotifySettingV2Act notifySettingV2Act) {

		}

		@Override
		public void inject(PersonInfoAct personInfoAct) {

		}

		/**
		 * Each call rebuilds the key map through getViewModelKeys(); no factory is cached between
		 * calls.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			// The map from getViewModelKeys() is combined with a new view-model builder.
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(
					applicationComponentImpl, activityRetainedComponentImpl));
		}

		@Override
		public Map getViewModelKeys() {
			// The size 3 matches the three entries. Adding a view model means changing this count
			// and updating ViewModelComponentImpl.getHiltViewModelMap() and the SwitchingProvider ids together.
			return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(3)
					.put(LoginViewModelKey.key, LoginViewModelKeyModule.provide())
					.put(NoticeViewModelKey.key, NoticeViewModelKeyModule.provide())
					.put(PersonInfoViewModelKey.key, PersonInfoViewModelKeyModule.provide()).build());

		}
		
		
	}

	/**
	 * Single-use builder for one fragment component; build() fails unless fragment(...) was called
	 * with a non-null fragment.
	 */
	public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public final ActivityComponentImpl activityComponentImpl;
		public Fragment fragment;

		public FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
                                         ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                         ActivityComponentImpl activityComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		@Override
		public FragmentComponentBuilder fragment(Fragment fragment) {
			this.fragment = Preconditions.checkNotNull(fragment);
			return this;
		}

		@Override
		public FragmentComponentBase build() {
			Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			return new FragmentComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, activityComponentImpl, fragment);
		}
	}

	/**
	 * Fragment component that keeps references to its three ancestors and declares no bindings of
	 * its own.
	 */
	public static final class FragmentComponentImpl extends FragmentComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public final ActivityComponentImpl activityComponentImpl;
		public final FragmentComponentImpl fragmentComponentImpl = this;

		public FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
			this.activityComponentImpl = activityComponentImpl;

		}

	}

	/**
	 * Both savedStateHandle and viewModelLifecycle must be set before build().
	 */
	public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public SavedStateHandle savedStateHandle;
		public ViewModelLifecycle viewModelLifecycle;

		public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
                                          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
			// Null is rejected here, so build() reports a missing value only when a setter was
			// never called.
			this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
			return this;
		}

		@Override
		public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
			this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
			return this;
		}

		@Override
		public ViewModelComponentBase build() {
			// savedStateHandle is checked first, so when both setters were skipped the error names
			// SavedStateHandle.
			Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
			Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
			return new ViewModelComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
		}
	}

	/**
	 * Holds one provider per view model, exposes them by binding key, and has an empty assisted
	 * map.
	 */
	public static final class ViewModelComponentImpl extends ViewModelComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public final ViewModelComponentImpl viewModelComponentImpl = this;

		public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
                                       ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;

			initialize(savedStateHandle, viewModelLifecycle);

		}

		public final void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
			// The ids 0, 1 and 2 must match the cases in SwitchingProvider.get; id 1, for example,
			// makes noticeViewModelProvider return a new NoticeViewModel. No DoubleCheck wraps
			// these providers, so each get() builds a new view model.
			this.loginViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 0);
			this.noticeViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 1);
			this.personInfoViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 2);
		}

		@Override
		public Map getHiltViewModelMap() {
			// The entries must name the same three view models as ActivityComponentImpl.getViewModelKeys(), and
			// the same size.
			return LazyClassKeyMap.of(MapBuilder.<String, Provider>newMapBuilder(3)
					.put(LoginViewModelBindingKey.key, loginViewModelProvider)
					.put(NoticeViewModelBindingKey.key, noticeViewModelProvider)
					.put(PersonInfoViewModelBindingKey.key, personInfoViewModelProvider)
					.build());
		}

		/**
		 * Returns an empty immutable map, so no key here maps to an assisted factory.
		 */
		@Override
		public Map getHiltViewModelAssistedMap() {
			return Collections.emptyMap();
		}


		/**
		 * Generic counterpart of the retained component's provider: the id picks which view model
		 * get() constructs.
		 */
		public static final class SwitchingProvider<T> implements Provider<T> {
			public final ApplicationComponentImpl applicationComponentImpl;
			public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
			public final ViewModelComponentImpl viewModelComponentImpl;
			public final int id;

			public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
                              ViewModelComponentImpl viewModelComponentImpl, int id) {
				this.applicationComponentImpl = applicationComponentImpl;
				this.activityRetainedComponentImpl = activityRetainedComponentImpl;
				this.viewModelComponentImpl = viewModelComponentImpl;
				this.id = id;
			}

			/**
			 * The casts are unchecked because T is erased; the caller gets whichever view model
			 * the id selects, whatever T it declared.
			 */
			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				switch (id) {
					case 0 :
						return (T) (new LoginViewModel());

					case 1 :
						return (T) (new NoticeViewModel());

					case 2 :
						return (T) (new PersonInfoViewModel());

					default :
						// Any id other than 0, 1 or 2 throws AssertionError carrying that id.
						throw new AssertionError(id);
				}
			}
		}

		/**
		 * Set in initialize with id 0 and keyed by LoginViewModelBindingKey.key in
		 * getHiltViewModelMap.
		 */
		public Provider loginViewModelProvider;

		/**
		 * Id 1, keyed by NoticeViewModelBindingKey.key.
		 */
		public Provider noticeViewModelProvider;

		/**
		 * Id 2, keyed by PersonInfoViewModelBindingKey.key.
		 */
		public Provider personInfoViewModelProvider;
	}
}
