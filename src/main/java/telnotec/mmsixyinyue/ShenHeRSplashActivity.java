/*
 * Splash screen that gates entry on a stored consent value. onCreate reads the "name" string from
 * the "SamSarah" preferences, defaulting to "1". When it parses to 1, the window is dimmed and a
 * privacy dialog that cannot be cancelled is shown; any other value goes straight to enterMain.
 * Agreeing restores opacity, stores "0" and opens HGHUVaTabActivity, while declining just
 * finishes, so the dialog returns on the next launch.
 */
package telnotec.mmsixyinyue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class ShenHeRSplashActivity extends Activity {
    
    public HGHUXYinsiDialog dialog;
    /**
     * Starts at 1 and is overwritten with the parsed preference in onCreate and enterMain; only
     * the value 1 leads to the dialog.
     */
    public int state = 1;

    /**
     * Undoes the 0.6 alpha set by dimWindow; the FLAG_DIM_BEHIND flag added there stays on.
     */
    public final void setOpaque() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1f; // 设置窗口透明度
        this.getWindow().setAttributes(lp);
    }
   
    /**
     * Writing "0" makes the next onCreate parse state 0 and skip the dialog; commit writes
     * synchronously before enterMain reads the same key back.
     */
    public void saveAgreed(){
        SharedPreferences sp=getSharedPreferences("SamSarah", MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("name","0");
        editor.commit();
    }
    
    public final void showPrivacyDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_yinsi, null);
        dialog= new HGHUXYinsiDialog(this, 0, 0, view, R.style.DialogTheme, new HGHUXYinsiDialog.PrivacyClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                                case R.id.btn_yinsi_noAgree:
                                    dialog.cancel();
                                    finish();
                                    break;
                                // Order matters: the window is made opaque and consent is stored
                                // before enterMain, which re-reads the key (state becomes 0) and
                                // closes this activity.
                                case R.id.btn_yinsi_agree:
                                    dialog.cancel();
                                    setOpaque();
                                    saveAgreed();
                                    enterMain();
                                    break;
                                default:
                     break;

                            }
            }
        });
        // The back key cannot dismiss the dialog, so only the two buttons leave it.
        dialog.setCancelable(false);
        dialog.show();
    }
    
    /**
     * XOR flips the flags instead of setting them: called once from onCreate with them clear, it
     * turns on hidden navigation and sticky immersive mode, and a second call would turn them off
     * again.
     */
    public final void toggleImmersive() {
        int vis = this.getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { 
            vis ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; 
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vis ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        
        this.getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    public void dimWindow() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.6f;
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    
    public void enterMain() {
        findViewById(R.id.iv_splash_bottom_logo).setVisibility(View.GONE);
        SharedPreferences sharepre=getSharedPreferences("SamSarah", MODE_PRIVATE);
        // parseInt throws NumberFormatException if the stored string is not an integer.
        state=Integer.parseInt(sharepre.getString("name","1"));
        Intent intent = new Intent(ShenHeRSplashActivity.this, HGHUVaTabActivity.class);
        startActivity(intent);
        finish();
        
    }
    
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.toggleImmersive();
            // Only an explicit false extra hides the bottom logo.
            boolean needLogo = getIntent().getBooleanExtra("need_logo", true);
            if (!needLogo) {
                findViewById(R.id.iv_splash_bottom_logo).setVisibility(View.GONE);
            }
            SharedPreferences sharepre=getSharedPreferences("SamSarah", MODE_PRIVATE);
            state=Integer.parseInt(sharepre.getString("name","1"));
            if(state==1){
                dimWindow();
                showPrivacyDialog();
            }else{
                enterMain();
            }
            
            
        }
}
