package telnotec.mmsixyinyue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import telnotec.mmsixyinyue.fragment.lazyloadfragment.FmPagerAdapter;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.ThreeFragment;

// The songs of the third-level category in extra "category" (its picture in extra "picture").
public class threelistActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String category;
    public String picture;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        category = getIntent().getStringExtra("category");
        picture = getIntent().getStringExtra("picture");
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(android.view.View.GONE);
        fragments.add(new ThreeFragment());
        viewPager.setAdapter(new FmPagerAdapter(fragments, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindPlayService();
    }
}
