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
import androidx.lifecycle.h0_2;

import com.nornelor.android.App;
import com.nornelor.android.presentation.screen.LoginAct;
import com.nornelor.android.presentation.screen.NotifySettingAct;
import com.nornelor.android.presentation.screen.NotifySettingV2Act;
import com.nornelor.android.presentation.screen.PersonInfoAct;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Each nested component keeps references to its parents, so children built from one parent share
 * that parent's objects.
 */
public abstract class AppComponentFactory {
	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		public Builder() {
		}

		/**
		 * The module goes through qh.e_2.b and is then dropped; build() never uses it.
		 */
		public Builder applicationContextModule(
				ApplicationContextModule applicationContextModule) {
			qh.e_2.b(applicationContextModule);
			return this;
		}

		/**
		 * Every call creates a new, independent application component.
		 */
		public ServiceComponentBase build() {
			return new ApplicationComponentImpl();
		}
	}

	public static final class ApplicationComponentImpl extends ServiceComponentBase {
		/**
		 * The field is always the same object as this, and it is handed to every child builder.
		 */
		public final ApplicationComponentImpl applicationComponentImpl = this;

		/**
		 * The body is empty, so BaseApplication.injectOnce has no further effect.
		 */
		@Override
		public void initialize(App app) {

		}

		@Override
		public mh.b_2 c() {
			// Each call returns a fresh builder tied to this application component.
			return new ActivityRetainedComponentBuilder(applicationComponentImpl);
		}

		@Override
		public Set a() {
			// The set is immutable, so callers cannot add to it.
			return Collections.emptySet();
		}
	}

	public static final class ActivityRetainedComponentBuilder
			implements
				mh.b_2 {
		public final ApplicationComponentImpl applicationComponentImpl;
		public oh.f_2 activityComponentManager;

		public ActivityRetainedComponentBuilder(
				ApplicationComponentImpl applicationComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
		}

		@Override
		public ActivityRetainedComponentBuilder a(
				oh.f_2 activityComponentManager) {
			// The value is stored for build(), which passes it on, but the built component keeps
			// no field for it.
			this.activityComponentManager = (oh.f_2) qh.e_2
					.b(activityComponentManager);
			return this;
		}

		@Override
		public FragmentComponentBase build() {
			// build() fails here before construction unless a(...) was called first.
			qh.e_2.a(activityComponentManager, oh.f_2.class);
			return new ActivityRetainedComponentImpl(applicationComponentImpl,
					activityComponentManager);
		}
	}

	public static final class ActivityRetainedComponentImpl extends FragmentComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

		public ActivityRetainedComponentImpl(
				ApplicationComponentImpl applicationComponentImpl,
				oh.f_2 activityComponentManager) {
			this.applicationComponentImpl = applicationComponentImpl;

			// This call must follow the applicationComponentImpl assignment, because the provider
			// captures that field. The self-reference field is already set, since field
			// initializers run before the constructor body.
			initialize(activityComponentManager);

		}

		public final void initialize(final oh.f_2 activityComponentManager) {
			// This is the only place managerProvider is assigned, which is why the field is not
			// final.
			this.managerProvider = qh.b_2
					.b(new SwitchingProvider(applicationComponentImpl,
							activityRetainedComponentImpl, 0));
		}

		@Override
		public jh.a_2 a() {
			// The cast holds because id 0 is the only id created, and it yields oh.c.a().
			return (jh.a_2) managerProvider.get();
		}

		/**
		 * Only id 0 is defined. Any other id is accepted by the constructor and throws
		 * AssertionError only when get() is called.
		 */
		public static final class SwitchingProvider implements qh.f_2 {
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
					return oh.c.a();
				}

				throw new AssertionError(id);
			}
		}

		public qh.f_2 managerProvider;

		@Override
		public mh.a_2 b() {
			// Each call returns a fresh builder bound to this retained component.
			return new ActivityComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl);
		}

	}

	/**
	 * activity is required by build(), but ActivityComponentImpl does not keep it.
	 */
	public static final class ActivityComponentBuilder implements mh.a_2 {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public Activity activity;

		public ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
				ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ActivityComponentBuilder a(Activity activity) {
			this.activity = (Activity) qh.e_2.b(activity);
			return this;
		}

		@Override
		public ActivityComponentBase build() {
			qh.e_2.a(activity, Activity.class);
			return new ActivityComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, activity);
		}
	}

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
		 * The builder comes back empty; both b(...) and a(...) must be called before build().
		 */
		@Override
		public mh.d_2 g() {
			return new ViewModelComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl);
		}

		@Override
		public mh.c h() {
			return new FragmentComponentBuilder(applicationComponentImpl,
					activityRetainedComponentImpl, activityComponentImpl);
		}

		/**
		 * No members are injected, so each inject call returns with the activity unchanged.
		 */
		@Override
		public void injectLoginAct(LoginAct loginAct) {

		}

		@Override
		public void injectNotifySettingAct(NotifySettingAct notifySettingAct) {

		}

		@Override
		public void injectNotifySettingV2Act(NotifySettingV2Act notifySettingV2Act) {

		}

		@Override
		public void injectPersonInfoAct(PersonInfoAct personInfoAct) {

		}

		@Override
		public nh.a_2.b_2 a() {
			// The map from c() is combined with a new view-model builder.
			return nh.b_2.a(c(), new ViewModelComponentBuilder(
					applicationComponentImpl, activityRetainedComponentImpl));
		}

		@Override
		public Map c() {
			// The size 3 matches the three entries. Adding a view model means changing this count
			// and updating ViewModelComponentImpl.a() and the SwitchingProvider ids together.
			return qh.c.c(qh.d_2.b(3)
					.c(LoginViewModelKey.key, LoginViewModelKeyModule.provide())
					.c(NoticeViewModelKey.key, NoticeViewModelKeyModule.provide())
					.c(PersonInfoViewModelKey.key, PersonInfoViewModelKeyModule.provide()).a());

		}
		
		
	}

	public static final class FragmentComponentBuilder implements mh.c {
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
		public FragmentComponentBuilder a(Fragment fragment) {
			this.fragment = (Fragment) qh.e_2.b(fragment);
			return this;
		}

		@Override
		public FragmentComponentBaseLite build() {
			qh.e_2.a(fragment, Fragment.class);
			return new FragmentComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, activityComponentImpl, fragment);
		}
	}

	/**
	 * The fragment passed in is not stored.
	 */
	public static final class FragmentComponentImpl extends FragmentComponentBaseLite {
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
	 * Both owner and module must be set before build().
	 */
	public static final class ViewModelComponentBuilder implements mh.d_2 {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public h0_2 owner;
		public jh.b_2 module;

		public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
                                          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ViewModelComponentBuilder b(h0_2 owner) {
			this.owner = (h0_2) qh.e_2.b(owner);
			return this;
		}

		@Override
		public ViewModelComponentBuilder a(jh.b_2 module) {
			this.module = (jh.b_2) qh.e_2.b(module);
			return this;
		}

		@Override
		public ViewComponentBase build() {
			qh.e_2.a(owner, h0_2.class);
			qh.e_2.a(module, jh.b_2.class);
			return new ViewModelComponentImpl(applicationComponentImpl,
					activityRetainedComponentImpl, owner, module);
		}
	}

	public static final class ViewModelComponentImpl extends ViewComponentBase {
		public final ApplicationComponentImpl applicationComponentImpl;
		public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		public final ViewModelComponentImpl viewModelComponentImpl = this;

		public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
                                       ActivityRetainedComponentImpl activityRetainedComponentImpl, h0_2 owner, jh.b_2 module) {
			this.applicationComponentImpl = applicationComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;

			// This runs after the two parent references are assigned, so the providers capture
			// non-null components.
			initialize(owner, module);

		}

		public final void initialize(final h0_2 owner, final jh.b_2 module) {
			// These providers are used unwrapped, unlike managerProvider, so every get() creates a
			// new view model.
			this.loginViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 0);
			this.noticeViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 1);
			this.personInfoViewModelProvider = new SwitchingProvider<>(applicationComponentImpl,
					activityRetainedComponentImpl, viewModelComponentImpl, 2);
		}

		@Override
		public Map a() {
			// The entries must name the same three view models as ActivityComponentImpl.c(), and
			// the same size.
			return qh.c.c(qh.d_2.b(3)
					.c(LoginViewModelBindingKey.key, loginViewModelProvider)
					.c(NoticeViewModelBindingKey.key, noticeViewModelProvider)
					.c(PersonInfoViewModelBindingKey.key, personInfoViewModelProvider)
					.a());
		}

		@Override
		public Map b() {
			return Collections.emptyMap();
		}


		public static final class SwitchingProvider<T> implements qh.f_2 {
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

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// Ids must match initialize(): 0 is LoginViewModel, 1 is NoticeViewModel, 2 is
				// PersonInfoViewModel. Any other id throws.
				switch (id) {
					case 0 :
						return (T) (new LoginViewModel());

					case 1 :
						return (T) (new NoticeViewModel());

					case 2 :
						return (T) (new PersonInfoViewModel());

					default :
						throw new AssertionError(id);
				}
			}
		}

		/**
		 * These three fields are assigned only in initialize().
		 */
		public qh.f_2 loginViewModelProvider;

		public qh.f_2 noticeViewModelProvider;

		public qh.f_2 personInfoViewModelProvider;
	}
}
