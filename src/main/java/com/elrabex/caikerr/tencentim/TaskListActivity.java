/*
 * Logs the stored session into the IM SDK as soon as the screen is created, then shows three
 * buttons that each open one test screen, for voice, image or video sending. The login uses the
 * identifier and signature saved in SessionPrefs, and its outcome goes to a LoginCallback bound to
 * this activity.
 */
package com.elrabex.caikerr.tencentim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.elrabex.caikerr.R;
import com.elrabex.caikerr.SessionPrefs;
import com.tencent.imsdk.TIMManager;
import com.wangjl.lib.app.AppManager;

/**
 * IM 测试界面
 */
public class TaskListActivity extends Activity implements OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.task_list);
		AppManager.getInstance().addActivity(this);
		
		// login only starts the call, and its outcome arrives at LoginCallback, so the buttons are
		// wired up without waiting for it.
		login();
		initViews();
	}
	
	/** 初始化操作 */
	private void initViews(){
		TextView title = (TextView) findViewById(R.id.header_title_text);
		Button btnRecord = (Button) findViewById(R.id.btn_record);
		Button btnImage = (Button) findViewById(R.id.btn_image);
		Button btnVideo = (Button) findViewById(R.id.btn_video);
		
		title.setText("IM测试");
		btnRecord.setText("录音");
		btnImage.setText("图片");
		btnVideo.setText("视频");
		
		btnRecord.setOnClickListener(this);
		btnImage.setOnClickListener(this);
		btnVideo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each button id maps to one test activity. A click from any other view starts nothing.
		switch (v.getId()) {
			case R.id.btn_record:
				intent = new Intent(this, TestVoiceActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_image:
				intent = new Intent(this, TestImageActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_video:
				intent = new Intent(this, TestVideoActivity.class);
				startActivity(intent);
				break;

		}
		
	}
	
	//登录
	private void login(){
		String identifier = SessionPrefs.getIdentifier(this);
		String userSig = SessionPrefs.getUserSig(this);
		
		// The same identifier is later used by the test screens as the peer of their one-to-one
		// conversations.
		TIMManager.getInstance().login(identifier, userSig, new LoginCallback(TaskListActivity.this)); 
	}
}
