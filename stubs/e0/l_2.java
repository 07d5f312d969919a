// Stand-in for AndroidX ViewCompat under its shrunk name: its animator map, private in served builds.
package e0;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public class l_2 {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> a;
}
