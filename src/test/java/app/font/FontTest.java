/*
 * Robolectric checks of the font-loading pieces: the dispatcher that fans one result out to
 * waiting callbacks, the callback that turns a TypefaceResult into FontCallback calls on a
 * handler, and the load task's handling of an absent provider.
 */
package app.font;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import app.font.FontLoader.TypefaceResult;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.SelfDestructiveThread;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
    @Test
    public void dispatcherRepliesToEveryPendingCallbackOnce() {
        List<Object> got = new ArrayList<>();
        SelfDestructiveThread.ReplyCallback<TypefaceResult> cb = got::add;
        // The same callback appears twice under one key, so a single reply should reach it two
        // times.
        FontLoader.pendingReplies.put("serif", new ArrayList<>(Arrays.asList(cb, cb)));
        TypefaceResult result = new TypefaceResult(Typeface.SERIF, 0);
        FontRequestDispatcher dispatcher = new FontRequestDispatcher("serif");
        dispatcher.onReply(result);
        // The second reply finds the key already removed and delivers nothing, which is why
        // exactly two results arrive.
        dispatcher.onReply(result);
        assertEquals(Arrays.asList(result, result), got);
        assertFalse(FontLoader.pendingReplies.containsKey("serif"));
    }

    @Test
    public void resultCallbackMapsNullFailedAndOk() {
        List<Object> got = new ArrayList<>();
        ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                got.add(typeface);
            }
            @Override
            public void onFontRetrievalFailed(int reason) {
                got.add(reason);
            }
        };
        FontResultCallback callback = new FontResultCallback(fontCallback, new Handler(Looper.getMainLooper()));
        // A null reply is reported as failure reason 1, a failed result passes its status through,
        // and a typeface goes to onFontRetrieved, all in call order.
        callback.onReply(null);
        callback.onReply(new TypefaceResult(null, -3));
        callback.onReply(new TypefaceResult(Typeface.SERIF, 0));
        // Nothing is recorded until the main looper runs what the callback posted to its handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, -3, Typeface.SERIF), got);
    }

    @Test
    public void loadTaskForMissingProviderFailsAndCachesNothing() {
        String none = "com.example.nofonts";
        // No package with this name is installed, so the fetch fails at the provider lookup; the
        // single-byte certificate only fills the required list.
        FontRequest request = new FontRequest(none, none, "Roboto", Arrays.asList(Arrays.asList(new byte[] {1})));
        TypefaceResult result = (TypefaceResult) new FontLoadTask(getApplication(), request, Typeface.NORMAL, "roboto").call();
        assertNull(result.typeface);
        assertEquals(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND, result.status);
        // A failed load leaves no cache entry under its key.
        assertNull(FontLoader.typefaceCache.get("roboto"));
    }
}
