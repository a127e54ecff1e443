package com.elrabex.caikerr;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录制视频，同时单独录制声音
 */
public class VideoActivity extends AppCompatActivity implements View.OnClickListener {
    int cameraId = 0;//后置摄像头
    SurfaceHolder surfaceHolder;
    private Camera camera;
    private Button recordButton;
    private MediaRecorder videoRecorder;
    private MediaRecorder audioRecorder;
    private String videoPath;
    private String audioPath;
    private int type;
    private boolean recording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        type = getIntent().getIntExtra("type", 0);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.video_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new VideoSurfaceCallback(this));
        recordButton = (Button) findViewById(R.id.video_record);
        recordButton.setOnClickListener(this);
    }

    /**
     * 打开摄像头并预览
     */
    void openCamera(int cameraId) {
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.autoFocus(new AutoFocusListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (!recording) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    /**
     * 开始录制：视频和声音分别写到同一目录
     */
    private void startRecord() {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Video");
        folder.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        videoPath = new File(folder, name + ".mp4").getAbsolutePath();
        audioPath = new File(folder, name + ".m4a").getAbsolutePath();
        try {
            camera.unlock();
            videoRecorder = new MediaRecorder();
            videoRecorder.setCamera(camera);
            videoRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            videoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            videoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            videoRecorder.setOrientationHint(type == 1 ? 90 : 0);
            videoRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            FileOutputStream videoOut = new FileOutputStream(videoPath);
            videoRecorder.setOutputFile(videoOut.getFD());
            videoRecorder.prepare();
            videoOut.close();//prepare后录制器已持有自己的fd
            videoRecorder.start();

            audioRecorder = new MediaRecorder();
            audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            FileOutputStream audioOut = new FileOutputStream(audioPath);
            audioRecorder.setOutputFile(audioOut.getFD());
            audioRecorder.prepare();
            audioOut.close();
            audioRecorder.start();

            recording = true;
            recordButton.setText("停止");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录制并返回两个文件路径
     */
    private void stopRecord() {
        stopRecorder(videoRecorder);
        stopRecorder(audioRecorder);
        videoRecorder = null;
        audioRecorder = null;
        recording = false;
        WelcomePreferences.saveVideoPath(this, videoPath);
        Intent intent = new Intent();
        intent.putExtra("filePath", videoPath);
        intent.putExtra("mVecordFile", audioPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void stopRecorder(MediaRecorder recorder) {
        try {
            recorder.stop();//没有录到数据时会抛异常
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
    }
}
