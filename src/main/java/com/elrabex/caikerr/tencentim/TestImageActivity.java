/*
 * Test screen for sending an image as an IM message and timing the upload. A click asks for camera
 * and storage permissions, with ImagePermissionGrant receiving the outcome. sendMessage shows the
 * loading dialog and sends through a one-to-one conversation with the stored identifier, with
 * ImageSendCallback getting the result. uploadFile runs ImageUploadThread on a new thread, and
 * showMessage posts toasts onto the UI thread. The save_tencent_file reply in onSuccess stops the
 * timer, hides the dialog and sends updateTencentFile with the file id, size and elapsed time.
 */
package com.elrabex.caikerr.tencentim;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.elrabex.caikerr.ApiCallback;
import com.elrabex.caikerr.ApiClient;
import com.elrabex.caikerr.LoadingDialog;
import com.elrabex.caikerr.R;
import com.elrabex.caikerr.SessionPrefs;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.PermissionUtils;
import com.wangjl.lib.utils.ToastUtils;

import java.util.Timer;

import org.json.JSONObject;

/**
 * 测试图片的发送
 */
public class TestImageActivity extends Activity implements OnClickListener, ApiCallback {
	/**
	 * Must be assigned before startTimer, onSuccess or onFailure runs, since they use it without a
	 * null check.
	 */
	Timer timer;
	private TIMConversation conversation;

	/**
	 * Read by onSuccess for the toast and for updateTencentFile. It is package-private, and
	 * nothing in this class changes it.
	 */
	int elapsedTime = 0; 					// 所需的时间长

	String tempPath = ""; 

	/**
	 * Byte count. The toast divides it by 1024 with integer division, so 1,500 bytes shows as 1kb.
	 */
	int fileSize = 0;					// 文件大小
	String tempMessage = "";

	private LoadingDialog loadingDialog;
	private String resultInfo = "";

	Handler handler = new ImageHandler(TestImageActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.test_image);
		AppManager.getInstance().addActivity(this);
		initViews();
	}

	/** 初始化操作 */
	private void initViews(){
		loadingDialog = LoadingDialog.create(this);
		Button btnImage = (Button) findViewById(R.id.btn_send_image);
		TextView title = (TextView) findViewById(R.id.test_image_title);

		title.setText("图片");
		btnImage.setText("图片");
		btnImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_send_image:
				requestPermissions();
				break;
		}

	}

	/** 获取必要的权限 */
	private void requestPermissions() {

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			ActivityCompat.checkSelfPermission(TestImageActivity.this, Manifest.permission.CAPTURE_VIDEO_OUTPUT);
			ActivityCompat.checkSelfPermission(TestImageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
			ActivityCompat.checkSelfPermission(TestImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}


		// Request code 1 asks for camera, read and write storage together.
		// onRequestPermissionsResult handles code 1 by looping over each result, and
		// ImagePermissionGrant receives the outcome.
		PermissionUtils.requestMultiPermissions(this,
				1,
				new String[]{Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new ImagePermissionGrant(TestImageActivity.this));
	}

	/** 启动计时器 */
	final void startTimer(){
		// ImageTimerTask runs at once and then every 1000 ms on the Timer's own thread.
		timer.schedule(new ImageTimerTask(TestImageActivity.this), 0, 1000);
	}

	/** 发送消息 */
	public void sendMessage(TIMMessage msg) {
		// The dialog is dismissed when the save_tencent_file call answers, or when a call fails.
		loadingDialog.show();
		// The peer is the same identifier used to log in, so the message is addressed to the
		// logged-in user's own id.
		conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, SessionPrefs.getIdentifier(this));
		conversation.sendMessage(msg, new ImageSendCallback(TestImageActivity.this));
	}

	/** 上传文件 */
	void uploadFile(String tempPath) {
		// Each call starts its own thread, so two calls upload at the same time.
		Thread thread = new Thread(new ImageUploadThread(TestImageActivity.this,tempPath));
		thread.start();
	}

	/** 显示提示 */
	final void showMessage(String message){
		// Callable from any thread, because runOnUiThread posts the toast to the UI thread when it
		// is called from elsewhere.
		runOnUiThread(new ImageToastRunnable(TestImageActivity.this,message));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Codes 123, 124 and 125 form a chain: each grant asks for the next permission (read
		// storage, then write storage), and a denial ends the chain with no action.
		if(requestCode == 123){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//请求权限成功，则请求下一个
				ActivityCompat.requestPermissions(TestImageActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 124);
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){
					//拒绝了权限
				}
			}
		}else if(requestCode == 124){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//请求权限成功，则请求下一个
				ActivityCompat.requestPermissions(TestImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 125);
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){
					//拒绝了权限
				}
			}
		}else if(requestCode == 125){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){
					//拒绝了权限
				}
			}
		}else if(requestCode == 1){
			// For the combined code 1, grants need nothing more. A denial only asks whether a
			// rationale should be shown, and shows none.
			for(int i=0;i<grantResults.length;i++){
				if(grantResults[i] == PackageManager.PERMISSION_GRANTED){

				}else{
					if(ActivityCompat.shouldShowRequestPermissionRationale(TestImageActivity.this, permissions[i])){
						//拒绝了权限
					}
				}
			}
		}
	}

	@Override
	public void onSuccess(String funcName, String result) {
		switch (funcName) {
			case "/api_tencent/save_tencent_file":	// 存储文件信息到腾讯云
				try {
					// If parsing fails, the call fails and no update is made.
					JSONObject json = new JSONObject(result);
					resultInfo = json.getString("re_info");
				} catch (Exception e) {
					e.printStackTrace();
					onFailure(funcName, e.getMessage());
					break;
				}
				// fileSize / 1024 is integer division: 20,480 bytes shows as 20kb.
				showMessage("上传文件大小：" + fileSize / 1024 + "kb，所需时间：" + elapsedTime);
				// Stopping the timer and the dialog ends the send. The update call that follows
				// runs with no dialog, and its reply reaches the empty case below.
				timer.cancel();
				loadingDialog.dismiss();
				// 修改文件id
				ApiClient.getInstance().getApi().updateTencentFile(this, resultInfo, fileSize, elapsedTime, this);

				System.out.println("腾讯云文件存储成功：" + result);
				break;
			case "/api_tencent/update_tencent_file":	// 更新腾讯云文件

				break;
		}
	}

	@Override
	public void onFailure(String funcName, String msg) {
		System.out.println("腾讯云文件失败：" + msg);
		// Any failed call, including a save reply that cannot be parsed, stops the timer, closes
		// the dialog and toasts the message. A cancelled Timer cannot be scheduled again, so a new
		// send needs a new Timer.
		timer.cancel();
		loadingDialog.dismiss();
		ToastUtils.show(this,msg);
	}
}
