/*
 * Loads a font as a Callable, meant for a worker thread, and caches the typeface under cacheKey
 * when loading succeeds; it returns the full result either way.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public class FontLoadTask implements Callable {
	public final Context context;
	public final FontRequest fontRequest;
	public final int style;
	public final String cacheKey;

	public FontLoadTask(Context context, FontRequest fontRequest, int style, String cacheKey) {
		this.context = context;
		this.fontRequest = fontRequest;
		this.style = style;
		this.cacheKey = cacheKey;
	}

	@Override
	public Object call() {
		FontLoader.TypefaceResult result = FontLoader.loadFont(this.context, this.fontRequest, this.style);
		Typeface typeface = result.typeface;
		// Failed loads are not cached, so the same key is loaded again next time; the returned
		// result still carries their status.
		if (typeface != null) {
			FontLoader.typefaceCache.put(this.cacheKey, typeface);
		}
		return result;
	}
}
