/*
 * Screen that asks for external storage access. The cancel button finishes it, and the request
 * button opens a dialog whose grant button requests read and write storage with request code 1. If
 * every result is granted, "huoququanxian" is stored as "1" in the "SamSarah" preferences and the
 * activity finishes. Otherwise, if the rationale for read access is no longer offered, a toast
 * shows and the app's system settings page opens.
 */
package telnotec.mmsixyinyue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class Tishiactivity extends Activity implements View.OnClickListener{
   public TextView cancelView,requestView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_tishi);
      cancelView=findViewById(R.id.btn_cancel);
      requestView=findViewById(R.id.btn_requestpermission);
      cancelView.setOnClickListener(this);
      requestView.setOnClickListener(this);

   }

   @Override
   public void onClick(View v) {
      switch (v.getId()){
         case R.id.btn_cancel:
            finish();
            break;
         case R.id.btn_requestpermission:
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("权限申请");
            builder.setMessage("温馨提醒：为了正常使用此功能，需要您授权存储权限哦");
            // The grant action sits in the negative button slot and cancel in the positive one;
            // this only affects their placement.
            builder.setNegativeButton("前往授权", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  ActivityCompat.requestPermissions(Tishiactivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
                  }, 1);
               }
            });
            // Empty listener: the dialog simply closes.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
               }
            });
            builder.show();
            break;
      }
   }



   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (grantResults.length == 0) {//请求被中断，没有结果
         return;
      }
      // A different request code falls into the denial branch just like a refusal.
      if (requestCode == 1 && allGranted(grantResults)) {//权限通过
         saveGrantedState();
         finish();
      } else {
         //判断用户是否点击了不再提醒（如果一直选择不在提醒则会返回false）
         boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
               Manifest.permission.READ_EXTERNAL_STORAGE);
         //如果用户点击了不在提醒就给出一个提示，指引玩家前往权限设置页面手动赋予权限。
         if (!showRationale) {
            Toast.makeText(this, "温馨提醒：有权限被永久拒绝授权，请前往权限设置页面手动授予权限哦", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            //启动前往权限设置页面
            startActivity(intent);
         }
      }
   }

   /**
    * Uses the same "SamSarah" file as the splash screen, under its own key.
    */
   public void saveGrantedState() {
      SharedPreferences sp = getSharedPreferences("SamSarah", MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("huoququanxian", "1");
      editor.commit();
   }

   /**
    * Returns false at the first denial; an empty array would return true, which is why empty
    * results are returned from before this is called.
    */
   public final boolean allGranted(int[] grantResults) {
      for (int grantResult : grantResults) {
         if (grantResult == PackageManager.PERMISSION_DENIED) {
            return false;
         }
      }
      return true;
   }
}
