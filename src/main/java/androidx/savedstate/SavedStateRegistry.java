package androidx.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry
{
    /**
     * Supplies the Bundle stored under its key on save.
     */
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
     * Providers keyed by name.
     */
    public SafeIterableMap<String, SavedStateProvider> components;
    /**
     * savedState holds the restored bundle.
     */
    public Bundle savedState;
    /**
     * restored is set once performRestore has run.
     */
    public boolean restored;
}
