/*
 * Hilt base activity that injects LoginAct's members and supplies Hilt view-model factories and
 * saved-state support. The constructor registers a context-available listener that runs
 * injectMembers. injectMembers pulls the activity component through obtainComponent and hands this
 * activity to it as a LoginActInjector. A single lazily created component manager is shared by
 * injection, generatedComponent and the saved-state holder. onCreate binds the holder after the
 * superclass has run, and onDestroy clears it.
 */
package com.nornelor.android.presentation.screen;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.LargeTextActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginAct extends LargeTextActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that the unlocked first read in obtainComponent sees a fully built manager
     * written by another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second context-available callback does not inject the activity
     * twice.
     */
    public boolean injected = false;
    public Hilt_LoginAct() {
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public final ActivityComponentManager obtainComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponent().generatedComponent();
    }

    public final void initSavedStateHandleHolder() {
        savedStateHandleHolder = obtainComponent().getSavedStateHandleHolder();
        // isInvalid keeps a reused holder from being initialized twice.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((LoginActInjector) generatedComponent()).inject((LoginAct) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Still null if onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
