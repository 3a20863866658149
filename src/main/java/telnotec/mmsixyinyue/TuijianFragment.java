/*
 * Recommendation fragment that fills three grids from one shared GroupAdapter over six identical
 * entries. Each entry is a map with a drawable under "images" and a label under "fenleizu". Before
 * building the list it asks ApplicationController for its request queue and calls prepare; only
 * the first grid gets an item click listener.
 */
package telnotec.mmsixyinyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TuijianFragment extends Fragment {

    public GridView firstGrid,secondGrid,thirdGrid;
    public GroupAdapter adapter;

    public TuijianFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_tuijian,container,false);
        ArrayList list=new ArrayList();
        firstGrid=rootView.findViewById(R.id.mfirstgridview);
        secondGrid=rootView.findViewById(R.id.mtwogridview);
        thirdGrid=rootView.findViewById(R.id.mthreegridview);

        ApplicationController app= ApplicationController.getInstance();
        app.getRequestQueue();
        app.prepare();
        for(int i = 0; i < 6; i++){ //子项的集合
            HashMap item = new HashMap();
            item.put("images",R.drawable.l);
            item.put("fenleizu","捕鱼歌");
            list.add(item);
        }

        // Because one adapter instance backs all three grids, any change notified on it shows in
        // each of them.
        adapter=new GroupAdapter(getActivity(),list);
        firstGrid.setAdapter(adapter);
        secondGrid.setAdapter(adapter);
        thirdGrid.setAdapter(adapter);
        firstGrid.setOnItemClickListener(new GridItemClickListener());
        return rootView;
    }

    public class GridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }
}
