/*
 * Application base class that builds the root component through AppComponentFactory and runs its
 * initialize once, from onCreate, ahead of the platform's own onCreate work.
 */
package app.di;

import com.nornelor.android.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends android.app.Application
        implements GeneratedComponentManager<Object> {

    /**
     * The supplier passes this application in as the context module whenever the manager asks it
     * for the component.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return AppComponentFactory.builder()
                                    .applicationContextModule(
                                            new ApplicationContextModule(BaseApplication.this))
                                    .build();
                        }
                    });

    /**
     * Set before initialize runs, so a call to injectOnce made during initialization does nothing.
     */
    public boolean initialized = false;

    @Override
    public final Object generatedComponent(){
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * The running application must be an App, since this is cast to App before initialize is
     * called; otherwise the cast throws ClassCastException.
     */
    public void injectOnce() {
        // Runs the application initialization only on the first call.
        if (!initialized) {
            initialized = true;
            ((AppInitializer) generatedComponent())
                    .initialize((App) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Running this before super.onCreate() means initialization is finished before any work
        // that super.onCreate() starts.
        injectOnce();
        super.onCreate();
    }
}
