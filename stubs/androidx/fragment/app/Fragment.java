// Stand-in for AndroidX Fragment, with the shrunk member names the app calls: a view made in its container, resumed with its host.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.c_2;

public class Fragment {
    /** Set by the lifecycle callbacks, as the library's "super was called" flag. */
    public boolean D;
    c_2 host;
    FragmentManager manager;
    j childManager;
    /** Kept below resumed, as a pager does with the pages that are not current. */
    boolean capped;
    View view;
    String tag;
    boolean added;

    /** onCreateView */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void R(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void N() {
        D = true;
    }

    /** onDestroyView */
    public void I() {
        D = true;
    }

    /** getContext */
    public Context m() {
        return host;
    }

    /** requireActivity */
    public c_2 i() {
        // This is null before adding; the library's requireActivity throws instead.
        return host;
    }

    /** getChildFragmentManager */
    public FragmentManager l() {
        return childManager;
    }

    /** isAdded */
    public boolean B() {
        return added;
    }

    /** getString */
    public final String z(int resId) {
        return host.getString(resId);
    }

    /** startActivity */
    public void g0(Intent intent) {
        host.startActivity(intent);
    }
}
