package telnotec.mmsixyinyue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

// The web tabs: a header above three web fragments in a tab host.
public class HGHUVaTabActivity extends FragmentActivity {

    public static final Class<?>[] TABS = {HGHUVaSubFragment.class, HGHKRQTJFragment.class, HGHDongmanFragment.class};

    public View headerView;
    public FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uva_tab);
        headerView = findViewById(R.id.header_view);
        setupTabs();
    }

    public final void setupTabs() {
        tabHost = findViewById(R.id.tabHost);
        tabHost.setup(this.getApplicationContext(), getSupportFragmentManager(), R.id.fragment_container);
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        String[] names = getResources().getStringArray(R.array.web_tab_names);
        for (int i = 0; i < TABS.length; i++) {
            TabHost.TabSpec spec = tabHost.newTabSpec(names[i]);
            View view = View.inflate(getApplicationContext(), R.layout.tab_item_view, null);
            ((TextView) view.findViewById(R.id.textview)).setText(names[i]);
            spec.setIndicator(view);
            tabHost.addTab(spec, TABS[i], null);
        }
        tabHost.setCurrentTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        boolean handled = false;
        if (current instanceof HGHUVaSubFragment) {
            handled = ((HGHUVaSubFragment) current).handleBackKey(keyCode, event);
        } else if (current instanceof HGHKRQTJFragment) {
            handled = ((HGHKRQTJFragment) current).handleBackKey(keyCode, event);
        } else if (current instanceof HGHDongmanFragment) {
            handled = ((HGHDongmanFragment) current).handleBack(keyCode, event);
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
