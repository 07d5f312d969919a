package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner whose state is saved and restored through its SavedStateRegistry.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner
{
    /**
     * The registry this owner saves into and restores from.
     */
    SavedStateRegistry getSavedStateRegistry();
}
