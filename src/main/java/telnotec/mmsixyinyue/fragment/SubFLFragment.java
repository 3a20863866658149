/*
 * Shows a ListView backed by a RankAdapter over a list created empty here, with 1 as the adapter's
 * third argument, a transparent row selector and an item click listener whose handler does
 * nothing.
 */
package telnotec.mmsixyinyue.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.RankAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import telnotec.mmsixyinyue.R;

public class SubFLFragment extends Fragment {

    public ListView listView;
    public RankAdapter subAdapter;


    public SubFLFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.sub_fl, container, false);
        // Created empty and passed straight to the adapter.
        ArrayList<HashMap> rankdata = new ArrayList<HashMap>();

        listView = rootView.findViewById(R.id.sub_fl);
        // A transparent selector removes the default pressed highlight from rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        subAdapter = new RankAdapter(getActivity(), rankdata, 1);
        listView.setAdapter(subAdapter);
        listView.setOnItemClickListener(new ItemClickListener());
        return rootView;
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }


}
