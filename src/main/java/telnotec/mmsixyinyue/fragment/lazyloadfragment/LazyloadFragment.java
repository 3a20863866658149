/*
 * Base fragment that delays its data load until its view exists and it is visible to the user,
 * then loads once. onCreateView and setUserVisibleHint each set one flag and call tryLoad, so
 * whichever arrives second triggers lazyLoad. Subclasses supply the layout, the view setup and the
 * load itself.
 */
package telnotec.mmsixyinyue.fragment.lazyloadfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import telnotec.mmsixyinyue.BaseActivity;

public abstract class LazyloadFragment extends Fragment {
    public boolean viewCreated=false;
    public boolean visible=false;
    public BaseActivity activity;
    public View rootView;

    //视图已创建且可见时才加载一次
    public final void tryLoad(){
        // Resetting both flags means a later visibility change alone cannot reload; the view must
        // be created again first.
        if(viewCreated && visible){
            lazyLoad();
            viewCreated=false;
            visible=false;
       }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity or this cast throws.
        this.activity=(BaseActivity)getActivity();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initView, which looks up its child views in it.
        rootView= inflater.inflate(getLayoutId(),container,false);
        initView();
        activity.setContentVisible(false);
        activity.setProgressVisible(false);
        viewCreated=true;
        tryLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            visible=true;
            tryLoad();
        }
        else{
            visible=false;
        }
    }
    public abstract void initView();
    public abstract void lazyLoad(); //懒加载
    public abstract int getLayoutId();
}
