/*
 * Test screen that records audio with one button and sends the recording as an IM file message,
 * timing the upload. The first click checks permissions and starts an AudioRecorder. The next
 * click stops it, wraps the wav file at a fixed path into a TIMFileElem, notes its byte size,
 * starts a fresh Timer and sends through a one-to-one conversation with the stored identifier.
 * isRecording and the button text track the cycle: onSuccess clears the flag once
 * save_tencent_file answers and resets the label after update_tencent_file, while onFailure resets
 * both. onDestroy releases any recorder still held.
 */
package com.elrabex.caikerr.tencentim;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.elrabex.caikerr.ApiCallback;
import com.elrabex.caikerr.ApiClient;
import com.elrabex.caikerr.AudioRecorder;
import com.elrabex.caikerr.LoadingDialog;
import com.elrabex.caikerr.R;
import com.elrabex.caikerr.SessionPrefs;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.FileUtils;
import com.wangjl.lib.utils.ToastUtils;

import java.io.File;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 测试声音的发送
 */
public class TestVoiceActivity extends Activity implements OnClickListener, ApiCallback {
	private Button recordButton;

	/**
	 * When false, the next click starts recording. When true, the next click stops and sends. It
	 * is cleared when the save_tencent_file call answers, or when a call fails.
	 */
	private boolean isRecording = false;
	private AudioRecorder recorder;
	private TIMConversation conversation;
	private LoadingDialog loadingDialog;

	private Timer timer;
	String tempPath = ""; 

	private String resultInfo = "";

	private int fileSize = 0;

	int elapsedTime = 0;

