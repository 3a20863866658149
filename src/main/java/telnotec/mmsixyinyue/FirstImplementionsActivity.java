/*
 * Hosts the main screen: a bottom tab bar of fragments built from the MainTab values, plus a
 * search header that switches between the normal content and a search panel showing saved history
 * chips. The mode lives in the searchMode field and changes only through setSearchMode, which also
 * moves focus and the soft keyboard, and a back press leaves search mode before the two-press exit
 * logic runs. A query goes from the EditText through performSearch, which updates a capped,
 * oldest-first list stored under "tagSearchHistory" in ListDataStore and then opens
 * SearchActivity. showSearchHistory builds chips from that stored list with the newest first.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppManager;
import app.core.tab.MainTab;
import app.core.util.KeyboardUtil;
import app.core.util.ListDataStore;
import app.core.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.widget.FakeBoldTextView;
import telnotec.mmsixyinyue.widget.FlowLayout;

/**
 * The activity is its own click and editor-action listener, so onClick and onEditorAction dispatch
 * on the view id, and onCreate must register each header view for them to fire.
 */
public class FirstImplementionsActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {

    @BindView(R.id.first_content)
    public LinearLayout firstContent;

    /**
     * Static, so it is shared by every instance; it is true during the two seconds after the first
     * back press, when a second press exits instead of prompting again.
     */
    public static boolean exitPrompted;
    /**
     * 0 is the normal view and 1 the search panel; only setSearchMode and handleBackPress write
     * it, keeping it in step with which header views are visible.
     */
    public int searchMode = 0;

