/*
 * Full-screen screen with one DownloadFragment page that also fills the static downloadedList with
 * the .mp3 files found directly in the external storage Music folder. scanMusicFolder reads each
 * file's duration with MediaMetadataRetriever and formats it as hours, minutes and seconds. The
 * list is static, so it outlives the activity, and onCreate empties it before each scan; the play
 * service is bound on every resume.
 */
package telnotec.mmsixyinyue;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import base.app.model.ContentItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telnotec.mmsixyinyue.fragment.lazyloadfragment.DownloadFragment;
import telnotec.mmsixyinyue.fragment.lazyloadfragment.FmPagerAdapter;

// 这里是管理我的下载

public class DownloadlistActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public int currentTab;

    /**
     * Shared by every instance; scanMusicFolder appends to it rather than building a new list and
     * returns this same list.
     */
    public static ArrayList<ContentItem> downloadedList = new ArrayList<>();

    /* * 扫描文件夹
     * @param context
     * @param path 文件夹路径
     */
    public static List<ContentItem> scanMusicFolder(Context context,String path){/*扫描音频文件夹*/

        File file=new File(path);
        // Returns null with a toast when the path is missing, and null without one when listFiles
        // fails, e.g. for a plain file; callers must check before using the result.
        if (!file.exists()){
            Toast.makeText(context, "文件夹不存在", Toast.LENGTH_SHORT).show();
            return null;
        }
        /**
         *     java.io.File 可以是文件/文件夹
         *     只有文件夹下才有子目录文件/文件夹
         *     获取文件目录下所有的子文件名字
         */

        File[]files=file.listFiles();
        if (files==null) {
            return null;
        }

        //跳过目录(文件夹)

        for (int i = 0; i < files.length; i++) {
            ContentItem item = new ContentItem();
            // Only direct children are scanned; subdirectories are skipped, not entered.
            if (!files[i].isDirectory()) {

                String fileName = files[i].getName();
                System.out.println("----name = " + fileName);

                // The name is trimmed and lower-cased first, so "Song.MP3" also matches.
                if (fileName.trim().toLowerCase().endsWith(".mp3")) {
                    item.setYinpin(files[i].getPath());
                    item.setContent(files[i].getName());
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();//创建对象
                    // Unreadable files, or a missing duration that makes parseInt get null, throw
                    // RuntimeExceptions; the catch keeps the item with its path and name but no
                    // duration.
                    try {
                        mmr.setDataSource( files[i].getPath());//掉系统装置来获取音频所有参数
                        // Duration metadata is in milliseconds: e.g. 3725000 becomes 3725 s, then
                        // 1 h, 2 min, 5 s.
                        int seconds = Integer.parseInt( mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;//得到音频总长度值,以秒为单位
                        Integer hour = (seconds / 60)/60;   //分解成时、分、秒，当然也可分成天或星期。
                        Integer minuts = (seconds / 60)%60;
                        Integer second = (seconds)%60;//具体换算
                        item.setShijian(hour+"时"+minuts+"分"+second+"秒" );
                    } catch (RuntimeException e) {
                        //文件损坏或没有时长：仍列出文件名，不显示时长
                    } finally {
                        try {
                            // Release sits in finally so the retriever is freed whether or not
                            // reading succeeded.
                            mmr.release();//释放检索器
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Added even when the duration could not be read.
                    downloadedList.add(item);

                }


            }

        }return downloadedList;


    }

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public String[] tabTitles = {"下载管理"};/*设置标题*/

    public void setupTabs() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        // Keeps every page alive; with one title the limit is 1.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());/*添加标签*/

            fragments.add(new DownloadFragment());/*设置下载管理界面*/
        }
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(fmPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With a single page the titles are not set and the tab indicator is given zero height.
        if (tabTitles.length > 1) {
            for (int i = 0; i < tabTitles.length; i++) {
                tabLayout.getTabAt(i).setText(tabTitles[i]);
            }
        } else {
            tabLayout.setSelectedTabIndicatorHeight(0);
        }

        // Unless set from outside, currentTab is the int default 0, the only page.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {/*在onCreate()里扫描所有的音乐文件*/
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_tabs);

        setupTabs();
                // Clearing the static list first stops a re-entered screen from listing each file
                // twice.
                if(downloadedList != null && downloadedList.size() > 0){
                downloadedList.clear();
                }
                // The returned list is not used here; only the side effect on downloadedList
                // matters.
                String downPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Music";
                scanMusicFolder(this, downPath); // context可以是一个Service/Activity/Application




    }
    @Override
    public void onResume() {
        super.onResume();
        bindPlayService();
    }

}
