package telnotec.mmsixyinyue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import telnotec.mmsixyinyue.fragment.lazyloadfragment.FmPagerAdapter;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.SearchFragment;

// The songs found for the text in extra "data".
public class SearchActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] categories;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public void setupTabs() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        viewPager.setOffscreenPageLimit(categories.length);
        for (int i = 0; i < categories.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new SearchFragment());
        }
        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        categories = new String[]{getIntent().getStringExtra("data")};
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindPlayService();
    }
}
