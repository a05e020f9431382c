/*
 * Hilt base activity for NotifySettingV2Act: a listener added in the constructor calls
 * injectMembers when a context becomes available. injectMembers casts the activity component to
 * NotifySettingV2ActInjector and injects this activity, which must really be a NotifySettingV2Act.
 * The component manager is created on first use under componentLock and is then reused for
 * injection, generatedComponent and the saved-state holder. onCreate attaches the holder once the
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

public abstract class Hilt_NotifySettingV2Act extends LargeTextActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Written once under the lock and read without it, so volatile is needed for the unlocked read
     * to see a complete object.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_NotifySettingV2Act() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * The first null test avoids locking after creation; the second, taken under the lock, stops a
     * racing thread from replacing a manager another thread just made.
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

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = obtainComponent().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void injectMembers() {
        // Flipped to true before injecting, so repeated context-available callbacks leave the
        // already injected members alone.
        if (!injected) {
            injected = true;
            ((NotifySettingV2ActInjector) generatedComponent()).inject((NotifySettingV2Act) UnsafeCasts.unsafeCast(this));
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
        // Stays null when onCreate did not get as far as initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
