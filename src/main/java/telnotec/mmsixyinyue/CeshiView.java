/*
 * A LinearLayout that inflates a search box and an icon into itself. Tapping the icon toggles the
 * box: opening shows it, focuses it and raises the soft keyboard; closing hides it, drops focus
 * and hides the keyboard. Submitting from the keyboard passes the box text to the OnSearchListener
 * given through setOnSearchListener.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;

public class CeshiView extends LinearLayout {
    public EditText searchEdit;
    public OnSearchListener listener;
    public ImageView searchIcon;
    /**
     * Tracks whether the box is open; toggleListener flips it on each tap.
     */
    public boolean searchOpen = false;

    /**
     * Used for hiding the keyboard, which casts it to Activity, so this view must be created with
     * an Activity context.
     */
    public Context context;

    public CeshiView(Context context) {
        this(context,null);
    }

    public CeshiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //LinearLayout里面有搜索框
    public CeshiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context=context;

        //使用这种方法，来设置这几个布局谁在这个核心控件上
        View view=inflate(context,telnotec.mmsixyinyue.R.layout.view_ceshi,this);
        searchEdit=view.findViewById(telnotec.mmsixyinyue.R.id.search_edit);
        // R here is the androidx.appcompat one imported above, so search_bar is an id from that
        // library rather than this app's R.
        searchIcon=view.findViewById(R.id.search_bar);

        searchEdit.setOnEditorActionListener(editorListener);
        searchIcon.setOnClickListener(toggleListener);

    }

    public OnClickListener toggleListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!searchOpen)//点击后edittext布局就出现了
            {
                //显示不隐藏
                searchEdit.setVisibility(View.VISIBLE);
                searchEdit.setBackgroundResource(telnotec.mmsixyinyue.R.color.search_edit_bg);
                searchOpen=true;
                //获取焦点
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                //打开软键盘
                InputMethodManager imm= (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEdit,0);//flag控制是否强制显示

            }else//edittext布局就消失
            {
                //隐藏不显示
                //取消键盘
                //取消焦点
                searchEdit.setVisibility(View.GONE);
                searchOpen=false;

                searchEdit.clearFocus();
                InputMethodManager imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity)(context)).getWindow().getDecorView().getWindowToken() , 0); //隐藏键盘
            }
        }
    };

    public TextView.OnEditorActionListener editorListener=new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires for the keyboard search action, or for IME_NULL with a key event as sent for
            // the Enter key; IME_NULL without an event is ignored.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    // listener is called without a null check, so it must be set before the user
                    // can submit.
                    listener.onSearch(v.getText().toString());
                }
            }
            // Returning false leaves the event to the default editor handling.
            return false;
        }
    };
    //面向接口编程，使调用者与实现者解耦（获取文本框的内容让用户去写，我只管得到内容就行，我不管用户的方式）
    public interface OnSearchListener {
        void onSearch(String q);
    }
    public void setOnSearchListener(OnSearchListener l) {
        this.listener = l;
    }

}
