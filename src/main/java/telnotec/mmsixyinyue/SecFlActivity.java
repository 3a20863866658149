package telnotec.mmsixyinyue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import telnotec.mmsixyinyue.fragment.lazyloadfragment.FmPagerAdapter;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.PageFragment;

// A tab for each second-level category in extra "titles", listing its songs.
public class SecFlActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] titles;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public void setupTabs() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new PageFragment());
        }
        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        titles = getIntent().getStringArrayExtra("titles");
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindPlayService();
    }
}
