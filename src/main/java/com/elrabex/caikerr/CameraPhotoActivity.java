/*
 * Hosts a two-tab screen under a sliding tab strip: a recording page (CameraVideoFragment) and an
 * album page (PhotoVideoFragment), with labels and buttons taking their text from the language
 * JSON. onCreate parses that JSON before initView, because initView reads every label from it. On
 * API 23 and up, initView first asks at runtime for any audio, storage or camera permission not
 * yet granted, then fills the pager and binds the tab strip to it. The activity is registered with
 * AppManager on create and removed on destroy.
 */
package com.elrabex.caikerr;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraPhotoActivity extends AppCompatActivity {


    private Context context;
    private ArrayList<Fragment> fragments = null;        //Fragmentlist
    private ViewPager viewPager;
    private AppMutiLanguageBean languageBean;
    SlidingTabLayout tabLayout;
    ImageView tipImage;
    TextView nextText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView; the framework rejects it once content
        // is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera_photo);
        getSupportActionBar().hide();
        AppManager.getInstance().addActivity(this);
        context = this;
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        initView();
    }

    /**
     * 初始化view
     */
    private void initView(){
        String[] permissions =
                {
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };

        // Below API 23 these permissions are granted at install time, so only newer systems check
        // them here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cleared first so the request holds only the permissions missing on this pass.
            deniedPermissions.clear();
            for (int i = 0; i < permissions.length; i++) {
                int state = ContextCompat.checkSelfPermission(context, permissions[i]);
                if (state != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }

            if (!deniedPermissions.isEmpty()) {
                // Only the missing ones are asked for, so if only CAMERA is missing the array has
                // one item. Request code 1 is the one onRequestPermissionsResult looks for.
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
            }
        }

        TextView cancelText = (TextView) findViewById(R.id.cancel);
        tabLayout = (SlidingTabLayout)findViewById(R.id.sliding_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tipImage = (ImageView) findViewById(R.id.tip_image);
        nextText = (TextView) findViewById(R.id.next_text);
        nextText.setText(languageBean.getRe_info().getPublic_audio_collection_next());

        // Title order matches fragment order below: index 0 labels the recording page and index 1
        // the album page.
        String[] mTitles = {languageBean.getRe_info().getApp_shot(), languageBean.getRe_info().getWeb_personal_home_album()};
        fragments = new ArrayList<Fragment>();
        fragments.add(new CameraVideoFragment());
        fragments.add(new PhotoVideoFragment());

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // Bound after the adapter is set, with the same title array, one title per fragment.
        tabLayout.setViewPager(viewPager, mTitles);

        cancelText.setText(languageBean.getRe_info().getPublic_cancle());
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               CameraPhotoActivity.this.finish();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Initialized when the activity object is built, so it already exists when onCreate reaches
     * initView, even though it is declared after it.
     */
    List<String> deniedPermissions = new ArrayList<>();


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to the initView request (code 1) are examined. permissions and grantResults
        // are parallel arrays, so index i in one matches index i in the other.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    } else {
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

}
