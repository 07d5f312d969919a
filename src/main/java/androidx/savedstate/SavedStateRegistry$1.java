package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer performRestore adds for the registry's start and stop events; this registry keeps
 * no state that they change.
 */
public final class SavedStateRegistry$1 implements LifecycleEventObserver
{
    public final SavedStateRegistry registry;
    public SavedStateRegistry$1(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
