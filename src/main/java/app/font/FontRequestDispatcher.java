/*
 * Delivers one font load result to every callback waiting on the same request key in
 * FontLoader.pendingReplies.
 */
package app.font;

import androidx.collection.SimpleArrayMap;
import androidx.core.provider.SelfDestructiveThread;

import java.util.ArrayList;

public class FontRequestDispatcher implements SelfDestructiveThread.ReplyCallback<FontLoader.TypefaceResult> {
	public final String key;
	public FontRequestDispatcher(String key) {
		this.key = key;
	}

	@Override
	public void onReply(FontLoader.TypefaceResult result) {
		ArrayList<SelfDestructiveThread.ReplyCallback<FontLoader.TypefaceResult>> listeners;
		synchronized (FontLoader.lock) {
			SimpleArrayMap<String, ArrayList<SelfDestructiveThread.ReplyCallback<FontLoader.TypefaceResult>>> callbacks = FontLoader.pendingReplies;
			listeners = callbacks.get(key);
			if (listeners == null) {
				return;
			}
			// Removing the entry under the lock means a later request for this key starts a new
			// list, and the callbacks then run outside the lock.
			callbacks.remove(key);
		}
		for (int i = 0; i < listeners.size(); ++i) {
			listeners.get(i).onReply(result);
		}
	}
}
