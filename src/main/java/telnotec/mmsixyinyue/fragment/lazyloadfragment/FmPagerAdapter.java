/*
 * Supplies a ViewPager with pages from a fixed list of fragments, and FragmentStatePagerAdapter
 * creates and saves each page's state through the given manager.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public FmPagerAdapter(List<Fragment> fragments,FragmentManager fm){
        super(fm);
        this.fragments=fragments;
    }
    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so the pager requests no items.
        return (fragments!=null && !fragments.isEmpty())?fragments.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
