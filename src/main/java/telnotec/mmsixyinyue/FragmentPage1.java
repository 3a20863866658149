/*
 * Tab page fragment that inflates fragment_page1 with no parent and returns it as its view, adding
 * no other behavior.
 */
package telnotec.mmsixyinyue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentPage1 extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //填充布局
        View view = inflater.inflate(R.layout.fragment_page1, null);
        return view;
    }


}
