/*
 * Hosts the app's web page in a DSBridge web view and gives its JavaScript native functions for
 * recording, camera, video and upload through the inner JsApi class. Each bridge call stores its
 * CompletionHandler in one shared field. Later native steps (permission results, activity results,
 * background uploads) reply to the most recent caller through sendStatus or completeUpload, as a
 * JSON string. The recorded audio file is a fixed path shared by the stop and upload calls. Video
 * recorded in VideoActivity is served back through a local HTTP server, and its URLs are pushed to
 * the page's recordCallback handler.
 */
package com.elrabex.caikerr;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.wangjl.lib.utils.ClickUtils;
import com.wangjl.lib.utils.FileNameUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.PermissionUtils;
import com.wangjl.lib.utils.ToastUtils;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.website.StorageWebsite;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class MainActivity extends AppCompatActivity {


    CompletionHandler completionHandler;//js调用api时传过来的回调函数
    /**
     * Name of the most recent bridge call, overwritten together with completionHandler on each
     * JsApi entry.
     */
    String lastAction;
    AudioRecorder recorder;
    /**
     * Request headers reused by uploadAudio; the constructor starts them as empty strings so they
     * are never null when the request is built.
     */
    String cookie;
    String accept;
    String userAgent;
    Map<String, String> headers;
    DWebView webView;
    FrameLayout webContainer;
    String photoUrl;
    /**
     * Pending web file-chooser callbacks, single and multi-select; onActivityResult answers
     * whichever is set for request code 2, then clears it so it is answered only once.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filesCallback;
    /**
     * Chooser result used when the returning intent is null.
     */
    private Uri cameraUri;
    private String placeholder = "";
    /**
     * Receives the delayed MessageRunnable posted after a video recording returns.
     */
    Handler handler = new MainHandler(this);
    /**
     * Local-server URLs of the last recorded video and audio, read by MessageRunnable when it
     * runs.
     */
    String videoUrl;
    String audioUrl;
    /**
     * At most one local file server; each new video result stops and replaces it, and onDestroy
     * stops it.
     */
    Server server;
    Server.Listener serverListener = new ServerStateListener(this);

    public MainActivity() {
        this.cookie = "";
        this.accept = "";
        this.userAgent = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_main);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }

        this.webView = (DWebView)this.findViewById(R.id.webview);
        this.webContainer = (FrameLayout)this.findViewById(R.id.web_container);
        // Registers JsApi so page scripts can call its annotated methods; the settings below
        // enable JavaScript, which the bridge depends on.
        this.webView.setJavascriptInterface(new MainActivity.JsApi(this));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Allows inspecting this web view from desktop developer tools on KitKat and later.
            DWebView.setWebContentsDebuggingEnabled(true);
        }
        // The page loads only when a network is connected; otherwise a toast is shown, the web
        // view stays empty, and nothing here retries.
        if (isNetworkAvailable(this)){
            this.webView.loadUrl(AppConfig.h5BaseUrl + "/");
        }else {
            ToastUtils.show(this, getResources().getString(R.string.network_error));
        }
        this.webView.setWebViewClient(new MainWebViewClient(this));
        this.webView.setWebChromeClient(new FullscreenChromeClient(this));
    }

    /**
     * 开始录音
     */
    private void startRecording(int rate, int bitrate) {
        // Any playback of the previous recording is paused before a new recording begins.
        if (recorder != null) {
            recorder.pausePlayback();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            // On Android 6 and later, if audio or write-storage permission is missing,
            // RECORD_AUDIO is requested under code 123 and onRequestPermissionsResult continues
            // the chain; recording does not start here, so the page has to call again after
            // granting.
            if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                        android.Manifest.permission.RECORD_AUDIO
                }, 123);
            } else {
                // The old recorder's player is released before a new AudioRecorder replaces it,
                // then success is reported to the waiting caller.
                if (recorder != null) {
                    recorder.releasePlayer();
                }
                recorder = new AudioRecorder(rate, bitrate);
                recorder.startRecord();
                sendStatus("success", "");
            }
        } else {
            // Below Android 6 permissions are granted at install, so recording starts straight
            // away.
            if (recorder != null) {
                recorder.releasePlayer();
            }
            recorder = new AudioRecorder(rate, bitrate);
            recorder.startRecord();
            sendStatus("success", "");
        }
    }

    /**
     * Replies to the latest bridge caller with a JSON object of status and info, e.g.
     * {"status":"success","info":""}; with no pending handler it does nothing, and errors while
     * serializing or calling back are only printed.
     */
    final void sendStatus(String status, String info) {
        if (completionHandler != null) {
            StatusInfoBean bean = new StatusInfoBean();
            bean.status = status;
            bean.info = info;
            try {
                Gson gson = new Gson();
                completionHandler.complete(gson.toJson(bean));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Replies to the latest caller with a status plus a nested info object holding the uploaded
     * file's url and path; unlike sendStatus, exceptions here propagate to the caller.
     */
    void completeUpload(String status, String url, String path) {
        if (completionHandler != null) {
            UploadStatusInfoBean bean = new UploadStatusInfoBean();
            bean.status = status;

            UploadStatusInfoBean.UploadInfoBean infoBean = new UploadStatusInfoBean.UploadInfoBean();
            infoBean.url = url;
            infoBean.path = path;
            bean.info = infoBean;
            Gson gson = new Gson();
            completionHandler.complete(gson.toJson(bean));
        }
    }
    /**
     * activity返回结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the web file chooser. A single-file callback gets the returned Uri, or
        // cameraUri when no intent came back. A multi-file callback gets every ClipData item, else
        // the one data string, else cameraUri when there is no intent.
        if (requestCode == 2) {

            // Nothing to answer when neither chooser callback is pending.
            if (this.fileCallback == null && this.filesCallback == null) {
                return;
            }

            Uri result = null;
            if (data != null) {
                result = data.getData();
            }

            if (this.fileCallback != null) {
                if (data != null) {
                    this.fileCallback.onReceiveValue(result);
                } else {
                    this.fileCallback.onReceiveValue(this.cameraUri);
                }

                this.fileCallback = null;
            } else if (this.filesCallback != null) {
                Uri[] results = null;
                if (data == null) {
                    results = new Uri[]{this.cameraUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];

                        for(int i = 0; i < results.length; ++i) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // The lone data string is used only when there was no ClipData, so a
                    // multi-select result is never reduced to a single item.
                    if (clipData == null && !TextUtils.isEmpty(dataString)) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }

                // A null array tells the web view the choice was cancelled; the callback is
                // cleared in both branches so it is not answered twice.
                if (results == null) {
                    this.filesCallback.onReceiveValue(null);
                    this.filesCallback = null;
                } else {
                    this.filesCallback.onReceiveValue(results);
                    this.filesCallback = null;
                }
            }
        }
        // Code 20 comes back from VideoActivity, launched by startVideoApp, with the video path in
        // "filePath" and an audio path in "mVecordFile".
        if (requestCode == 20 && resultCode == RESULT_OK){
            String audioFile = data.getStringExtra("mVecordFile");
            String videoFile = data.getStringExtra("filePath");
            System.out.println("视频文件地址："+audioFile+"／／"+videoFile);
            File video = new File(videoFile);
            String videoName = getFileName(videoFile);
            File audio = new File(audioFile);
            String audioName = getFileName(audioFile);

            AssetManager am = this.getAssets();
            String dir = video.getParent();
            File dirFile = new File(dir,"");
            // The server's website root is the directory holding the video file.
            StorageWebsite website = new StorageWebsite(dirFile.getAbsolutePath());
            // Any earlier server is stopped first so the new one can bind the same port, 8099.
            if (server != null){
                server.stop();
                server = null;
            }
            // The timeout converts 3000 seconds to milliseconds, giving 3,000,000 ms.
            server = new AndServer.Build()
                    .port(8099)
                    .timeout((int) TimeUnit.SECONDS.toMillis(3000))
                    .listener(serverListener)
                    .website(website)
                    .build()
                    .createServer();
            server.start();
            videoUrl = "http://localhost:8099"+video.getAbsolutePath();
            audioUrl = "http://localhost:8099"+audio.getAbsolutePath();
            // MessageRunnable pushes both URLs to the page after 100 ms.
            handler.postDelayed(new MessageRunnable(this), 100);
        }
    }

    @Override
    public void finish() {
        // All views under the window decor, including the web view, are removed before the normal
        // finish runs.
        ViewGroup decorView = (ViewGroup)this.getWindow().getDecorView();
        decorView.removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the local file server started for recorded video.
        if (server != null) {
            server.stop();
        }
        super.onDestroy();
    }

    /**
     * 获取Url名字
     */
    public String getFileName(String Url){
        // Returns the text after the last slash, e.g. "/sdcard/v/a.mp4" gives "a.mp4"; with no
        // slash the result is null, and a trailing slash gives an empty string.
        String result = null;
        int lastSlash = Url.lastIndexOf("/");
        int length = Url.length();
        if (lastSlash != -1 && length != -1){
            result = Url.substring(lastSlash+1,length);
        }
        return result;
    }
    /**
     * 上传音频接口
     */

    public void uploadAudio(final String paraStr, final String filePath) {

        // With no connection only a toast is shown, and the bridge caller never gets a reply.
        if (isNetworkAvailable(MainActivity.this)){
            try {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                        .build();

                // The form sends the file as up_audio under a newly generated .wav name, plus
                // para_str passed through unchanged.
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                File file = new File(filePath);
                MediaType MEDIA_TYPE_WAV = MediaType.parse("video/wav");
                multipartBodyBuilder.addFormDataPart("up_audio", FileNameUtils.newName()+ ".wav", RequestBody.create(MEDIA_TYPE_WAV, file));
                multipartBodyBuilder.addFormDataPart("para_str", paraStr);
                MultipartBody multipartBody = multipartBodyBuilder.build();
                // The request carries whatever userAgent, accept and cookie hold at this moment.
                Request request = new Request.Builder()
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Accept", accept)
                        .addHeader("Cookie", cookie)
                        .url(AppConfig.h5BaseUrl + "/project/upaudio")
                        .post(multipartBody)
                        .build();
                // execute() blocks until a response arrives or the 5-second timeouts expire, so
                // this method must run off the main thread, where Android rejects network I/O.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    byte[] responseByte = body.bytes();
                    String result = new String(responseByte, "utf-8");
                    System.out.println("上传返回值：" + result);
                    JSONObject json = new JSONObject(result);
                    // The JSON field "st" decides the outcome; if it is missing the exception path
                    // reports failed with the exception message.
                    String st = json.getString("st");
                    if (st.equals("success")) {
                        UploadSuccessBean uploadSuccessBean = JsonUtils.fromJson(UploadSuccessBean.class, result);
                        if (uploadSuccessBean != null) {
                            // On success the page gets the returned url and data.path, and the
                            // recorder's player is released.
                            completeUpload("success", uploadSuccessBean.getUrl(), uploadSuccessBean.getData().getPath());//完成回调
                        }
                        if (recorder != null) {
                            recorder.releasePlayer();
                        }
                    } else {
                        // A non-success st is reported with the server's msg; if the bean comes
                        // back null no reply is sent.
                        UploadSuccessBean uploadSuccessBean = JsonUtils.fromJson(UploadSuccessBean.class, result);
                        if (uploadSuccessBean != null) {
                            String msg = uploadSuccessBean.getMsg();
                            sendStatus("failed", msg);
                        }
                    }
                } else {
                    // An HTTP error status closes the response and reports failed with empty info.
                    response.close();
                    sendStatus("failed", "");
                }
            } catch (Exception e) {
                // Any I/O, JSON or parsing error ends here and is reported as failed with its
                // message.
                e.printStackTrace();
                sendStatus("failed", e.getMessage());
            }
        }else {
            ToastUtils.show(MainActivity.this, getResources().getString(R.string.network_error));
        }

    }

    /**
     * 用于判断是否有网络
     */
    public static boolean isNetworkAvailable(Context mContext) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 判断当前网络是否已经连接
                return info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }
    /**
     * 获取用户输入权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request that is interrupted delivers empty arrays; returning early avoids indexing
        // grantResults[0].
        if (grantResults.length == 0) {
            return;
        }

        // Each grant asks for the next permission: 123 (record audio) leads to 124 (read storage),
        // which leads to 125 (write storage). A denial ends the chain, and nothing here starts
        // recording.
        if (requestCode == 123) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //已获取权限

                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, 124);


            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //已拒绝权限
            }
        } else if (requestCode == 124) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //已获取权限

                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 125);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //已拒绝权限
            }
        } else if (requestCode == 125) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //已获取权限
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //已拒绝权限
            }
        }
    }

    /**
     * 返回键事件拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history; only when there is none does the activity
        // handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开摄像头权限
     */
    final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.CAPTURE_VIDEO_OUTPUT");
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

        // Requests camera and both storage permissions under code 1; OpenGalleryCallback receives
        // the outcome.
        PermissionUtils.requestMultiPermissions(MainActivity.this, 1, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new OpenGalleryCallback(MainActivity.this));
    }

    public class JsApi {
        final MainActivity activity;

        public JsApi(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * 打开相机拍照
         */
        @JavascriptInterface
        public void getPhotoApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "getPhotoApp";

            try {
                // type 1 shows a portrait hint and any other value a landscape hint; a missing
                // type skips the hint, but the permission request still follows.
                int type = msg.getInt("type");
                if (type == 1) {
                    ToastUtils.show(MainActivity.this, "请竖屏拍摄");
                } else {
                    ToastUtils.show(MainActivity.this, "请横屏拍摄");
                }
            } catch (Exception e) {
            }

            this.activity.requestCameraPermission();
        }

        /**
         * start打开视频录制api
         */
        @JavascriptInterface
        public void startVideoApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "startVideoApp";
            ToastUtils.show(MainActivity.this, "开始视频");

            ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
            // This permission request does not wait for an answer: the recorder screen is launched
            // right after, whatever the user chooses.
            if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                        android.Manifest.permission.RECORD_AUDIO
                }, 123);
            }

            try {
                // A missing type throws before the launch, and nothing is sent back to the page.
                int type = msg.getInt("type");

                Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                intent.putExtra("type" , type);
                // Code 20 is handled in onActivityResult, which serves the recorded files and
                // notifies the page.
                startActivityForResult(intent, 20);
            } catch (Exception e) {
            }

        }

        /**
         * 播放视频api
         */
        @JavascriptInterface
        public void playVideoApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "playVideoApp";

            // PlayVideoActivity plays the path stored in WelcomePreferences; no status is sent to
            // the page.
            Intent intent = new Intent(MainActivity.this,PlayVideoActivity.class);

            startActivity(intent);
        }

        /**
         * 开始录音
         */
        @JavascriptInterface
        public void startRecordApp(JSONObject msg, CompletionHandler handler) {
            // Calls that ClickUtils judges too close together are ignored with no reply.
            if (!ClickUtils.isFastDoubleClick()) {
                this.activity.completionHandler = handler;
                this.activity.lastAction = "startRecordApp";
                try {
                    String para_str = msg.getString("para_str");
                    System.out.println("开始录音的参数："+para_str);
                    StartRecordBean startRecordBean = null;
                    // An empty para_str leaves the bean null, so the next line throws; the catch
                    // only prints, and the page gets no reply.
                    if (!para_str.equals("")) {
                        startRecordBean = JsonUtils.fromJson(StartRecordBean.class, para_str);
                    }
                    // audio_code is read as rate, "hz", "-", bitrate, then three trailing
                    // characters. For "44100hz-128kbs", the text before "hz" gives rate 44100.
                    // After the "-", "128kbs" loses its last three characters, leaving bitrate
                    // 128.
                    int rate = Integer.valueOf(startRecordBean.getAudio_code().substring(0, startRecordBean.getAudio_code().indexOf("hz")));
                    String bitrate = startRecordBean.getAudio_code().substring(startRecordBean.getAudio_code().indexOf("-"));
                    bitrate = bitrate.substring(1, bitrate.length());
                    bitrate = bitrate.substring(0, bitrate.length() - 3);
                    int mBitrate = Integer.valueOf(bitrate);
                    startRecording(rate, mBitrate);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        }

        /**
         * 停止录音
         */
        @JavascriptInterface
        public void stopRecordApp(JSONObject msg, CompletionHandler handler) {

            this.activity.completionHandler = handler;
            this.activity.lastAction = "stopPlayer";
            if (recorder != null) {
                recorder.resetPlayer();
            }
            String cacheFile = "file:///" + "/sdcard/new.wav";
            sendStatus("success", cacheFile);
        }

        /**
         * 开始播放录音
         */
        @JavascriptInterface
        public void playRecordApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "playRecordApp";
            // Success is reported even when no recorder exists and nothing plays.
            if (recorder != null){
                recorder.play(MainActivity.this);
            }
            sendStatus("success", "");
        }

        /**
         * 停止播放录音
         */
        @JavascriptInterface
        public void stopPlayRecordApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "stopPlayRecordApp";
            // No status is sent back for this call.
            if (recorder != null) {
                recorder.pausePlayback();
            }
        }

        /**
         * 上传录音文件
         */
        @JavascriptInterface
        public void uploadRecordApp(JSONObject msg, CompletionHandler handler) throws JSONException {
            // Measures the recording's length with a temporary MediaPlayer, adds it to para_str,
            // then uploads on a new thread because the upload blocks on the network.
            if (!ClickUtils.isFastDoubleClick()) {
                this.activity.completionHandler = handler;
                this.activity.lastAction = "uploadRecordApp";

                File file = new File("/sdcard/new.wav");
                long fileLength = file.length();
                long mTimeLen = 0;
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(file.getPath());
                    player.prepare();
                    // Duration is in milliseconds; if the file can't be opened it stays 0 and the
                    // upload still goes ahead.
                    mTimeLen = player.getDuration();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                player.release();

                // A missing or non-JSON para_str throws JSONException out of this method before
                // any upload starts.
                String paraStr = msg.getString("para_str");
                JSONObject nJSONObject = new JSONObject(paraStr);
                // length is stored as a string, e.g. a 3.5-second file adds "length":"3500".
                nJSONObject.put("length", mTimeLen+"");
                paraStr = nJSONObject.toString();
                if (recorder != null) {
                    recorder.pausePlayback();
                }
                // AudioPathTask gets this JsApi and the extended parameters; the page's reply
                // arrives later from that thread.
                Runnable mUpdateThread = new AudioPathTask(this, paraStr);
                Thread mThread = new Thread(mUpdateThread);
                mThread.start();//上传的方法放入到子线程中

            }
        }
        /**
         * 获取手机型号和版本
         */
        @JavascriptInterface
        public void getMobileVersionApp(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "getMobileVersionApp";
            try {
                String model = Build.MODEL ;
                String version = Build.VERSION.RELEASE;
                String manufacturer = Build.MANUFACTURER;
                // Info is three values joined by underscores: model, then Android release, then
                // manufacturer.
                String result = model + "_" + version + "_" + manufacturer;
                sendStatus("success", result);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        /**
         * start操作视频录制api，跳转原生录像
         */
        @JavascriptInterface
        public void startVideo(JSONObject msg, CompletionHandler handler) {
            this.activity.completionHandler = handler;
            this.activity.lastAction = "startVideo";
            // Opens the system video capture at low quality (EXTRA_VIDEO_QUALITY 0), capped at 10
            // * 1024 * 1024 = 10,485,760 bytes, under request code 1.
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) 10 * 1024 * 1024);
            startActivityForResult(intent, 1);
        }

    }

    /**
     * 锁定当前屏幕方向
     */
    final void toggleOrientation() {
        // Pins the screen to the orientation it has now, so rotating no longer changes it; any
        // value other than portrait, including undefined, locks landscape.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Sends the page's recordCallback handler an object literal with the last recording's video
     * and audio URLs plus fixed fields; the returned value and any error are ignored.
     */
    class MessageRunnable implements Runnable {
        Object obj;

        public MessageRunnable(Object obj) {
            this.obj = obj;
        }

        @Override
        public void run() {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("{");
                stringBuilder.append(" className:'100123',");
                stringBuilder.append(" downloadUrl:'" + videoUrl + "',");
                stringBuilder.append(" status:1,");
                stringBuilder.append(" ws_audio_url:'" + audioUrl + "',");
                stringBuilder.append(" ws_audio_channel:1,");
                stringBuilder.append(" ws_audio_code:'44khz-112kb/s',");
                stringBuilder.append(" ws_audio_length:20");
                stringBuilder.append("}");


                // The argument is a single string whose keys are unquoted and values
                // single-quoted, so a strict JSON parser won't accept it.
                webView.callHandler("recordCallback", new Object[]{stringBuilder.toString()}, new OnReturnValue() {
                    @Override
                    public void onValue(Object o) {

                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * 压缩图片
     */
    public void scaleImage(String sourcePath, String toPath, int width, int height,int compNumber) {
        // Scales to exactly width by height, stretching if the aspect ratio differs: 1600×1200 to
        // 800×600 gives factors 0.5 and 0.5, while 1600×1200 to 800×800 gives 0.5 and about 0.667.
        try {

            Bitmap bitmapOrg = BitmapFactory.decodeFile(sourcePath);

            int oldWidth = bitmapOrg.getWidth();
            int oldHeight = bitmapOrg.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(((float) width / oldWidth), ((float) height / oldHeight));

            Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, oldWidth,  oldHeight, matrix, false);

            File ff = new File(toPath);
            FileOutputStream fos =new FileOutputStream(ff);
            // compNumber is the JPEG quality, 0 to 100; the stream is flushed only when compress
            // succeeds but is always closed.
            if (resizedBitmap.compress(Bitmap.CompressFormat.JPEG, compNumber, fos)) {

                fos.flush();
            }
            fos.close();
            // The isRecycled checks matter because createBitmap may return the source itself when
            // the matrix changes nothing, making both references the same bitmap.
            if (!bitmapOrg.isRecycled())
                bitmapOrg.recycle();
            if (!resizedBitmap.isRecycled())
                resizedBitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace(); } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
