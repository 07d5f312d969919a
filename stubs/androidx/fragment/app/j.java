// Stand-in for AndroidX FragmentManagerImpl under its shrunk name.
package androidx.fragment.app;

import c.c_2;

public class j extends FragmentManager {
    public j(c_2 host, Fragment parent) {
        super(host, parent);
    }
}
