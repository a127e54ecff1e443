/*
 * Tests MainActivity, the screen that loads the H5 page in a DWebView and answers the page's
 * native calls. Most tests call a bridge method by reflection, as the page's JavaScript would,
 * then read the reply from the script the web view last evaluated. The calls counter numbers each
 * call so that answer waits for the matching callback. Other tests drive the web view clients
 * directly, feed activity results back, or build the launched activities (photo picker, video
 * recorder, player) from their intents. Each test starts with the WAV file deleted, and any server
 * the activity started is stopped afterwards.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    private MainActivity activity;
    /**
     * The file the recorder writes and playRecordApp plays; it is deleted before each test so no
     * earlier recording is read.
     */
    private final File wav = new File("/sdcard/new.wav");
    /**
     * Numbers the callbacks: each call uses the next name (cb1, cb2 and so on), and answer looks
     * for the current one.
     */
    private int calls;

    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so bridge calls go straight to their work; the microphone test denies
        // one of them to reach the asking path.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wav.delete();
    }

    @After
    public void stopServer() {
        if (activity != null && activity.server != null) {
            // The server can be null, as the cancelled-video test shows; stopping it frees its
            // port for the next test.
            activity.server.stop();
        }
    }

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Calls the native method as the page does, through the bridge's JavaScript interface. */
    private void call(String method, String data) throws Exception {
        // The bridge object is registered under "_dsbridge"; reflection reaches its call method
        // without naming its type.
        Object bridge = shadowOf(activity.webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // For example, data {"type":1} on the third call gives
        // {"data":{"type":1},"_dscbstub":"cb3"}, and the reply then arrives as cb3(...).
        String args = "{\"data\":" + data + ",\"_dscbstub\":\"cb" + ++calls + "\"}";
        call.invoke(bridge, method, args);
    }

    /** The page's answer to the last call: the argument the bridge handed to its callback. */
    private JSONObject answer() throws Exception {
        String callback = "cb" + calls + "(";
        // Only a script starting with this call's callback counts, so a reply to an earlier call
        // is never taken; String.valueOf turns the null seen before any script into "null".
        StandIn.await(() -> String.valueOf(shadowOf(activity.webView).getLastEvaluatedJavascript()).startsWith(callback));
        String script = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // The argument is a JavaScript string literal; wrapping it in brackets lets JSONArray
        // unescape it, so cb2("{\"status\":\"success\"}") yields {"status":"success"}.
        return new JSONObject(new JSONArray("[" + script.substring(callback.length(), script.length() - 1) + "]").getString(0));
    }

    private static String fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Code and body length in one string, so one assert checks both that the file was
            // served and that it was served whole.
            return response.code() + ":" + response.body().bytes().length;
        }
    }

    @Test
    public void loadsTheH5PageWhenOnline() {
        start();
        // The page loaded is the root of StandIn's server, with a trailing slash.
        assertEquals(standIn.server.url() + "/", shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(activity.webView).getWebViewClient());
    }

    @Test
    public void offlineShowsNetworkErrorAndLoadsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the screen must stop before loading any URL.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsTheCookieAndRequestHeadersAndGoesBackInHistory() {
        start();
        DWebView webView = activity.webView;
        String page = standIn.server.url() + "/page2";
        CookieManager.getInstance().setCookie(page, "sid=42");
        // Navigation through the client both loads the page and copies its cookie into the
        // activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page);
        assertEquals("sid=42", activity.cookie);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "text/html");
        headers.put("User-Agent", "H5Agent");
        // Intercepting a request records its Accept and User-Agent headers on the activity.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request(page, headers));
        assertEquals("text/html", activity.accept);
        assertEquals("H5Agent", activity.userAgent);

        shadowOf(webView).setCanGoBack(true);
        // With history, the back key goes back in the web view and is consumed instead of closing
        // the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    private static WebResourceRequest request(String url, Map<String, String> headers) {
        // A minimal main-frame GET request that carries the given headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    @Test
    public void fullscreenVideoSwapsWebViewAndContainer() {
        start();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        View video = new View(activity);
        // The empty lambda is the custom-view callback, which this test never calls.
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.webContainer.getVisibility());
        // The video view becomes the container's first child and is removed again on hide, leaving
        // the container empty.
        assertEquals(video, ((FrameLayout) activity.webContainer).getChildAt(0));
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.webContainer.getVisibility());
        assertEquals(0, activity.webContainer.getChildCount());
    }

    @Test
    public void getPhotoAppServesEachPickedPhotoOnPort8099() throws Exception {
        start();
        // Two passes, with widths 60 and 120, check that a second pick is answered and served too.
        for (int width = 60; width <= 120; width += 60) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + width + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A real JPEG, so the picked photo can be decoded and scaled.
                Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            call("getPhotoApp", "{\"type\":1}");
            Intent picker = shadowOf(activity).getNextStartedActivity();
            // The picker is built from the recorded intent and asks the system for ACTION_PICK;
            // its result is fed back as a file URI.
            PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, picker).setup().get();
            Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(select).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            StandIn.await(() -> activity.server.isRunning());
            // Runs work the activity posted to the main looper, so the reply gets evaluated.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

            JSONObject answer = answer();
            assertEquals("success", answer.getString("status"));
            String url = answer.getString("info");
            // The URL is localhost:8099 followed by the scaled copy's absolute path, so stripping
            // the prefix gives the file.
            File scaled = new File(url.substring("http://localhost:8099".length()));
            assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/GalleryFinal").getAbsolutePath(), scaled.getParent());
            // Names are IMG plus fourteen digits, and the copy must not be empty.
            assertTrue(url, scaled.getName().matches("IMG\\d{14}\\.jpg") && scaled.length() > 0);
            assertEquals("200:" + scaled.length(), fetch(url));
        }
    }

    @Test
    public void startVideoAppHandsBothRecordedFilesToRecordCallback() throws Exception {
        start();
        call("startVideoApp", "{\"type\":1}");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The type from the bridge data is passed on as an int extra.
        assertEquals(1, intent.getIntExtra("type", 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        SurfaceView surface = video.findViewById(R.id.video_surface);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            // As in the camera test, surfaceCreated is fired by hand, here with the recorder's own
            // holder.
            callback.surfaceCreated(video.surfaceHolder);
        }
        // The first click starts recording; the second stops it and finishes with the result.
        video.findViewById(R.id.video_record).performClick();
        video.findViewById(R.id.video_record).performClick();
        assertTrue(video.isFinishing());
        Intent result = shadowOf(video).getResultIntent();
        String videoFile = result.getStringExtra("filePath");
        String soundFile = result.getStringExtra("mVecordFile");
        // The video and sound files are written side by side in one directory.
        assertEquals(new File(videoFile).getParent(), new File(soundFile).getParent());
        assertEquals(videoFile, WelcomePreferences.getVideoPath(video));

        shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.await(() -> String.valueOf(shadowOf(activity.webView).getLastEvaluatedJavascript()).contains("recordCallback"));
        String script = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // The script is recordCallback({...}); under data, its JSON argument holds a JSON array
        // text whose first item carries both URLs.
        script = new JSONArray(new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1)).getString("data")).getString(0);
        // Each URL is the text between the key's opening quote and the next quote.
        String videoUrl = script.split("downloadUrl:'")[1].split("'")[0];
        String soundUrl = script.split("ws_audio_url:'")[1].split("'")[0];
        StandIn.await(() -> activity.server.isRunning());
        // Both files are served whole from the activity's server.
        assertEquals("200:" + new File(videoFile).length(), fetch(videoUrl));
        assertEquals("200:" + new File(soundFile).length(), fetch(soundUrl));
    }

    @Test
    public void leavingTheVideoScreenWithoutAResultLeavesThePageAsItWas() throws Exception {
        start();
        call("startVideoApp", "{\"type\":1}");
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A cancelled result starts no server and leaves the screen open.
        assertNull(activity.server);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFileChooserHandsThePageTheUrisPicked() throws Exception {
        start();
        Uri first = Uri.parse("content://media/external/images/media/7");
        Uri second = Uri.parse("content://media/external/images/media/8");
        Object[] got = new Object[1];
        chooser("filesCallback", (ValueCallback<Uri[]>) value -> got[0] = value);
        Intent both = new Intent().setData(first);
        both.setClipData(ClipData.newRawUri("picked", first));
        both.getClipData().addItem(new ClipData.Item(second));
        // Request code 2 is the file chooser's; with clip data, every clip item is handed on in
        // order.
        activity.onActivityResult(2, Activity.RESULT_OK, both);
        assertArrayEquals(new Uri[]{first, second}, (Uri[]) got[0]);
        chooser("filesCallback", (ValueCallback<Uri[]>) value -> got[0] = value);
        // Without clip data, the single data URI is handed on as a one-element array.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(second));
        assertArrayEquals(new Uri[]{second}, (Uri[]) got[0]);

        chooser("fileCallback", (ValueCallback<Uri>) value -> got[0] = value);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(first));
        assertEquals(first, got[0]);
        chooser("fileCallback", (ValueCallback<Uri>) value -> got[0] = value);
        // For the single-file callback, an intent without data hands on null.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
        assertNull(got[0]);
    }

    /** Hands the activity the page's file chooser callback, as the web view does when the page asks for a file. */
    private void chooser(String field, ValueCallback<?> callback) throws Exception {
        // The field is private, so it is set by reflection in place of the web view handing over
        // its callback.
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(activity, callback);
    }

    @Test
    public void playVideoAppPlaysTheKeptVideoWithPlayPauseSeekBarAndTimes() {
        start();
        String path = "/sdcard/DCIM/Video/kept.mp4";
        WelcomePreferences.saveVideoPath(activity, path);
        // Registered under both the URI form and the plain path, so the player finds the 65-second
        // clip whichever data source it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        try {
            call("playVideoApp", "{}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.mediaPlayer.isPlaying());
        assertEquals(65000, play.seekBar.getMax());
        // 65000 ms is 65 seconds, shown as 01:05.
        assertEquals("01:05", play.durationText.getText().toString());
        // While playing, the button shows the pause icon, and both controls are enabled.
        assertEquals(R.drawable.player_pause, shadowOf(play.playButton.getDrawable()).getCreatedFromResId());
        assertTrue(play.playButton.isEnabled() && play.seekBar.isEnabled());

        play.playButton.performClick();
        assertTrue(!play.mediaPlayer.isPlaying());
        assertEquals(R.drawable.player_start, shadowOf(play.playButton.getDrawable()).getCreatedFromResId());
        // Sets the bar without animation, then calls the listener as a user drag would, so the
        // player seeks to 30000 ms and the time text reads 00:30.
        play.seekBar.setProgress(30000, false);
        shadowOf(play.seekBar).getOnSeekBarChangeListener().onProgressChanged(play.seekBar, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, play.mediaPlayer.getCurrentPosition());
        assertEquals("00:30", play.timeText.getText().toString());
    }

    @Test
    public void playVideoActivityOutlivesAMissingVideoAndItsEndedProgressThreadAndReleasesItsPlayer() throws Exception {
        String path = "/sdcard/DCIM/Video/gone.mp4";
        WelcomePreferences.saveVideoPath(RuntimeEnvironment.getApplication(), path);
        // as on a device: the missing file is refused, and a player used out of its state throws
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new java.io.FileNotFoundException(path));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        org.robolectric.android.controller.ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        PlayVideoActivity play = controller.get();
        // The missing file is reported by a toast, and both controls stay disabled.
        assertEquals("暂无视频资源", ShadowToast.getTextOfLatestToast());
        assertFalse(play.playButton.isEnabled());
        assertFalse(play.seekBar.isEnabled());
        SurfaceView surface = play.findViewById(R.id.sv);
        // Two surface creations each start a progress thread, so the screen must cope with a
        // second one after the first thread has ended.
        for (int created = 0; created < 2; created++) {
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(play.surfaceHolder);
            }
            assertTrue(play.progressThread.isAlive());
            // without playback the progress thread ends after about five seconds
            play.progressThread.join(10000);
        }
        // Read before destroy so the player's final state can be checked afterwards.
        android.media.MediaPlayer player = play.mediaPlayer;
        controller.pause().stop().destroy();
        // END is the state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void recordsAWavThenPlaysAndPausesIt() throws Exception {
        start();
        // para_str is JSON text inside the JSON data, hence the double escaping; its audio code
        // sets a 16000 Hz rate.
        call("startRecordApp", "{\"para_str\":\"{\\\"audio_code\\\":\\\"16000hz-128000bps\\\"}\"}");
        assertEquals("success", answer().getString("status"));
        // Gives the recorder time to capture some audio before it is stopped.
        Thread.sleep(50);
        call("stopRecordApp", "{}");
        assertEquals("file:////sdcard/new.wav", answer().getString("info"));
        try (RandomAccessFile file = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            file.readFully(header);
            assertEquals("RIFF", new String(header, 0, 4));
            assertEquals("WAVE", new String(header, 8, 4));
            // Bytes 24 to 27 hold the sample rate little-endian; 16000 needs only the low three.
            assertEquals(16000, (header[24] & 0xff) | (header[25] & 0xff) << 8 | (header[26] & 0xff) << 16);
            // Bytes 40 to 43 hold the data size, which must equal the bytes after the 44-byte
            // header.
            assertEquals(file.length() - 44, (header[40] & 0xffL) | (header[41] & 0xffL) << 8 | (header[42] & 0xffL) << 16 | (header[43] & 0xffL) << 24);
        }

        // Gives the player a 3-second duration for the new file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Lets any work the stop posted to the main looper run before playback is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        call("playRecordApp", "{}");
        assertEquals("success", answer().getString("status"));
        // The player is private to AudioRecorder, so the probe reads it by reflection.
        MediaPlayerProbe probe = new MediaPlayerProbe(activity.recorder);
        assertTrue(probe.player().isPlaying());
        call("stopPlayRecordApp", "{}");
        assertTrue(!probe.player().isPlaying());
    }

    @Test
    public void aParaStrWithoutAValidAudioCodeStartsNothing() throws Exception {
        start();
        call("startRecordApp", "{\"para_str\":\"{\\\"audio_code\\\":\\\"loud\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown audio code leaves the recorder null and the page without an answer.
        assertNull(activity.recorder);
        assertNull(shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutTheMicrophoneRecordingAndVideoAskForItFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        call("startRecordApp", "{\"para_str\":\"{\\\"audio_code\\\":\\\"16000hz-128000bps\\\"}\"}");
        assertNull(activity.recorder);
        // No recorder is made; the first permission asked for is the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A second screen checks that the video path asks the same way.
        start();
        call("startVideoApp", "{\"type\":1}");
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void uploadRecordAppPostsTheWavAndAnswersItsUrlOrTheServersRefusal() throws Exception {
        // 800 data bytes after a 44-byte header make an 844-byte file, which the server must store
        // whole.
        writeWav(800);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        start();
        call("uploadRecordApp", "{\"para_str\":\"{\\\"question\\\":\\\"7\\\"}\"}");
        JSONObject answer = answer();
        assertEquals("success", answer.getString("status"));
        String path = answer.getJSONObject("info").getString("path");
        // The url in the answer is the server's URL joined to the returned path.
        assertEquals(standIn.server.url() + path, answer.getJSONObject("info").getString("url"));
        assertEquals("200:844", fetch(standIn.server.url() + path));

        // -44 gives an empty file with no header at all; the server refuses it, and the page gets
        // "failed" with the server's text.
        writeWav(-44);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        call("uploadRecordApp", "{\"para_str\":\"{}\"}");
        answer = answer();
        assertEquals("failed", answer.getString("status"));
        assertEquals("上传不完整", answer.getString("info"));
    }

    private void writeWav(int dataBytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // All zeros, since only the file sizes matter to these uploads.
            out.write(new byte[44 + dataBytes]);
        }
    }

    @Test
    public void getMobileVersionAppAnswersModelReleaseManufacturer() throws Exception {
        start();
        call("getMobileVersionApp", "{}");
        // Model, release and manufacturer, joined by underscores.
        assertEquals(Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + Build.MANUFACTURER, answer().getString("info"));
    }

    @Test
    public void startVideoOpensTheSystemCaptureWithQualityZeroAndTenMegabytes() throws Exception {
        start();
        call("startVideo", "{}");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Quality 0 is the low setting; the size limit is 10 MiB, that is 10485760 bytes.
        assertEquals(0, capture.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        assertEquals(10L * 1024 * 1024, capture.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
    }

    @Test
    public void theApplicationStartsBuglyAndMyReceiverLogsABroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // At startup the application registers Bugly's crash report under this app ID.
        assertEquals("YOUR_BUGLY_APP_ID", com.tencent.bugly.crashreport.CrashReport.getAppID());
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        // MyReceiver prints to standard output, so System.out is captured while the broadcast is
        // handled and restored in finally, even on failure.
        System.setOut(new java.io.PrintStream(log));
        try {
            // An explicit intent, so only MyReceiver gets it; idling the main looper delivers it.
            app.sendBroadcast(new Intent(app, MyReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("是否收到推送消息"));
    }

    /** Reads the recorder's player, which the bridge methods drive. */
    private static class MediaPlayerProbe {
        private final AudioRecorder recorder;

        MediaPlayerProbe(AudioRecorder recorder) {
            this.recorder = recorder;
        }

        android.media.MediaPlayer player() throws Exception {
            // Looked up by name, so renaming the field in AudioRecorder breaks this probe.
            java.lang.reflect.Field field = AudioRecorder.class.getDeclaredField("player");
            field.setAccessible(true);
            return (android.media.MediaPlayer) field.get(recorder);
        }
    }
}
