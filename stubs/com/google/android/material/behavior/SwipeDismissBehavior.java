// Stand-in for Material's SwipeDismissBehavior, with the shrunk names its dismiss action reads.
package com.google.android.material.behavior;

import android.view.View;

/**
 * c starts at 0 here, unlike Material, whose default is 2.
 */
public class SwipeDismissBehavior {
    /** swipeDirection: 0 start to end, 1 end to start, 2 either. */
    public int c;

    /** canSwipeDismissView */
    public boolean s(View view) {
        return true;
    }
}