	Handler handler = new VoiceHandler(TestVoiceActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.test_voice);
		AppManager.getInstance().addActivity(this);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recording still running stops here; the timer of a send stops when its calls answer.
		if (null != recorder) {
			recorder.release();
		}
	}

	/** 初始化操作 */
	private void initViews(){
		loadingDialog = LoadingDialog.create(this);

		TextView title = (TextView) findViewById(R.id.test_voice_title);
		recordButton = (Button) findViewById(R.id.recordButton);

		title.setText("录音");
		recordButton.setText("开始录音");
		recordButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.recordButton:	// 录音的发送
				if(!isRecording) {	// 录音
					recordButton.setText("正在录音");
					// The five arguments go straight into the AudioRecorder constructor in
					// startRecording.
					startRecording(16, 16, "1", "0", "0");
				} else {
					if (null != recorder) {
						// The stopped recorder is kept, not released. The next startRecording
						// resets it and then releases it, or onDestroy releases it.
						recorder.stopRecord();

						TIMMessage msg = new TIMMessage();
						TIMFileElem fileElem = new TIMFileElem();

						// The element path, fileContent and fileSize all come from this same fixed
						// path.
						fileElem.setPath("/sdcard/new.wav");
						fileElem.setFileName("myfilevioce.wav");

						fileContent = FileUtils.readAsString("/sdcard/new.wav");
						// File.length() gives 0 for a missing file, and the int cast holds for
						// files under 2 GB.
						fileSize = (int)new File("/sdcard/new.wav").length();
						msg.addElement(fileElem);

						//开始计时，计算耗时
						timer = new Timer();
						startTimer();

						recordButton.setText("录音上传中");
						// elapsedTime starts from 0 for each send, and onSuccess reports it and
						// passes it to updateTencentFile.
						elapsedTime = 0;	// 所需的时间长
						sendMessage(msg);
					}
				}
				break;
		}

	}

	/** 启动计时器 */
	private void startTimer(){
		// VoiceTimerTask runs at once and then every 1000 ms on the Timer's own thread.
		timer.schedule(new VoiceTimerTask(TestVoiceActivity.this), 0, 1000);
	}

	String fileContent = "";
	/** 开始录音 */
	private void startRecording(int finishTime, int minRecordTime, String from_id, String to_id, String result_id){
		if (null != recorder) {
			// reset runs on any earlier recorder even when permissions turn out to be missing and
			// no new recorder is made.
			recorder.reset();
		}

		// Below Android 6.0 permissions are granted at install, so recording starts directly.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean audioGranted = ContextCompat.checkSelfPermission(TestVoiceActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
			ContextCompat.checkSelfPermission(TestVoiceActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE);
			//如果没有录音或写sd卡权限
			if (!audioGranted || ContextCompat.checkSelfPermission(TestVoiceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
				// Only RECORD_AUDIO is asked for here, with code 123. A grant then asks for read
				// storage and then write storage through onRequestPermissionsResult. The label
				// goes back and isRecording stays false, so the user must click again once the
				// permissions are granted.
				ActivityCompat.requestPermissions(TestVoiceActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 123);
				recordButton.setText("开始录音");
			}else{
				if (null != recorder) {
					recorder.release();
				}
				// isRecording is set before the recorder is built, so the next click takes the
				// stop-and-send path.
				isRecording = true;
				recorder = new AudioRecorder(finishTime, minRecordTime, from_id, to_id, result_id);
				recorder.startRecord();
			}
		}else{
			if (null != recorder) {
				recorder.release();
			}
			isRecording = true;
			recorder = new AudioRecorder(finishTime, minRecordTime, from_id, to_id, result_id);
			recorder.startRecord();
		}

	}

	/** 发送消息 */
	public void sendMessage(TIMMessage msg) {
		loadingDialog.show();
		// 创建或获取单聊会话
		conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, SessionPrefs.getIdentifier(this));
		// VoiceSendCallback receives the send result. The dialog shown above is closed only by
		// onSuccess or onFailure.
		conversation.sendMessage(msg, new VoiceSendCallback(TestVoiceActivity.this));
	}

	/** 上传文件 */
	void uploadFile(String tempPath) {
		Thread thread = new Thread(new VoiceUploadThread(TestVoiceActivity.this,tempPath));
		thread.start();
	}

	/** 显示提示 */
	final void showMessage(String message){
		// Callable from any thread, because runOnUiThread posts the toast to the UI thread when it
		// is called from elsewhere.
		runOnUiThread(new VoiceToastRunnable(TestVoiceActivity.this,message));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request answers with no results.
		if (grantResults.length == 0) {
			return;
		}
		// Chain: a grant for 123 asks for read storage (124), and a grant for 124 asks for write
		// storage (125). Denials do nothing.
		if(requestCode == 123){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//请求权限成功，则请求下一个
				ActivityCompat.requestPermissions(TestVoiceActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 124);
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){

				}
			}
		}else if(requestCode == 124){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//请求权限成功，则请求下一个
				ActivityCompat.requestPermissions(TestVoiceActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 125);
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){

				}
			}
		}else if(requestCode == 125){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			} else {
				if (grantResults[0] == PackageManager.PERMISSION_DENIED){

				}
			}
		}else if(requestCode == 1){
			// For code 1, grants need nothing more. A denial only asks whether a rationale should
			// be shown, and shows none.
			for(int i=0;i<grantResults.length;i++){
				if(grantResults[i] == PackageManager.PERMISSION_GRANTED){

				}else{
					if(ActivityCompat.shouldShowRequestPermissionRationale(TestVoiceActivity.this, permissions[i])){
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
					JSONObject json = new JSONObject(result);
					resultInfo = json.getString("re_info");
				} catch (Exception e) {
					e.printStackTrace();
					// A reply that cannot be parsed goes through onFailure, which also resets the
					// flag and the label.
					onFailure(funcName, e.getMessage());
					break;
				}
				// fileSize / 1024 is integer division: a 163,884-byte wav shows as 160kb.
				showMessage("上传文件大小：" + fileSize / 1024 + "kb，所需时间：" + elapsedTime);
				// Cancelling here stops the per-second task before the update call is made.
				timer.cancel();
				loadingDialog.dismiss();
				// Clearing this here lets the next click start a new recording. A failure clears it
				// too.
				isRecording = false;
				// 修改文件id
				ApiClient.getInstance().getApi().updateTencentFile(this,resultInfo, fileSize, elapsedTime, this);

				System.out.println("腾讯云文件存储成功：" + result);
				break;
			case "/api_tencent/update_tencent_file":	// 更新腾讯云文件
				// The label returns to its start text after the update call succeeds, or after a failure.
				recordButton.setText("开始录音");
				break;
		}
	}

	@Override
	public void onFailure(String funcName, String msg) {
		System.out.println("腾讯云文件失败：" + msg);
		// Any failed call resets the timer, the dialog, the flag and the label, so the next click
		// starts a new recording.
		timer.cancel();
		loadingDialog.dismiss();
		isRecording = false;
		recordButton.setText("开始录音");
		ToastUtils.show(this,msg);
	}

}
