/*
 * Drives a SavedStateRegistry through two phases. performRestore runs while the owner's lifecycle
 * is still INITIALIZED: it unpacks the earlier saved bundle and attaches lifecycle observers.
 * performSave packs the restored data and the live provider output back under one fixed key.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Map;

public final class SavedStateRegistryController
{
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;
    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // The cast requires the owner's lifecycle to be a LifecycleRegistry, and restore is
        // allowed only before that lifecycle leaves INITIALIZED.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else {
            lifecycle.addObserver(new Recreator(owner));
            if (registry.restored) {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
            // With no incoming bundle, savedState keeps its current value, which is null for a new
            // registry.
            if (savedState != null) {
                registry.savedState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            }
            lifecycle.addObserver(new SavedStateRegistry.StartStopObserver(registry));
            registry.restored = true;
        }
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        Bundle savedState = registry.savedState;
        if (savedState != null) {
            // Restored entries go in first, so a provider registered under the same key replaces
            // them; for example, restored {a, b} plus a provider for a yields the provider's a and
            // the old b.
            components.putAll(savedState);
        }
        SafeIterableMap.IteratorWithAdditions iterator = registry.components.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
