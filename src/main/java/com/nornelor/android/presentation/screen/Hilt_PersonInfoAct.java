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
 * Base for PersonInfoAct that builds one activity component lazily and injects the activity's
 * members once a context exists.
 */
public abstract class Hilt_PersonInfoAct extends TokenAwareActivity implements GeneratedComponentOwner {
    public ActivityComponentManager componentManager;

    public volatile ActivityComponent component;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_PersonInfoAct() {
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
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // component, so createComponent runs at most once.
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
        // needsInit keeps a reused manager from being initialized twice.
        if (componentManager.needsInit()) {
            componentManager.initialize(getDefaultViewModelCreationExtras());
        }
    }

    public void injectMembers() {
        // Later context callbacks do nothing. The flag is set before inject, so an inject that
        // throws is not retried.
        if (!injected) {
            injected = true;
            ((PersonInfoActInjector) generatedComponent()).inject((PersonInfoAct) ContextUnwrapper.unwrap(this));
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
        // Still null if onCreate never reached initComponentManager.
        if (componentManager != null) {
            componentManager.destroy();
        }
    }
}
