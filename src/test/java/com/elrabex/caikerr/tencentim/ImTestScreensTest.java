/*
 * Tests the IM test screens. TaskListActivity signs in to ImCloud with the saved im_accid and
 * im_token and opens the voice, image and video screens. Each screen sends a file to the user's
 * own conversation, and the server's tencent files keep a record of its name, size and seconds.
 * Before each test a user is added with its tokens in SessionPrefs and AppConfig, permissions are
 * granted and VideoStore answers MediaStore queries; files written under /sdcard are deleted
 * after. Further tests cover a refused record save, a wrong signature, an unreadable file and an
 * unknown record id.
 */
package com.elrabex.caikerr.tencentim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFile;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elrabex.caikerr.ApiCallback;
import com.elrabex.caikerr.ApiClient;
import com.elrabex.caikerr.AppConfig;
import com.elrabex.caikerr.R;
import com.elrabex.caikerr.SessionPrefs;
import com.elrabex.caikerr.StandIn;
import com.tencent.imsdk.ImCloud;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImTestScreensTest {
    @Rule
    public StandIn standIn = new StandIn();
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONObject user;

    /** The device's videos: path, size, duration (ms). The store answers those of the MIME types asked for. */
    static Object[][] videos = {};

    /**
     * Answers media queries from videos, as the device's media store would.
     */
    public static class VideoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the columns asked for, in the order asked.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] video : videos) {
                // A row is kept only if the MIME type taken from its file extension is one of the
                // selection arguments.
                if (!Arrays.asList(args).contains(MediaFile.getMimeTypeForFile((String) video[0]))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Any column other than path, display name and size gets the duration; 125000
                    // ms is shown as "02:05".
                    row[i] = column.equals(MediaStore.Video.Media.DATA) ? video[0]
                            : column.equals(MediaStore.Video.Media.DISPLAY_NAME) ? new File((String) video[0]).getName()
                            : column.equals(MediaStore.Video.Media.SIZE) ? video[1] : video[2];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void signedUp() throws Exception {
        user = standIn.server.addUser("13800000000", "secret");
        SessionPrefs.saveLoginToken(context, user.getString("login_token"));
        SessionPrefs.saveUserId(context, user.getString("id"));
        SessionPrefs.saveImAccid(context, user.getString("im_accid"));
        SessionPrefs.saveImToken(context, user.getString("im_token"));
        AppConfig.loginToken = user.getString("login_token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates VideoStore and registers it under MediaStore's authority, so media queries the
        // screens make reach it.
        Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void removeFiles() {
        new File("/sdcard/im_test_image.jpg").delete();
        new File("/sdcard/im_test_clip.mp4").delete();
    }

    /** The task list signs in, and its button opens the screen. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        // Each call builds a fresh task list and waits for sign-in, then builds the screen from
        // the started intent so its extras pass through.
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        StandIn.await(() -> ImCloud.signedIn() != null);
        tasks.findViewById(button).performClick();
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The file was sent to the user's own conversation and its record holds its size and the seconds shown. */
    private void assertSentAndRecorded(String path) throws Exception {
        // Each test sends one file, so its record is the one under "1"; the wait also needs a
        // positive size.
        StandIn.await(() -> standIn.server.tencent.files.containsKey("1")
                && standIn.server.tencent.files.get("1").optLong("file_size") > 0);
        long size = new File(path).length();
        // Exactly one message must be in the user's own conversation, carrying the file's size.
        List<TIMMessage> sent = ImCloud.messages(user.getString("im_accid"));
        assertEquals(1, sent.size());
        assertEquals(size, ((TIMFileElem) sent.get(0).getElement(0)).getFileSize());
        JSONObject record = standIn.server.tencent.files.get("1");
        assertEquals(new File(path).getName(), record.getString("file_name"));
        assertEquals(size, record.getLong("file_size"));
        assertTrue(record.getInt("time") >= 1);
        // The size uses integer division: a 5000-byte image shows "4kb", and a 3000-byte clip
        // shows "2kb".
        assertEquals("上传文件大小：" + size / 1024 + "kb，所需时间：" + record.getInt("time"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskListSignsInAndOpensTheThreeScreens() throws Exception {
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        StandIn.await(() -> ImCloud.signedIn() != null);
        assertEquals(user.getString("im_accid"), ImCloud.signedIn());
        assertEquals("IM登录成功", ShadowToast.getTextOfLatestToast());
        int[] buttons = {R.id.btn_record, R.id.btn_image, R.id.btn_video};
        Class<?>[] screens = {TestVoiceActivity.class, TestImageActivity.class, TestVideoActivity.class};
        // getNextStartedActivity hands out started intents in order, so each tap is checked
        // against its own screen.
        for (int i = 0; i < 3; i++) {
            tasks.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void voiceIsRecordedSentAndRecorded() throws Exception {
        TestVoiceActivity voice = open(R.id.btn_record, TestVoiceActivity.class);
        Button record = voice.findViewById(R.id.recordButton);
        // First tap starts recording, second stops and uploads; the label returns to "开始录音" when
        // the send ends.
        record.performClick();
        assertEquals("正在录音", record.getText().toString());
        record.performClick();
        assertEquals("录音上传中", record.getText().toString());
        StandIn.await(() -> record.getText().toString().equals("开始录音"));
        assertSentAndRecorded("/sdcard/new.wav");
    }

    @Test
    public void pickedImageIsSentAndRecorded() throws Exception {
        File image = new File("/sdcard/im_test_image.jpg");
        // 5000 zero bytes, enough to give a non-zero size.
        Files.write(image.toPath(), new byte[5000]);
        TestImageActivity screen = open(R.id.btn_image, TestImageActivity.class);
        screen.findViewById(R.id.btn_send_image).performClick();
        // The picker is built from the intent the send button started; it then asks for a result,
        // which receiveResult answers with RESULT_OK and the image's file URI.
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertSentAndRecorded(image.getPath());
    }

    @Test
    public void videoUnder28MbIsListedChosenSentAndRecorded() throws Exception {
        File clip = new File("/sdcard/im_test_clip.mp4");
        Files.write(clip.toPath(), new byte[3000]);
        // Rows are path, size and duration; 30L << 20 is 31,457,280 bytes.
        videos = new Object[][]{{clip.getPath(), 3000L, 125000}, {"/sdcard/im_test_big.mp4", 30L << 20, 1000},
                {"/sdcard/im_test_clip.3gp", 2000L, 1000}, {"/sdcard/im_test_clip.mov", 2000L, 1000}};
        TestVideoActivity screen = open(R.id.btn_video, TestVideoActivity.class);
        GridView grid = screen.findViewById(R.id.gridViewVideo);
        // Three of the four rows must reach the grid; the .mov file sits at position 2.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("im_test_clip.mov", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.video_name)).getText().toString());
        android.view.View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("im_test_clip.mp4", ((TextView) item.findViewById(R.id.video_name)).getText().toString());
        assertEquals("02:05", ((TextView) item.findViewById(R.id.video_duration)).getText().toString());
        // Clicking position 0 sends im_test_clip.mp4.
        grid.performItemClick(item, 0, 0);
        assertSentAndRecorded(clip.getPath());
    }

    @Test
    public void voiceWithoutTheMicrophoneAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Built directly, without the task list, since only the permission request is checked.
        TestVoiceActivity voice = Robolectric.buildActivity(TestVoiceActivity.class).setup().get();
        voice.findViewById(R.id.recordButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(voice).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        // The request must ask for RECORD_AUDIO alone, with request code 123.
        assertEquals(123, asked.requestCode);
    }

    /** Leaving the voice screen while it records ends the recording: the wav file is closed with its header. */
    @Test
    public void leavingTheVoiceScreenEndsTheRecording() throws Exception {
        // The controller is kept so the screen can be taken through pause, stop and destroy.
        ActivityController<TestVoiceActivity> controller = Robolectric.buildActivity(TestVoiceActivity.class).setup();
        controller.get().findViewById(R.id.recordButton).performClick();
        File wav = new File("/sdcard/new.wav");
        // A canonical WAV header is 44 bytes, so a longer file means audio has been written.
        StandIn.await(() -> wav.length() > 44);
        controller.pause().stop().destroy();
        byte[] bytes = Files.readAllBytes(wav.toPath());
        // Bytes 40 to 43 hold the data size, little-endian; it must equal the file length minus
        // 44, showing the header was rewritten on close.
        assertEquals(bytes.length - 44, ByteBuffer.wrap(bytes, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
    }

    /** A record that the server refuses to save ends the send: the timer stops, the dialog closes, the voice can be recorded anew. */
    @Test
    public void refusedSaveEndsTheSend() throws Exception {
        TestVoiceActivity voice = open(R.id.btn_record, TestVoiceActivity.class);
        File image = new File("/sdcard/im_test_image.jpg");
        Files.write(image.toPath(), new byte[5000]);
        TestImageActivity screen = open(R.id.btn_image, TestImageActivity.class);
        // With an unknown token the server refuses to save the record and answers "请先登录".
        AppConfig.loginToken = "expired";
        Button record = voice.findViewById(R.id.recordButton);
        record.performClick();
        record.performClick();
        StandIn.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("开始录音", record.getText().toString());

        // The latest toast already reads "请先登录", so the wait below counts toasts to see a new one.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_send_image).performClick();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        StandIn.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Both timers' counts must stay the same after 1.5 s and a looper run, showing they
        // stopped.
        int[] elapsed = {voice.elapsedTime, screen.elapsedTime};
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(elapsed[0], voice.elapsedTime);
        assertEquals(elapsed[1], screen.elapsedTime);
        assertTrue(standIn.server.tencent.files.isEmpty());

        // Recording can start again after the refused send.
        record.performClick();
        assertEquals("正在录音", record.getText().toString());
        record.performClick();
        StandIn.await(() -> record.getText().toString().equals("开始录音"));
    }

    @Test
    public void refusals() throws Exception {
        // A wrong user signature does not sign in.
        SessionPrefs.saveImToken(context, "wrong");
        Robolectric.buildActivity(TaskListActivity.class).setup();
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("IM登录失败"));
        assertEquals(null, ImCloud.signedIn());

        // No message goes out before sign-in.
        TestVoiceActivity voice = Robolectric.buildActivity(TestVoiceActivity.class).setup().get();
        voice.findViewById(R.id.recordButton).performClick();
        voice.findViewById(R.id.recordButton).performClick();
        StandIn.await(() -> "not signed in".equals(ShadowToast.getTextOfLatestToast()));

        // A file that can't be read is not sent: the video screen shows why and stops its timer.
        SessionPrefs.saveImToken(context, user.getString("im_token"));
        videos = new Object[][]{{"/sdcard/im_test_missing.mp4", 3000L, 1000}};
        TestVideoActivity video = open(R.id.btn_video, TestVideoActivity.class);
        GridView grid = video.findViewById(R.id.gridViewVideo);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("file can not be read"));
        // The timer must stop after the read failure.
        int elapsed = video.elapsedTime;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(elapsed, video.elapsedTime);
        assertTrue(standIn.server.tencent.files.isEmpty());

        // An unknown file record is not updated.
        String[] answer = new String[1];
        // Record "99" does not exist, so the server must answer "文件记录不存在".
        ApiClient.getInstance().getApi().updateTencentFile(context, "99", 1, 1, new ApiCallback() {
            public void onSuccess(String api, String response) { answer[0] = response; }
            public void onFailure(String api, String message) { answer[0] = message; }
        });
        StandIn.await(() -> answer[0] != null);
        assertEquals("文件记录不存在", answer[0]);
    }
}
