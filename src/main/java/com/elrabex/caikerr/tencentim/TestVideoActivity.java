/*
 * Test screen that lists videos from shared storage in a grid and sends a chosen one as an IM
 * message, timing the upload. initViews loads the list through loadVideos, binds VideoAdapter to
 * the grid and hands item clicks to VideoItemClickListener. sendMessage, uploadFile and
 * showMessage use their own Video helper classes, and the replies follow the same steps as the
 * image test. The save_tencent_file reply stops the timer and the dialog and sends
 * updateTencentFile with the file id, size and elapsed time.
 */
package com.elrabex.caikerr.tencentim;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrabex.caikerr.ApiCallback;
import com.elrabex.caikerr.ApiClient;
import com.elrabex.caikerr.LoadingDialog;
import com.elrabex.caikerr.Material;
import com.elrabex.caikerr.R;
import com.elrabex.caikerr.SessionPrefs;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.ToastUtils;
import com.wangjl.lib.widget.MGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 测试视频的发送
 */
public class TestVideoActivity extends Activity implements OnClickListener, ApiCallback {
	LoadingDialog loadingDialog;
	private MGridView gridView;
	private TIMConversation conversation;
	/**
	 * Filled once in initViews and not reloaded, so videos added later appear only after the
	 * screen is recreated.
	 */
	ArrayList<Material> materials = null;
	private VideoAdapter adapter = null;
	MaterialSelector selectedMaterial = null;
	Timer timer;

	int elapsedTime = 0; 					// 所需的时间长

	String tempString = ""; 

	int fileSize = 0;					// 文件大小
	String tempMessage = "";

	private String resultInfo = "";

	Handler handler = new VideoHandler(TestVideoActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.test_video);
		AppManager.getInstance().addActivity(this);
		initViews();
	}

	/** 初始化操作 */
	private void initViews(){
		loadingDialog = LoadingDialog.create(this);
		gridView = (MGridView) findViewById(R.id.gridViewVideo);
		TextView title = (TextView) findViewById(R.id.test_video_title);
		ImageView back = (ImageView) findViewById(R.id.back);

		title.setText("视频");
		back.setOnClickListener(this);

		// materials is filled before the adapter is created and set on the grid.
		materials = loadVideos(TestVideoActivity.this);
		adapter = new VideoAdapter(TestVideoActivity.this);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		//单个gridview的单击事件
		gridView.setOnItemClickListener(new VideoItemClickListener(TestVideoActivity.this));
	}

	/** 启动计时器 */
	final void startTimer(){
		// VideoTimerTask runs at once and then every 1000 ms on the Timer's own thread.
		timer.schedule(new VideoTimerTask(TestVideoActivity.this), 0, 1000);
	}

	/** 发送消息 */
	public void sendMessage(TIMMessage msg) {
		loadingDialog.show();
		conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, SessionPrefs.getIdentifier(this));
		conversation.sendMessage(msg, new VideoSendCallback(TestVideoActivity.this));
	}

	/** 上传文件 */
	void uploadFile(String tempPath) {
		Thread thread = new Thread(new VideoUploadThread(TestVideoActivity.this,tempPath));
		thread.start();
	}

	/** 显示提示 */
	final void showMessage(String message){
		runOnUiThread(new VideoToastRunnable(TestVideoActivity.this,message));
	}

	/** 内容解析器(视频) */
	public ArrayList<Material> loadVideos(Context context) {
		// Values are read back by column name with getColumnIndexOrThrow, so the order of this
		// projection does not matter.
		String[] mediaColumns = new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.Media.SIZE};
		String[] videoType = {"video/mp4","video/3gpp","video/avi","video/rmvb","video/vob","video/x-flv","video/x-matroska","video/quicktime","video/mpeg"};
		ArrayList<Material> list = new ArrayList<Material>();
		// The nine MIME_TYPE=? clauses joined by or take their values in order from videoType, so
		// both must keep the same count. Rows come newest first by date added.
		Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,MediaStore.Video.Media.MIME_TYPE +"=? or "
				+ MediaStore.Video.Media.MIME_TYPE +"=? or " + MediaStore.Video.Media.MIME_TYPE +"=? or " + MediaStore.Video.Media.MIME_TYPE +"=? or "
				+ MediaStore.Video.Media.MIME_TYPE +"=? or " + MediaStore.Video.Media.MIME_TYPE +"=? or " + MediaStore.Video.Media.MIME_TYPE +"=? or "
				+ MediaStore.Video.Media.MIME_TYPE +"=? or " + MediaStore.Video.Media.MIME_TYPE +"=?", videoType, MediaStore.Audio.Media.DATE_ADDED+" DESC ");
		// A null cursor yields an empty list.
		if(cursor!=null){
			try{
				while (cursor.moveToNext()) {
					long videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore. Video.Media. SIZE));
					// 28*1024*1024 = 29,360,128 bytes. Larger videos are skipped, and a file of
					// exactly that size is skipped too because the test is strict.
					if(videoSize < 28*1024*1024){	// 视频不能大于28M
						Material material = new Material();

						String path =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
						// The duration is read as an int of milliseconds and widened to long for
						// the formatter.
						long duration = cursor.getInt(cursor.getColumnIndexOrThrow (MediaStore.Video.VideoColumns.DURATION) );

						material.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));	//名称
						material.setFilePath(path);	// 存储路径
						material.setLogo(path);	// 缓存路径
						material.setChecked(false);	// 已选择
						material.setFileType(2);	//类型
						material.setUploadedSize(0L);	// 大小
						material.setTimeStamps(""+System.currentTimeMillis());	// 时间

						// 视频时长
						SimpleDateFormat dateFormat = new SimpleDateFormat(duration < 3600000 ? "mm:ss" : "HH:mm:ss");
						// GMT keeps the local offset from shifting the minutes. 125,000 ms gives
						// "02:05", and 3,725,000 ms gives "01:02:05".
						dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
						// Formatting a long treats it as epoch milliseconds, which is why the zone
						// must be GMT.
						material.setTime(dateFormat.format(duration));

						material.setFileSize(videoSize);		// 文件大小

						list.add(material);
					}
				}
			}catch (Exception e) {
				// A row that throws ends the loop but keeps the videos already added, and finally
				// still closes the cursor.
				e.printStackTrace();
			}finally {
				cursor.close();
			}
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// back is the only view with this listener. Grid item clicks go to
				// VideoItemClickListener.
				finish();
				break;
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
					// A reply that cannot be parsed goes through onFailure, which stops the timer
					// and the dialog, and no update call is made.
					onFailure(funcName, e.getMessage());
					break;
				}
				// fileSize / 1024 is integer division: 5,000,000 bytes shows as 4882kb.
				showMessage("上传文件大小：" + fileSize / 1024 + "kb，所需时间：" + elapsedTime);
				timer.cancel();
				// The update call after this runs with no dialog, and its reply reaches the empty
				// case below.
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
		// Also reached from onSuccess when the save reply cannot be parsed. A cancelled Timer
		// cannot be scheduled again.
		timer.cancel();
		loadingDialog.dismiss();
		ToastUtils.show(this,msg);
	}

}
