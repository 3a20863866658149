/*
 * Full-screen screen holding a ViewPager with one BendStoreFragment per entry in tabTitles, with
 * the tab strip hidden. It binds the play service on each resume and overrides setContentVisible
 * so the progress bar and banner container always show opposite states.
 */
package telnotec.mmsixyinyue;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import telnotec.mmsixyinyue.fragment.lazyloadfragment.BendStoreFragment;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.FmPagerAdapter;

public class BendStoreActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar2;
    public LinearLayout linearLayout2;

//要传的fragment所有都放在这
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Only the length matters here: one entry gives a single page.
     */
    public String[] tabTitles = {""};

    public void setupTabs() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new BendStoreFragment());
        }
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(fmPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before setContentView, so the window is full screen from the first
        // layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_tabs);

        setupTabs();
    }
    @Override
    public void onResume() {
        super.onResume();
        bindPlayService();
    }
    @Override
    public void setContentVisible(boolean visible) {
        progressBar2 = findViewById(R.id.progressbar);
        linearLayout2 = findViewById(R.id.banner_container);
        // Showing content hides the progress bar and hiding it shows the bar, where the base
        // version toggles only the banner.
        if (visible) {
            progressBar2.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        } else {
            progressBar2.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
        }
    }
}
