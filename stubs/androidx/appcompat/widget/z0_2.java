// Stand-in for AppCompat's TooltipCompat under its shrunk name.
package androidx.appcompat.widget;

import android.view.View;

public class z0_2 {
    /** setTooltipText */
    public static void a(View view, CharSequence tooltipText) {
        // This always calls the API 26 method, whereas TooltipCompat has a fallback below that
        // level.
        view.setTooltipText(tooltipText);
    }
}
