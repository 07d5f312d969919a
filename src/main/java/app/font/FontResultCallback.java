package app.font;

import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.SelfDestructiveThread;

public class FontResultCallback implements SelfDestructiveThread.ReplyCallback {
	public final ResourcesCompat.FontCallback callback;
	public final Handler handler;
	public FontResultCallback(ResourcesCompat.FontCallback callback, Handler handler) {
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void onReply(Object reply) {
		FontLoader.TypefaceResult result = (FontLoader.TypefaceResult) reply;
		// A null reply is reported as failure code 1.
		if (result == null) {
			callback.callbackFailAsync(1, handler);
		} else if (result.status != 0) {
			callback.callbackFailAsync(result.status, handler);
		} else {
			callback.callbackSuccessAsync(result.typeface, handler);
		}
	}
}
