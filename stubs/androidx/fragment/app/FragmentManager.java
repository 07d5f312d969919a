// Stand-in for AndroidX FragmentManager: adds fragments' views to their containers at once and resumes them with the host.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import c.c_2;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentManager {
    public final c_2 host;
    final Fragment parent;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(c_2 host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    final ViewGroup container(int id) {
        return parent == null ? host.findViewById(id) : parent.view.findViewById(id);
    }

    /** Creates the fragment's view on first use and puts it in the container. */
    final void add(Fragment fragment, ViewGroup container, String tag) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        fragment.tag = tag;
        fragment.host = host;
        fragment.manager = this;
        fragment.added = true;
        if (fragment.view == null) {
            fragment.childManager = new j(host, fragment);
            fragment.view = fragment.H(LayoutInflater.from(host), container, null);
            container.addView(fragment.view);
            fragment.R(fragment.view, null);
        } else if (fragment.view.getParent() == null) {
            container.addView(fragment.view);
        }
        if (canResume(fragment)) {
            fragment.N();
        }
    }

    final boolean canResume(Fragment fragment) {
        return !fragment.capped && (parent == null
                ? host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                : parent.manager.canResume(parent));
    }

    /**
     * Only visibility changes here, whereas in AndroidX hide and show also call the fragment's
     * onHiddenChanged.
     */
    final void setShown(Fragment fragment, boolean shown) {
        fragment.view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public final void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!fragment.capped) {
                resume(fragment);
            }
        }
    }

    /** Resumes the fragment, then the fragments it holds. */
    final void resume(Fragment fragment) {
        fragment.N();
        fragment.childManager.dispatchResume();
    }

    /**
     * Only the callbacks run in this stub: views stay attached and fragment.view is kept, whereas
     * AndroidX removes the view from its container and drops it.
     */
    public final void dispatchDestroyView() {
        for (Fragment fragment : fragments) {
            fragment.childManager.dispatchDestroyView();
            fragment.I();
        }
    }
}
