/*
 * Robolectric checks of the saved-state registry of ManageElviroItemActivity: a registered
 * provider's bundle survives activity recreation, and restoring runs at most once and only before
 * the activity is created.
 */
package androidx.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.renmelin.easyinterestcalculator.activity.ManageElviroItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    @Test
    public void providerBundleComesBackAfterRecreation() {
        ActivityController<ManageElviroItemActivity> controller = Robolectric.buildActivity(ManageElviroItemActivity.class).setup();
        Bundle form = new Bundle();
        form.putString("name", "Asha");
        // putIfAbsent keeps any provider already registered under "form"; the supplier is asked
        // for its bundle when state is saved during recreate.
        controller.get().getSavedStateRegistry().components.putIfAbsent("form", () -> form);

        controller.recreate();

        // The recreated activity's registry holds the restored bundles keyed by provider name.
        assertEquals("Asha", controller.get().getSavedStateRegistry().savedState.getBundle("form").getString("name"));
    }

    @Test
    public void performRestoreRefusesSecondRestoreAndCreatedOwner() {
        // get() without create() leaves the activity uncreated, so its first restore is allowed,
        // even with a null bundle.
        SavedStateRegistryController fresh = Robolectric.buildActivity(ManageElviroItemActivity.class).get().savedStateController;
        fresh.performRestore(null);
        IllegalStateException again = assertThrows(IllegalStateException.class, () -> fresh.performRestore(null));
        assertEquals("SavedStateRegistry was already restored.", again.getMessage());

        // Once created, the owner refuses a restore with the Restarter message; only the start of
        // that message is checked.
        SavedStateRegistryController created = Robolectric.buildActivity(ManageElviroItemActivity.class).create().get().savedStateController;
        IllegalStateException late = assertThrows(IllegalStateException.class, () -> created.performRestore(new Bundle()));
        assertTrue(late.getMessage().startsWith("Restarter must be created"));
    }
}
