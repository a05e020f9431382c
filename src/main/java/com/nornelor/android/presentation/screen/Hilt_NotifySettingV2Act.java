package com.nornelor.android.presentation.screen;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.TokenAwareActivity;

import managers.ActivityComponent;
import managers.ActivityComponentManager;

import viewmodels.ViewModelFactories;

import components.ContextUnwrapper;
import components.GeneratedComponentOwner;

/**
 * Base for NotifySettingV2Act. It creates the activity component on first use and injects members
 * when the context becomes available.
 */
public abstract class Hilt_NotifySettingV2Act extends TokenAwareActivity implements GeneratedComponentOwner {
    public ActivityComponentManager componentManager;

    public volatile ActivityComponent component;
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

    public final ActivityComponent obtainComponent() {
        // Double-checked locking: because the field is volatile, the unlocked read sees a fully
        // built component, and only one is ever created.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponent createComponent() {
        return new ActivityComponent(this);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponent().getComponent();
    }

    private void initComponentManager() {
        componentManager = obtainComponent().getComponentManager();
        // Skips initialization when the manager already holds its state.
        if (componentManager.needsInit()) {
            componentManager.initialize(getDefaultViewModelCreationExtras());
        }
    }

    public void injectMembers() {
        // Injection happens at most once per instance. The flag is set first, so a failed inject
        // is never repeated.
        if (!injected) {
            injected = true;
            ((NotifySettingV2ActInjector) generatedComponent()).inject((NotifySettingV2Act) ContextUnwrapper.unwrap(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stays null when onCreate did not get as far as initComponentManager.
        if (componentManager != null) {
            componentManager.destroy();
        }
    }
}
