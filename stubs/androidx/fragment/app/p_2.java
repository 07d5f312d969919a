// Stand-in for AndroidX FragmentPagerAdapter under its shrunk name: feeds a real ViewPager with fragments' views; behavior 1 resumes only the current page.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Unlike AndroidX, which uses fragment transactions and detaches fragments in destroyItem, this
 * stub adds fragments straight to the manager, and destroyItem only removes the fragment's view.
 */
public abstract class p_2 extends PagerAdapter {
    final FragmentManager manager;
    final int behavior;
    Fragment current;

    public p_2(FragmentManager manager, int behavior) {
        this.manager = manager;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    /** getCount */
    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.capped = behavior == 1 && fragment != current;
        manager.add(fragment, container, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != current) {
            if (current != null) {
                current.capped = behavior == 1;
            }
            fragment.capped = false;
            current = fragment;
            if (manager.canResume(fragment)) {
                manager.resume(fragment);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
