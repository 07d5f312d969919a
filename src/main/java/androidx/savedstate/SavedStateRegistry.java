/*
 * Holds a saved-state registry's data: named providers that produce bundles at save time, the
 * bundle restored from an earlier save, and a flag marking that restoration ran.
 * SavedStateRegistryController fills these fields in performRestore and reads them in performSave.
 */
package androidx.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry
{
    public interface SavedStateProvider
    {
        Bundle saveState();
    }
    public interface OnAttachListener
    {
        void onAttach(SavedStateRegistryOwner owner);
    }
    public SavedStateRegistry()
    {
        components = new SafeIterableMap<>();
    }
    /**
     * Keyed by component name; each key becomes one nested bundle entry when the controller saves.
     */
    public SafeIterableMap<String, SavedStateProvider> components;
    public Bundle savedState;
    /**
     * Set by performRestore after it attaches its observers; a second restore sees true and
     * throws.
     */
    public boolean restored;
    /**
     * The observer performRestore adds for the registry's start and stop events; this registry
     * keeps no state that they change.
     */
    public static final class StartStopObserver implements LifecycleEventObserver
    {
        public final SavedStateRegistry registry;
        public StartStopObserver(SavedStateRegistry registry) {
            this.registry = registry;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        }
    }
}
