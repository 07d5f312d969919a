/*
 * Turns a font load result into a success or failure report on a ResourcesCompat.FontCallback,
 * posted through the given handler.
 */
package app.font;

import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.SelfDestructiveThread;

public class FontResultCallback implements SelfDestructiveThread.ReplyCallback<FontLoader.TypefaceResult> {
	public final ResourcesCompat.FontCallback callback;
	public final Handler handler;
	public FontResultCallback(ResourcesCompat.FontCallback callback, Handler handler) {
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void onReply(FontLoader.TypefaceResult result) {
		// A null reply is reported as font not found.
		if (result == null) {
			callback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND, handler);
		} else if (result.status != FontsContractCompat.FontRequestCallback.RESULT_OK) {
			// Any status other than RESULT_OK is passed on unchanged as the failure reason.
			callback.callbackFailAsync(result.status, handler);
		} else {
			// Only a RESULT_OK result reaches the success path with its typeface.
			callback.callbackSuccessAsync(result.typeface, handler);
		}
	}
}
