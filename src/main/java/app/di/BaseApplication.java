package app.di;

import com.nornelor.android.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends m8.j_2
        implements ph.b_2 {

    public final oh.d_2 componentManager =
            new oh.d_2(
                    new oh.e_2() {
                        @Override
                        public Object get() {
                            // BaseApplication.this is the outer application, not the anonymous
                            // class. Each get() builds a new component.
                            return AppComponentFactory.builder()
                                    .applicationContextModule(
                                            new ApplicationContextModule(BaseApplication.this))
                                    .build();
                        }
                    });

    public boolean initialized = false;

    @Override
    public final Object a(){
        return componentManager().a();
    }

    public final oh.d_2 componentManager() {
        return componentManager;
    }

    public void injectOnce() {
        // Runs the application initialization only on the first call.
        if (!initialized) {
            // The flag is set before initialize runs, so a nested call inside it does nothing. If
            // initialize throws, the flag stays true and it is not retried.
            initialized = true;
            ((AppInitializer) a())
                    .initialize((App) ph.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Initialization runs before the superclass onCreate work.
        injectOnce();
        super.onCreate();
    }
}
