// Stand-in for Material's FloatingActionButton, with the shrunk names the app calls.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** OnVisibilityChangedListener: a hidden, b shown. */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show, without animation */
    public void o(a_2 listener, boolean fromUser) {
        // Shows at once; Material animates before calling b.
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b(this);
        }
    }
}
