package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import telnotec.mmsixyinyue.Autolistactivity;
import telnotec.mmsixyinyue.R;

// A search bar: its icon or the keyboard's search key opens Autolistactivity with the typed text.
public class SearchHelper implements View.OnClickListener, TextView.OnEditorActionListener {
    private final Context context;
    private final EditText input;
    private final TextView status;
    private final String label;

    public SearchHelper(Context context, ImageView searchBar, EditText input, TextView status, String label) {
        this.context = context;
        this.input = input;
        this.status = status;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        search();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void search() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(context, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, Autolistactivity.class).putExtra("neirong", text));
    }

    public void refresh() {
        status.setText(label);
        input.setText("");
    }
}
