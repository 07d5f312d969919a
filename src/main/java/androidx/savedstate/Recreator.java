package androidx.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Added by performRestore; it is needed only until the owner is created, so it then stops
 * observing.
 */
public final class Recreator implements LifecycleEventObserver
{
    /**
     * The owner passed by performRestore; this class itself never reads it.
     */
    public final SavedStateRegistryOwner owner;
    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Only ON_CREATE matters. After it the observer removes itself, so no later event
            // reaches it.
            source.getLifecycle().removeObserver(this);
        }
    }
}