    // 两秒后重置退出提示状态
    public static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message clears the flag; handleBackPress posts message 0 with a 2000 ms delay,
            // so the exit window closes two seconds after the prompt.
            exitPrompted = false;
        }
    };

    public static final String TAG = FirstImplementionsActivity.class.getSimpleName();
    public FragmentTabHost tabHost;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @BindView(R.id.search_header_image)
    public ImageView searchHeaderImage;
    @BindView(R.id.search_header_tv)
    public EditText searchHeaderTv;
    @BindView(R.id.header_back_image)
    public ImageView headerBackImage;
    @BindView(R.id.header_cancel_tv)
    public FakeBoldTextView headerCancelTv;
    @BindView(R.id.search_delete_history)
    public ImageView searchDeleteHistory;
    @BindView(R.id.search_list_layout)
    public LinearLayout mSearchListLayout;
    @BindView(R.id.search_history_fl)
    public FlowLayout mSearchHistoryFl;
    /**
     * In-memory copy of the history with the oldest entry at index 0; performSearch reloads it
     * from historyStore before editing so it matches what was saved.
     */
    public List<String> searchHistory;
    /**
     * Created with TAG as its name in initHistory, which must run before showSearchHistory or
     * performSearch use it.
     */
    public ListDataStore historyStore;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event); //必不可少，否则所有的组件都不会有TouchEvent了
    }


    /**
     * Cancel and back both return to the normal view; tapping the text field asks for search mode,
     * which setSearchMode refuses while offline.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_cancel_tv:
            case R.id.header_back_image:
                setSearchMode(0);
                break;

            case R.id.search_header_tv:
                setSearchMode(1);
                break;

            case R.id.search_header_image:
                performSearch();
                break;

            case R.id.search_delete_history:
                // Clearing asks for confirmation first, and setCancelable(false) means only the
                // two buttons can close the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.search_history_clear))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.search_history_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                historyStore.removeData("tagSearchHistory");  // 清空 真实数据
                                searchHistory.clear();   // 清空 缓存
                                // Removing the chips keeps the visible list in line with the
                                // emptied store and cache.
                                mSearchHistoryFl.removeAllViews();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.search_history_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }


    /**
     * ButterKnife.bind must come before the listener setup because the bound fields stay null
     * until then; initHistory must run before showSearchHistory, which reads historyStore, and
     * setSearchMode(0) then starts the screen in normal mode.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first);
        ButterKnife.bind(this);

        searchHeaderTv.setOnClickListener(this);
        headerBackImage.setOnClickListener(this);
        headerCancelTv.setOnClickListener(this);
        mSearchListLayout.setOnClickListener(this);
        searchDeleteHistory.setOnClickListener(this);
        searchHeaderImage.setOnClickListener(this);
        searchHeaderTv.setOnEditorActionListener(this);

        initHistory();
        showSearchHistory();
        setSearchMode(0);

        // Registering with AppManager lets handleBackPress close every tracked activity through
        // finishAllActivity on exit.
        AppManager.getInstance().addActivity(this);

        preferences = getSharedPreferences("data", Context.MODE_PRIVATE);//初始化
        preferencesEditor = preferences.edit();//获取编辑器
        preferencesEditor.putString("password", "111");
        preferencesEditor.commit();//提交修改

        // The translucent status bar flag is applied only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Tabs are built last, and setupTabs ends by selecting tab 0.
        setupTabs();

    }

    /**
     * Only the search action from the header field is consumed; returning false for anything else
     * leaves default editor handling in place. The keyboard is hidden after the search starts, and
     * only when some view holds focus.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.search_header_tv) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                if (getCurrentFocus() != null) {
                    KeyboardUtil.hideSoftKeyboard(getCurrentFocus(), this);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Back is always consumed and routed to handleBackPress, while other keys fall through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: in search mode the first back press only returns to the normal view; the next press
     * shows the exit toast and arms the two-second reset; a press within that window stops
     * serviceIntent, finishes this activity and every activity registered with AppManager.
     */
    public final void handleBackPress() {
        if (searchMode == 1) {
            searchMode = 0;
            setSearchMode(0);
            return;
        }
        if (!exitPrompted) {
            exitPrompted = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            stopService(serviceIntent);
            finish();
            AppManager.getInstance().finishAllActivity();
        }
    }

    /**
     * Only allocates an empty list and the store; the saved entries are loaded later by
     * showSearchHistory.
     */
    public final void initHistory() {
        searchHistory = new ArrayList<>();
        historyStore = new ListDataStore(this, TAG);
    }

    /**
     * Each MainTab value becomes one tab in declaration order: its name is both the tab tag and
     * the label, its icon is drawn above the text, and its class is the fragment shown in
     * fragment_container.
     */
    public final void setupTabs() {
        tabHost = findViewById(R.id.tabHost);
        tabHost.setup(this.getApplicationContext(), getSupportFragmentManager(), R.id.fragment_container);
        // Dividers are switched off only above API level 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);//设置是否有分割线
        }
        MainTab[] tabs = MainTab.values();
        for (int i = 0; i < tabs.length; i++) {
            MainTab tab = tabs[i];
            TabHost.TabSpec spec = tabHost.newTabSpec(tab.getName());
            View view = View.inflate(getApplicationContext(), R.layout.tab_item_view, null);
            TextView tabItemTView = view.findViewById(R.id.textview);
            tabItemTView.setCompoundDrawablesWithIntrinsicBounds(null, getApplicationContext().getResources().getDrawable(tab.getIcon()), null, null);
            tabItemTView.setText(tab.getName());
            spec.setIndicator(view);
            tabHost.addTab(spec, tab.getCla(), null);
        }
        // Index 0 makes the first MainTab value the starting page.
        selectTab(0);
    }

    /**
     * Replaces searchHistory with the stored list and adds one chip per entry. With no stored
     * entries nothing is added and the panel's visibility is left as it was.
     */
    public final void showSearchHistory() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        searchHistory = historyStore.getDataList("tagSearchHistory");  // 从 sharePreferences 读取 历史

        // 缓存中有数据
        if (searchHistory.size() != 0) {
            mSearchListLayout.setVisibility(View.VISIBLE);
            for (int i = searchHistory.size() - 1; i >= 0; i--) { //  历史，后进先出
                // attachToRoot is false, so the chip gets the FlowLayout's layout params but is
                // added explicitly below.
                final TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, mSearchHistoryFl, false);
                final String text = searchHistory.get(i);
                tv.setText(text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip only fills the field and puts the cursor at its end; it
                        // does not start a search.
                        searchHeaderTv.setText(text);
                        searchHeaderTv.setSelection(text.length());
                    }
                });
                mSearchHistoryFl.addView(tv);
            }
        }
    }

    /**
     * Empty or whitespace-only input shows a toast and saves nothing. Otherwise the trimmed query
     * is deduplicated into the history, which is capped at ten, saved, and passed to
     * SearchActivity as the "data" extra.
     */
    public final void performSearch() {
        final String query = searchHeaderTv.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(FirstImplementionsActivity.this, getResources().getString(R.string.search_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> tempHistoryList = historyStore.getDataList("tagSearchHistory");
        if (tempHistoryList.size() != 0) {  // 如果 存储的历史条目不为空，则以存储的为准
            searchHistory.clear();
            searchHistory.addAll(tempHistoryList);
        }
        if (!searchHistory.contains(query)) { // 如果该条目不存在
            // Example: with ten stored entries, a new query drops index 0, the oldest, and is
            // appended, so the size stays at ten.
            if (searchHistory.size() < 10) {  // 如果条目总数没满10个
                searchHistory.add(query);
            } else {  // 满了之后，删除首个，添加尾部
                searchHistory.remove(0);
                searchHistory.add(searchHistory.size(), query);
            }
        } else {  // 如果该条目存在
            int index = -1;
            // The scan keeps the last match, and because contains returned true the index is never
            // left at -1.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (query.equals(searchHistory.get(i))) {
                    index = i;
                }
            }
            searchHistory.remove(index);                     // 移除该条目
            searchHistory.add(searchHistory.size(), query);  // 添加到尾部
        }
        historyStore.saveDataList("tagSearchHistory", searchHistory);     // 更新 sharePreferences , 进行保存

        Intent intent = new Intent(FirstImplementionsActivity.this, SearchActivity.class);
        intent.putExtra("data", query);
        startActivity(intent);
    }

    public void selectTab(int i) {
        tabHost.setCurrentTab(i);
    }


    /**
     * The parameter shadows the field, so this.searchMode is the stored state and searchMode is
     * the requested mode; any value other than 1 is treated as 0.
     */
    public final void setSearchMode(int searchMode) {
        if (searchMode == 1 && !NetworkUtil.isConnected(this)) {//离线时只是不能进入搜索，退出不受影响
            Toast.makeText(getApplicationContext(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (searchMode == 1) {
            // Enabling touch focus and requesting it lets showSoftInput open the keyboard on this
            // field.
            searchHeaderTv.setFocusableInTouchMode(true);
            searchHeaderTv.requestFocus();
            ((InputMethodManager) searchHeaderTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(searchHeaderTv, 0);
            searchHeaderTv.setVisibility(View.VISIBLE);
            headerBackImage.setVisibility(View.VISIBLE);
            headerCancelTv.setVisibility(View.VISIBLE);
            mSearchListLayout.setVisibility(View.VISIBLE);
            firstContent.setVisibility(View.GONE);
            this.searchMode = 1;
        } else {
            // Unfocusable in touch mode but clickable, the field passes a tap to onClick, which
            // asks for search mode instead of placing a cursor.
            searchHeaderTv.setFocusableInTouchMode(false);
            searchHeaderTv.setClickable(true);
            searchHeaderTv.clearFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            headerBackImage.setVisibility(View.GONE);
            headerCancelTv.setVisibility(View.GONE);
            firstContent.setVisibility(View.VISIBLE);
            this.searchMode = 0;
        }

    }

}
