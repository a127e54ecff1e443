/*
 * Records a short video from the device camera into a timestamped MP4 under DCIM/GalleryFinal and
 * hands its path to ReleaseVideoActivity. The camera opens when the preview surface is created, or
 * in onResume once camera permission exists, and is released when the surface is destroyed.
 * Tapping the countdown ring starts a MediaRecorder and a countdown of the maximum length from the
 * area settings. A second tap, or the end of the countdown, stops it and shows the done and cancel
 * buttons. Done checks the minimum length before moving on, and cancel deletes the file.
 */
package com.elrabex.caikerr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.utils.FileUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraVideoFragment extends Fragment implements View.OnClickListener{

    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private Camera camera;
    private AppMutiLanguageBean languageBean;
    private AreaBean areaBean;
    private File videoFile;
    ImageView doneButton, cancelButton;
    CountDownProgressBar progressBar;
    /**
     * 1 selects the back camera in openCamera and a 90° orientation hint in configureRecorder; any
     * other value selects the front camera and 270°.
     */
    int cameraFacing = 1;
    /**
     * Defaults in seconds, replaced in initView by the first video_setting entry of the area
     * settings.
     */
    private int minVideoSeconds = 3;
    private int maxVideoSeconds = 15;
    boolean stopped = false;
    private int previewWidth = 0;
    private int previewHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_video, container, false);
        // Both JSON strings are parsed before initView, which reads the video limits from
        // areaBean.
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        areaBean = JsonUtils.fromJson(AreaBean.class, SessionPrefs.getAreaJson(getActivity()));
        surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        doneButton = (ImageView) view.findViewById(R.id.done_button);
        cancelButton = (ImageView) view.findViewById(R.id.cancel_button);
        progressBar = (CountDownProgressBar)view.findViewById(R.id.count_down_progress);
        initView();

        return view;
    }

    private void initView() {
        surfaceHolder = surfaceView.getHolder();

        //设置预览View的缓存模式
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置预览View的大小值
        surfaceHolder.setFixedSize(2280, 1080);
        //设置保持屏幕点亮
        surfaceHolder.setKeepScreenOn(true);
        //设置SurfaceHolder持有者回调
        surfaceHolder.addCallback(surfaceCallback);

        // UNSPECIFIED specs before layout give the size the view asks for on its own, not its
        // laid-out size; that pair is what setCameraParameters matches camera sizes against.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        surfaceView.measure(w, h);
        previewWidth = surfaceView.getMeasuredWidth();
        previewHeight = surfaceView.getMeasuredHeight();

        // The first video_setting entry must exist and hold whole-number text, which parseInt
        // requires. A video_max of "15" becomes a 15,000 ms countdown.
        minVideoSeconds = Integer.parseInt(areaBean.getRe_info().getVideo_setting().get(0).getVideo_min());
        maxVideoSeconds = Integer.parseInt(areaBean.getRe_info().getVideo_setting().get(0).getVideo_max());

        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        progressBar.setOnClickListener(this);

        // tip_image lives in the host activity's layout, and CameraPhotoActivity looks it up too,
        // so this fragment needs that host. A tap on it stops any recording and the preview before
        // closing the activity.
        getActivity().findViewById(R.id.tip_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecording();
                if (camera != null) {
                    camera.stopPreview();
                }
                getActivity().finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.done_button:
                // Stopping first finalizes the file so its duration can be read.
                if (recording){
                    stopRecording();
                }
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                // videoFile is set only by prepareVideoFile, so done needs a recording to have
                // been started.
                retr.setDataSource(videoFile.getAbsolutePath());
                // Duration comes back as a millisecond string. With minVideoSeconds 3, anything
                // under 3000 is rejected and the file is kept.
                // A clip without a readable duration counts as too short.
                String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                if (time == null || Integer.parseInt(time) < minVideoSeconds * 1000){
                    ToastUtils.show(getActivity(), languageBean.getRe_info().getApp_record_time_short());
                    return;
                }
                cancelButton.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), ReleaseVideoActivity.class);
                intent.putExtra("videoUrl", videoFile.getAbsolutePath());
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
                getActivity().finish();
                break;
            case R.id.count_down_progress:
                stopped = false;

                // The ring toggles. While recording, a tap stops it and swaps the ring for the
                // done and cancel buttons; otherwise the tap starts a recording and the countdown.
                if (recording){
                    doneButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                    stopRecording();
                    break;
                }
                startRecord(cameraFacing);
                // With maxVideoSeconds 15 the ring runs 15,000 ms, and its onFinish stops a
                // recording still running when time is up.
                progressBar.startCountDown(maxVideoSeconds * 1000, new OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        stopped = true;
                        if (recording){
                            doneButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            stopRecording();
                            // resetCountDown calls this listener again, but recording is already
                            // false by then, so the nested call only sets stopped.
                            progressBar.resetCountDown(0);
                        }
                    }
                });
                break;
            case R.id.cancel_button:
                stopped = true;
                // INVISIBLE keeps the buttons' space in the layout while the ring is shown again
                // for a new take.
                doneButton.setVisibility(View.INVISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (videoFile != null){
                    FileUtils.deleteFile(videoFile.toString());
                }
                // If a countdown was started, the reset also fires its finish listener, which
                // stops any recording still running.
                progressBar.resetCountDown(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A camera permission granted while the screen was paused opens the camera on the surface
        // that is already there.
        if (camera == null && surfaceReady && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(cameraFacing);
        }
    }

    /**
     * Leaving the screen while recording ends the recording and lets the recorder go.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRecording();
    }

    /**
     * Set and cleared by the surface callback; onResume opens the camera only while it is true, so
     * it does not open a camera without a surface.
     */
    private boolean surfaceReady = false;

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The camera's lifetime follows the surface: it is opened here and released in
            // surfaceDestroyed.
            surfaceReady = true;
            openCamera(cameraFacing);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera != null){
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            if(camera != null)
            {
                // stopPreview and release hand the device back to the system, and camera is nulled
                // so onResume and openCamera see it as closed.
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    };
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what)
            {
                case 1:
                    break;
            }
        }
    };
    private void openCamera(int cameraId){
        if(camera != null)
        {
        }

        // The request is asynchronous: the camera opens in onResume, once the answer has come.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 123);
            return;
        }

        // 1 opens the back camera and anything else the front one. An open camera is stopped and
        // released first, since the legacy Camera API lets only one holder have a device open.
        if (cameraId == 1){
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }

            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        else{
            if(camera != null)
            {
                camera.stopPreview();
                camera.release();
                camera = null;
            }

            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        if(camera != null)
        {
            try
            {
                // The surface is attached and parameters set before startPreview. An IOException
                // from setPreviewDisplay skips the parameters and the preview start, and is only
                // printed.
                camera.setPreviewDisplay(surfaceHolder);
                // 获取当前屏幕方向

                setCameraParameters();

                camera.startPreview();
            }
            catch(IOException e)
            {
                System.out.println("Error starting camera preview: " + e.getMessage());
            }
        }
    }


    private void setCameraParameters(){
        if(camera != null)
        {
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
            for (int i=0;i<pictureSizes.size() ;i++ ){

                Log.e("SupportedPictureSizes", "SupportedPictureSizes : " + pictureSizes.get(i).width + "x" + pictureSizes.get(i).height);
                System.out.println("111111122222SupportedPictureSizes : "+pictureSizes.get(i).width+"x"+pictureSizes.get(i).height);
            }
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            for (int i=0;i<previewSizes.size() ;i++ ){

                Log.e("SupportedPreviewSizes", "SupportedPreviewSizes : " + previewSizes.get(i).width + "x" + previewSizes.get(i).height);
                System.out.println("11111112222233333SupportedPreviewSizes : "+previewSizes.get(i).width+"x"+previewSizes.get(i).height);
            }


            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                params.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
            } else {
                params.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
            }

            // Arguments go height first with swapping on, so the two swaps cancel and the search
            // targets previewWidth × previewHeight as measured in initView.
            Camera.Size previewSize = getOptimalPreviewSize(true,  previewHeight, previewWidth, params.getSupportedPreviewSizes());
            params.setPreviewSize(
                    previewSize.width,
                    previewSize.height);
            System.out.println("摄像头设置参数异常dddd"+previewSize.width+"//"+previewSize.height);

            try{
                // If the device rejects the parameters, the exception is printed and the camera
                // keeps its earlier ones; the preview is started anyway.
                camera.setParameters(params);
            }catch (Exception e){
                System.out.println("摄像头设置参数异常"+e.getMessage());
            }

        }
    }

    /**
     * Set true in startRecord once the recorder has started, and cleared only in stopRecording.
     */
    boolean recording = false;

    private MediaRecorder mediaRecorder;


    public void startRecord(int cameraId){
        // Nothing happens without an open camera or when storage is not mounted. unlock has to
        // come before configureRecorder hands the camera to the recorder.
        if (camera != null && prepareVideoFile()){
            camera.unlock();

            try {
                configureRecorder(cameraId);
                mediaRecorder.prepare();
                mediaRecorder.start();
                recording = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A recorder that could not be configured, prepared or started is let go, and the
                // camera is taken back for the preview.
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
            }
        }
    }

    public void stopRecording(){
        // Without a running recording this does nothing, so onDestroy and the close tap may call
        // it at any time.
        if(recording){
            if (mediaRecorder != null) {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setPreviewDisplay(null);
                try {
                    // Besides IllegalStateException for a wrong state, stop throws a
                    // RuntimeException when no valid data was captured, such as a tap right after
                    // starting. That one is only printed, and the same recorder is then reset and
                    // released.
                    mediaRecorder.stop();
                } catch (IllegalStateException e) {
                    // The failed recorder is let go; a fresh one gives reset and release below an
                    // object in a state they accept.
                    mediaRecorder.release();
                    mediaRecorder = null;
                    mediaRecorder = new MediaRecorder();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                recording = false;}
        }

    }

    /**
     * MediaRecorder requires this order: sources, then output format, then encoders and rates,
     * then output file. prepare comes last, in startRecord. A failing call is thrown on to it.
     */
    private void configureRecorder(int cameraId) {

        // A fresh recorder for each take, given the camera that startRecord unlocked.
        mediaRecorder = new MediaRecorder();
        //把摄像头的画。录制下来
        mediaRecorder.reset();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            CamcorderProfile profile;
            // The 480p profile only feeds the frame rate and bit rate chosen below.
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            mediaRecorder.setAudioEncodingBitRate(44100);

            // Above 2,097,152 bps (2 MiB) the rate is capped there; otherwise 1,048,576 bps is
            // used.
            if (profile.videoBitRate > 1024 * 1024 * 2) {
                mediaRecorder.setVideoEncodingBitRate(1024 * 1024 * 2);
            } else {
                mediaRecorder.setVideoEncodingBitRate(1024 * 1024 );
            }


            //帧数，比如30帧率。那么这个就设置30帧数
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);

            if (cameraId == 1){
                // The hint is written to the file for players to rotate by: 90 for the back camera
                // and 270 for the front one.
                mediaRecorder.setOrientationHint(90);
            }else{
                mediaRecorder.setOrientationHint(270);
            }

            // 设置录像视频数据编码频率
            mediaRecorder.setVideoFrameRate(30);
            // 640 × 360 × 20 = 4,608,000 bps. As the later calls, this rate and 30 fps replace the
            // profile-based values above.
            mediaRecorder.setVideoEncodingBitRate(640 * 360 * 20);

            // 设置视频文件输出的路径
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("开始录制视频异常：" + e.getMessage());
            // startRecord lets a half-configured recorder go.
            throw e;
        }

    }

    private boolean prepareVideoFile() {
        boolean prepared = false;
        // Without mounted external storage a toast is shown and false is returned, so startRecord
        // does nothing.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(getActivity(), languageBean.getRe_info().getApp_check_storage_card(), Toast.LENGTH_SHORT).show();
        } else {
            File folder = new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String date = format.format(new Date());
            // The name is "VID_" plus the time to the second in yyyyMMdd_HHmmss form, then ".mp4".
            // Creating the File object does not touch the disk; the recorder makes the file.
            String videoFileName = "VID_" + date + ".mp4";
            try {
                videoFile = new File(folder, videoFileName);
            }catch (Exception e){
                System.out.println("新建视频文件异常："+e.getMessage()+"//"+e.toString());
            }
            prepared = true;
        }

        return prepared;
    }

    /**
     * Returns an exact width-and-height match if one exists. Otherwise it returns the size whose
     * width/height ratio is closest to w/h, keeping the first on ties; an empty list gives null.
     * Example: w 720 and h 1280 (ratio 0.5625) against 1920×1080 (1.778) and 640×480 (1.333) picks
     * 640×480, at distance 0.771 against 1.215.
     */
    public static Camera.Size getOptimalPreviewSize(boolean canSwappedWidthAndHeight, int maxWidth, int maxHeight, List<Camera.Size> sizes) {
        int w, h;
        if (canSwappedWidthAndHeight) {
            w = maxHeight;
            h = maxWidth;
        } else {
            w = maxWidth;
            h = maxHeight;
        }

        for (Camera.Size size : sizes) {
            if (size.width == w && size.height == h) return size;
        }


        float rate = (float)w / (float)h;
        Camera.Size finalSize = null;
        float dist = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float new_dist = Math.abs(rate - (float)size.width / (float)size.height);
            if (new_dist < dist) {
                finalSize = size;
                dist = new_dist;
            }
        }
        return finalSize;
    }

}
