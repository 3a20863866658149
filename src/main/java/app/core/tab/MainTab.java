package app.core.tab;

import telnotec.mmsixyinyue.FragmentPage1;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.TuijianFragment;
import telnotec.mmsixyinyue.fragment.QimengTabFragment;
import telnotec.mmsixyinyue.fragment.RyHomeTabFragment;
import telnotec.mmsixyinyue.fragment.SubFLFragment;

// The tabs of the music home: name, icon and the fragment each shows.
public enum MainTab {
    HOME("首页", R.drawable.tab_home, RyHomeTabFragment.class),
    QIMENG("启蒙", R.drawable.tab_qimeng, QimengTabFragment.class),
    TUIJIAN("推荐", R.drawable.tab_tuijian, TuijianFragment.class),
    FENLEI("分类", R.drawable.tab_fenlei, SubFLFragment.class),
    MINE("我的", R.drawable.tab_mine, FragmentPage1.class);

    private final String name;
    private final int icon;
    private final Class<?> cla;

    MainTab(String name, int icon, Class<?> cla) {
        this.name = name;
        this.icon = icon;
        this.cla = cla;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCla() {
        return cla;
    }
}
