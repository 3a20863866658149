/*
 * Pager adapter that shows fragments' views directly. instantiateItem adds each fragment to the
 * manager without a container, runs the transaction at once so the view exists, and puts that view
 * into the pager; the view itself is the page key. Both public fields must be set before the pager
 * uses the adapter, because no constructor fills them.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    //container viewpager自己
    //object 要销毁的对象
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        //删除
        container.removeView(fragments.get(position).getView());

    }

    //返回要滑动的view的个数
    @Override
    public int getCount() {
        return (fragments != null && !fragments.isEmpty()) ? fragments.size() : 0;
    }

    //单纯的往viewPager中添加view
    //把fragment转换为view对象
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment the manager already holds is not added again when its page is rebuilt.
        // executePendingTransactions makes getView return the created view right after the commit.
        Fragment fragment = fragments.get(position);
        //去判断fragment是否添加过，没添加过才add
        if (!fragment.isAdded()) {
            //1.call a fragment transaction
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //2.add fragment to this transaction
            transaction.add(fragment, fragment.getClass().getName());
            //3.call a transaction commit()
            transaction.commitAllowingStateLoss();
            //4.call fragmentManager.executePendingTransactions
            fragmentManager.executePendingTransactions();

        }
        //这时fragment也一定在fragmentManager中了
        //5.把这个fragment的view添加到viewpager里面（容器）
        View fragmentView = fragment.getView();
        //只有没有父控件时才添加
        if (fragmentView != null && fragmentView.getParent() == null) {
            container.addView(fragmentView);
        }
        // Returns null when the fragment made no view. isViewFromObject compares by identity, so
        // this returned view is what identifies the page.
        return fragmentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
