// Stand-in for two Material classes that the decompiler left under one shrunk name: EdgeTreatment (the bottom bar's saved state extends it) and MaterialColors (n reads a theme colour).
package q1;

import android.util.TypedValue;
import android.view.View;

public class e_2 {
    /** MaterialColors.getColor */
    public static int n(View view, int colorAttributeResId) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(colorAttributeResId, value, true);
        // An unresolved attribute gives 0; Material throws instead.
        return value.data;
    }
}
