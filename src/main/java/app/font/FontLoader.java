/*
 * Fetches a font family from a font provider and turns it into a typeface, reporting the outcome
 * as a TypefaceResult whose status uses FontRequestCallback codes. The static fields belong to the
 * process, not to any instance, so every load, dispatcher and test sees the same waiting callbacks
 * and cached typefaces.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.SelfDestructiveThread;

import java.util.ArrayList;

/**
 * Loads a typeface from a font provider. Callbacks waiting on one cache key are kept in
 * pendingReplies, under lock, until FontRequestDispatcher hands them the result.
 */
public class FontLoader {
	public static final Object lock = new Object();
	public static final SimpleArrayMap<String, ArrayList<SelfDestructiveThread.ReplyCallback<TypefaceResult>>> pendingReplies = new SimpleArrayMap<>();
	/**
	 * Holds at most 16 typefaces, since LruCache counts each entry as size 1 unless sizeOf is
	 * overridden; the least recently used entry is evicted first.
	 */
	public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

	/**
	 * status is 0 with a typeface, otherwise a FontRequestCallback failure reason.
	 */
	public static final class TypefaceResult {
		public final Typeface typeface;
		public final int status;

		public TypefaceResult(Typeface typeface, int status) {
			this.typeface = typeface;
			this.status = status;
		}
	}

	/**
	 * Blocks while the provider is queried, with no cancellation signal. A missing provider
	 * package and any non-OK fetch status other than wrong certificates both report
	 * FAIL_REASON_PROVIDER_NOT_FOUND.
	 */
	public static TypefaceResult loadFont(Context context, FontRequest request, int style) {
		FontsContractCompat.FontFamilyResult result;
		try {
			result = FontsContractCompat.fetchFonts(context, null, request);
		} catch (PackageManager.NameNotFoundException e) {
			return new TypefaceResult(null, FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
		}
		if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
			return new TypefaceResult(null, result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
					? FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
					: FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
		}
		// A fetch can succeed and still yield no typeface; that case becomes
		// FAIL_REASON_FONT_LOAD_ERROR, so callers must check status and not only typeface.
		Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
		return new TypefaceResult(typeface, typeface != null ? FontsContractCompat.FontRequestCallback.RESULT_OK
				: FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
	}
}
