/*
 * Text view used as a tab title: on creation it gets white 16sp text with side padding.
 * setSelectedState switches between black text with the yuanyuan drawable beneath it and plain
 * white text.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

public class TitleView extends AppCompatTextView{
    public Context context;
    public int index;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        applyStyle();
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }



    /**
     * 设置选中和未选中状态下效果
     */
    public void setSelectedState(int isSelected) {
        // Only 1 counts as selected; 0, 2 or any other value gives the unselected look.
        if(isSelected==1){
            this.setTextColor(Color.BLACK);
            this.setCompoundDrawablesWithIntrinsicBounds(null,null,null,context.getResources().getDrawable(R.drawable.yuanyuan));
        }else{
            this.setTextColor(Color.WHITE);
            this.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    public final void applyStyle() {
        setTextColor(Color.WHITE);
        setTextSize(16);
        setPadding(20,0,20,2);

    }


}
