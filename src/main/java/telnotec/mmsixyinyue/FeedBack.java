/*
 * Shows a feedback form whose submit button shows a thank-you toast and closes the screen.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class FeedBack extends Activity {

    public EditText feedbackInput = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Button submit = findViewById(R.id.submit_feedback_btn);
        feedbackInput = findViewById(R.id.feedback_input);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得用户建议
                feedbackInput.getText().toString();
                // finish() returns the user to the previous screen once the toast is queued; the
                // toast still shows after the activity closes.
                try {
                    Toast.makeText(FeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
                    FeedBack.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
