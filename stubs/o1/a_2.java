// Stand-in for Material's RippleUtils under its shrunk name.
package o1;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class a_2 {
    /** sanitizeRippleDrawableColor: a ripple needs a colour, so none becomes transparent. */
    public static ColorStateList b(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
