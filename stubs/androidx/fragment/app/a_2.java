// Stand-in for AndroidX BackStackRecord (a fragment transaction) under its shrunk name: ops run in order on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final FragmentManager manager;
    final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp; command 1 is add, the only one the app uses. */
    public void c(int containerViewId, Fragment fragment, String tag, int command) {
        ops.add(() -> manager.add(fragment, manager.container(containerViewId), tag));
    }

    /** show */
    public a_2 n(Fragment fragment) {
        ops.add(() -> manager.setShown(fragment, true));
        return this;
    }

    /** hide */
    public a_2 k(Fragment fragment) {
        ops.add(() -> manager.setShown(fragment, false));
        return this;
    }

    /** commit, run at once */
    public int f() {
        // This runs at once, while the library's commit schedules ops for later.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}
