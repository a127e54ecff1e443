/*
 * Shows a list of images full screen in a swipeable pager that opens at a page the caller picks,
 * with a "current/total" counter. The start index and the list come from the intent extras
 * "intentType" and "intentData", and the pager adapter and page listener both receive this
 * activity. AppManager holds the activity from onCreate to onDestroy.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlaren.StatusBarUtil;
import com.wangjl.lib.app.AppManager;

import java.util.List;

public class ActivityTransitionToActivity extends AppCompatActivity {
    List<String> imageList;
    TextView indicatorText;
    private int startPosition;        //初始显示的页面位置
    Activity activity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AppManager.getInstance().addActivity(activity);
        startPosition = getIntent().getIntExtra("intentType", 0);
        // The caller must put a serializable List<String> here; the cast is unchecked and the
        // counter below calls size() on it.
        imageList = (List<String>) getIntent().getSerializableExtra("intentData");
        setContentView(R.layout.activity_f_ull_image);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setColor(activity, Color.parseColor("#000000"), 0);
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        indicatorText = (TextView) findViewById(R.id.text_indicator);
        indicatorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        // The page listener is attached only after this jump, so the start page is not reported to
        // it, and the counter is filled in by hand below.
        viewPager.setCurrentItem(startPosition);
        // The int addition runs before the string join, so startPosition 2 with 5 images shows "3/5",
        // not "21/5".
        indicatorText.setText(startPosition + 1 + "/" + imageList.size());
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
    }

    //返回拦截
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
