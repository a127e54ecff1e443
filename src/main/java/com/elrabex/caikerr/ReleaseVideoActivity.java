/*
 * Publishes a video post. It previews the video named by the "videoUrl" intent extra and decides
 * in initViews whether to compress it on a background thread; on the release tap it sends the text
 * and location to addBlog with a media count of 1. onSuccess builds an OSSClient from the
 * response's re_info and uploads compressedPath, or videoUrl when compressedPath is still empty,
 * choosing a single PUT or a multipart upload by size. The preview uses one MediaPlayer, which
 * playVideo creates on each onResume and onPause releases. Upload progress and completion go to
 * Video* listener objects, each given this activity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.ClickUtils;
import com.wangjl.lib.utils.FileUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseVideoActivity extends Activity implements View.OnClickListener, ApiCallback {
    private TextView releaseButton; //发布
    private EditText contentInput; //输入内容
    private SurfaceView surfaceView;
    private RelativeLayout videoContainer;
    /**
     * Created with this activity when the field is initialized, and passed to the OSSClient built
     * in onSuccess.
     */
    OSSCredentialProvider credentialProvider = new ReleaseVideoCredentialProvider(this);
    SurfaceHolder surfaceHolder;

    /**
     * Null until onSuccess builds it, and every upload method dereferences it, so no upload may
     * start before that callback.
     */
    private OSS ossClient;
    private AppMutiLanguageBean languageBean;

    /**
     * bucketName and fileName come from re_info in onSuccess. Each upload method sets
     * fileExtension from the path it gets, and resumeUpload reuses the last value.
     */
    private String fileExtension = ""
            , fileName = "" //上传文件名
            , bucketName = "";

    Context context;
    String ipAddress = "";
    String uploadUrl = "";
    OssUpdateBean ossUpdateBean;
    /**
     * loadingDialog covers the add_blogs request and the upload. previewDialog is replaced with a
     * new dialog on every playVideo call.
     */
    LoadingDialog loadingDialog, previewDialog;
    String blogInfoJson = null;
    /**
     * The file to upload. initViews sets it to videoUrl when no compression is needed, and it
     * stays empty when compression starts or when type is not 1; onSuccess then falls back to
     * videoUrl.
     */
    String compressedPath = "";
    String videoUrl = "";
    /**
     * Read from the "type" intent extra, with 1 as the default. A value of 2 hides the preview
     * container and skips the compression check.
     */
    private int type = 1; // 1 为压缩   2.直接发布

    /**
     * Null whenever the activity is paused; playVideo creates a player when it finds none.
     */
    MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        setContentView(R.layout.activity_release_video);
        AppManager.getInstance().addActivity(this);
        context = this;
        String languageJson = LanguageStore.getLanguageJson();
        // languageBean must be parsed before initViews, which reads the hint and labels from its
        // re_info.
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, languageJson);
        initViews();
    }

    private void initViews() {
        videoContainer = (RelativeLayout) findViewById(R.id.video_container);
        videoUrl = this.getIntent().getStringExtra("videoUrl");
        type = this.getIntent().getIntExtra("type", 1);

        if (type == 2) { //直接发布
            videoContainer.setVisibility(View.GONE);
        }

        surfaceView = (SurfaceView) findViewById(R.id.releasevideo_surfaceview);
        surfaceHolder = surfaceView.getHolder();
        // The preview surface uses a fixed 1280 × 720 buffer and keeps the screen on while it is
        // shown.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setFixedSize(1280, 720); //设置分辨率
        surfaceHolder.setKeepScreenOn(true);

        TextView saveAlbumView = (TextView) findViewById(R.id.txt_saveablum);
        releaseButton = (TextView) findViewById(R.id.txt_release_video);
        contentInput = (EditText) findViewById(R.id.content_input_video);

        contentInput.setHint(languageBean.getRe_info().getApp_share_current_mood());
        releaseButton.setText(languageBean.getRe_info().getPublic_header_release());
        saveAlbumView.setText(languageBean.getRe_info().getApp_save_to_ablum());


        releaseButton.setOnClickListener(this);
        contentInput.setOnClickListener(this);

        if (type == 1) { // 需要压缩
            // Height, width and duration are read from the source file, and the retriever is
            // released before the decision below.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoUrl);
            int height    = Integer.parseInt(retr.extractMetadata(retr.METADATA_KEY_VIDEO_HEIGHT)) ;// 视频高度
            int width     = Integer.parseInt(retr.extractMetadata(retr.METADATA_KEY_VIDEO_WIDTH)); // 视频宽度


            int rotation  = Integer.parseInt(retr.extractMetadata(retr.METADATA_KEY_VIDEO_ROTATION));
            int duration = Integer.parseInt(retr.extractMetadata(retr.METADATA_KEY_DURATION));
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            System.out.println("视频压缩成功位置height ="+height + "width ="+width+"／"+duration);
            // Compression runs only when both sides are larger than 1280 × 720 in the video's own
            // orientation. 1920 × 1080 and 1080 × 1920 are compressed, while exactly 1280 × 720,
            // and any square video, are uploaded as they are.
            if(width > height && width > 1280 && height > 720){ // 横着
                compressVideo(videoUrl);
            }else if(width < height && height > 1280 && width > 720){ // 竖着
                compressVideo(videoUrl);
            }else{
                // No compression is needed, so the original file becomes the upload path.
                this.compressedPath = videoUrl;
            }
        }
    }

    /**
     * Compression runs off the UI thread. Until compressedPath is set, onSuccess falls back to
     * uploading videoUrl.
     */
    public void compressVideo(String inputPath) {
        // Each call starts its own thread, and the task receives this activity and the input path.
        Thread thread = new Thread(new VideoCompressTask(this, inputPath));
        thread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate. onPause released the player,
        // so each resume creates a new one.
        playVideo(videoUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback ends with the screen; onResume plays the video again with a new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // load data and play
    public void playVideo(String videoUrl) {
        // A new dialog object is created on each call; an earlier one still showing goes first.
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
        previewDialog = LoadingDialog.create(this);
        previewDialog.show();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            if (mediaPlayer.isPlaying()) { //如果在播放其他视频，销毁当前播放的，开始播放别的视频。
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }

            // prepareAsync returns at once, and the prepared listener set below is notified when
            // loading ends.
            mediaPlayer.setDataSource(context, Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();  //异步加载数据。 prepare() 是同步加载。
        } catch (IllegalStateException e) {
            System.out.println("播放异常：" + e.getMessage() + "/" + e.toString());
            e.printStackTrace();
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream type and both listeners go on whichever player is current after the try
        // block, including a replacement made in the catch.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        mediaPlayer.setOnPreparedListener(new ReleaseVideoPreparedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_input_video:
                // Tapping the text field makes it focusable and asks the input method to show the
                // keyboard for it.
                contentInput.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(contentInput, 50);

                break;
            case R.id.txt_release_video:
                // Taps that ClickUtils.isFastDoubleClick reports as too quick are ignored, and
                // nothing below runs for them.
                if (!ClickUtils.isFastDoubleClick()) {
                    String content = TextFilter.filter(contentInput.getText().toString().trim());
                    if (content.equals("")) {
                        ToastUtils.show(context, languageBean.getRe_info().getApp_input_content());
                        return;
                    } else {
                        // 发布文章
                        LocationInfo locationInfo = new LocationInfo();
                        // Location is read from LocationInfo at tap time and sent with the text,
                        // and the media count is fixed at 1.
                        locationInfo.init(context);
                        System.out.println("位置信息 :" + locationInfo.getLatitude() + " //" + locationInfo.getLongitude() + "//"+ locationInfo.getCity() +"//" + locationInfo.getAddress());

                        // Dismissed in onFailure, in the JSON error branch of onSuccess and in the
                        // catch in uploadByFileSize.
                        loadingDialog = LoadingDialog.create(this);
                        loadingDialog.show();
                        ApiClient.getInstance().getApi().addBlog(this, content, 1, locationInfo.getLongitude(), locationInfo.getLatitude(), locationInfo.getCity(), locationInfo.getAddress(), this);

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String path, String responseString) {
        switch (path) {
            case "/api_blogs/add_blogs":
                System.out.println("添加朋友圈文章成功：" + responseString);
                try {
                    JSONObject responseJson = new JSONObject(responseString);
                    JSONObject reInfo = responseJson.getJSONObject("re_info");
                    // put acts on the same object as reInfo, so the saved string includes position
                    // 1.
                    responseJson.getJSONObject("re_info").put("position", 1);
                    blogInfoJson = responseJson.get("re_info").toString();

                    // Client settings: 15-second connect and socket timeouts, at most 5 concurrent
                    // requests, and 2 retries on error.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    bucketName = reInfo.getString("bucket");
                    fileName = reInfo.getString("file_name");
                    uploadUrl = reInfo.getString("upload_url");
                    ipAddress = reInfo.getString("in_ip_address");
                    // A new client is built on every successful add_blogs response, using the
                    // application context and the endpoint from re_info.
                    ossClient = new OSSClient(context.getApplicationContext(), reInfo.getString("endpoint"), credentialProvider, conf);
                    if (compressedPath.equals("")) {
                        compressedPath = videoUrl;
                    }
                    uploadByFileSize(compressedPath);


                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.show(context, getString(R.string.release_upload_failed));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String path, String errorMessage) {
        // Every path is handled the same way: the dialog from onClick is closed and errorMessage
        // is shown.
        loadingDialog.dismiss();
        ToastUtils.show(context, errorMessage);
    }


    /**
     * The threshold here is 6.0, lower than the 10.0 used for photos, in the same unit from
     * formatFileSize(..., SIZETYPE_MB).
     */
    private void uploadByFileSize(String videoUrl) {
        File file = new File(videoUrl);
        try {
            double fileLength = FileSizeUtil.formatFileSize(FileSizeUtil.getFileSize(file), FileSizeUtil.SIZETYPE_MB);
            System.out.println("上传文件大小来确定上传方式：" + fileLength);
            if (fileLength <= 6.0) {
                // Only queues an asynchronous PUT. Its completion and errors go to
                // VideoPutCompletedCallback, not to the catch below.
                uploadSinglePart(videoUrl);
            } else {
                // The init and part calls inside uploadMultipart block and can throw into the
                // catch below.
                uploadMultipart(videoUrl);
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastUtils.show(context, getString(R.string.release_upload_failed));
        }
    }

    private void uploadSinglePart(String localFile) {
        fileExtension = FileUtils.getFileExtension(localFile);
        System.out.println("输出文件后悔：" + fileExtension + "//" + localFile);

        // The key is fileName plus the extension, the same key the multipart and resumable paths
        // use. For example, file_name abc and an mp4 file give abc.mp4.
        PutObjectRequest put = new PutObjectRequest(this.bucketName, this.fileName + "." + fileExtension, localFile);
        put.setCallbackParam(new VideoPutCallbackParam(this));
        put.setProgressCallback(new VideoPutProgressListener(this));

        ossClient.asyncPutObject(put, new VideoPutCompletedCallback(this, put));
    }

    public void uploadMultipart(String uploadFilePath) throws ClientException, ServiceException, IOException {
        fileExtension = FileUtils.getFileExtension(uploadFilePath);
        InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(bucketName, this.fileName + "." + fileExtension);
        InitiateMultipartUploadResult initResult = ossClient.initMultipartUpload(init);
        String uploadId = initResult.getUploadId();
        // Parts are 2,097,152 bytes. A 15,000,000-byte video gives parts 1 to 7 of 2,097,152 bytes
        // and part 8 of the remaining 319,936.
        int partSize = 2048 * 1024;
        File file = new File(uploadFilePath);
        FileInputStream fis = new FileInputStream(file);
        long fileLength = file.length();
        long offset = 0;
        byte[] partContent;

        int partNumber = 1;
        List<PartETag> partETags = new ArrayList<PartETag>();

        try {
            while (offset < fileLength) {
                long min = fileLength - offset;
                if (min > partSize) {
                    min = partSize;
                }
                // 对每个分片进行上传
                partContent = IOUtils.readStreamAsBytesArray(fis, (int) min);
                UploadPartRequest uploadPart = new UploadPartRequest(bucketName, this.fileName + "." + fileExtension, uploadId, partNumber);
                uploadPart.setPartContent(partContent);
                // uploadPart blocks, so parts go one at a time and the first failure throws out of
                // the loop.
                UploadPartResult uploadPartResult = ossClient.uploadPart(uploadPart);
                partETags.add(new PartETag(partNumber, uploadPartResult.getETag()));

                offset += min;
                partNumber++;
            }
        } finally {
            // The stream is closed even when a part upload throws; the exception still leaves this
            // method.
            fis.close();
        }

        // The whole file is then given to the SDK as one asynchronous multipart request on the
        // same key, with CRC64 checking, and its outcome goes to VideoMultipartCompletedCallback.
        MultipartUploadRequest multipartUploadRequest =
                new MultipartUploadRequest(bucketName, this.fileName + "." + fileExtension, uploadFilePath);

        multipartUploadRequest.setCRC64(OSSRequest.CRC64Config.YES); // 校验上传文件
// 设置上传过程回调
        multipartUploadRequest.setProgressCallback(new VideoMultipartProgressListener(this));
// 异步上传时可以设置回调
        multipartUploadRequest.setCallbackParam(new VideoMultipartCallbackParam(this));

        ossClient.asyncMultipartUpload(multipartUploadRequest, new VideoMultipartCompletedCallback(this));

    }

    //断点续传
    final void resumeUpload(String localFile) {
        // Break-point records are kept under oss_record in external storage, and the directory is
        // created when it is missing.
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, this.fileName + "." + fileExtension, localFile, recordDirectory);
// 设置上传过程回调
        request.setDeleteUploadOnCancelling(false);
        request.setProgressCallback(new VideoResumableProgressListener(this));
        request.setCallbackParam(new VideoResumableCallbackParam(this));
        // Progress, callback parameters and completion go to the VideoResumable* objects, each
        // given this activity.
        ossClient.asyncResumableUpload(request, new VideoResumableCompletedCallback(this));
    }

}
