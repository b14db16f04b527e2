/*
 * Backs a ViewPager with fragments added in order, each with a title and selected and unselected
 * icon resources. addFragment grows the four lists together, so one index addresses the fragment,
 * its title and both icons. getCount follows the fragment list.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Parallel lists whose indices must stay aligned; only addFragment adds to them.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private List<Integer> iconsSelected, iconsUnselected;
    private Activity context;

    public FragmentPageAdapter(Activity context, FragmentManager fm) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
        iconsSelected = new ArrayList<>();
        iconsUnselected = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The stored Integer is unboxed; an index out of range throws IndexOutOfBoundsException.
     */
    public int getIconSelected(int position) {
        return iconsSelected.get(position);
    }

    public int getIconUnselected(int position) { return iconsUnselected.get(position); }

    /**
     * Call order sets the position: the third call gives position 2 for getItem, getPageTitle and
     * both icon getters.
     */
    public void addFragment(Fragment fragment, String title, int selected, int unselected) {
        fragments.add(fragment);
        titles.add(title);
        iconsSelected.add(selected);
        iconsUnselected.add(unselected);
    }
}
