/*
 * Serves fragments and tab titles from two parallel lists, indexed by position.
 */
package app.elviro.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends p_2 {

    /**
     * Callers fill fragments and titles in the same order; c() counts fragments, so a shorter
     * titles list makes getPageTitle throw IndexOutOfBoundsException.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, int behaviour) {
        super(fm, behaviour);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
