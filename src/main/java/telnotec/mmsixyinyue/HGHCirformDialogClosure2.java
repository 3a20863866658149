/*
 * Span that colors its text blue and removes the underline, built with a null URL, with an empty
 * click handler so a tap triggers nothing.
 */
package telnotec.mmsixyinyue;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class HGHCirformDialogClosure2 extends URLSpan {
    protected HGHCirformDialogClosure2() {
       super((String) null);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
       super.updateDrawState(paint);
       paint.setColor(Color.BLUE);
       paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
    }
}
