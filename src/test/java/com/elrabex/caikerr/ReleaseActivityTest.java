/*
 * Publishes text posts with photos through ReleaseActivity and checks them against the StandIn
 * server. A test signs in through Publishing and writes a photo file. It adds the photo through
 * the grid's add slot and the PhotoSelectActivity picker, types the text and taps release. It then
 * waits for the screen to finish and inspects the stored post and the bytes behind its file URL.
 * Other tests cover refusals before any upload, the split between whole and multipart uploads at
 * 10 MB, and a storage failure.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.wangjl.lib.widget.MGridView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddress.class)
public class ReleaseActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        standIn.loadLanguage(app);
    }

    @Test
    public void publishesTextWithAPhotoThatThePostThenHolds() throws Exception {
        JSONObject user = Publishing.signIn(standIn, app);
        // Location permission plus an enabled GPS provider with a last known fix let the screen
        // attach coordinates to the post.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        File photo = Publishing.file("photo.jpg", 300 * 1024);

        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        addPhoto(release, photo);
        ((EditText) release.findViewById(R.id.content_input)).setText("今天天气好");
        release.findViewById(R.id.txt_release).performClick();
        StandIn.await(release::isFinishing);

        JSONObject post = standIn.server.blogs.get(0);
        // The post records the signed-in user's id, the text, type 0, one picture and the fix, and
        // the coordinates are compared within 1e-9.
        assertEquals(user.getString("id"), post.getString("uid"));
        assertEquals("今天天气好", post.getString("content"));
        assertEquals("0", post.getString("type"));
        assertEquals("1", post.getString("pic_num"));
        assertEquals(31.23, post.getDouble("latitude"), 1e-9);
        assertEquals(121.47, post.getDouble("longitude"), 1e-9);
        JSONObject file = post.getJSONArray("files").getJSONObject(0);
        assertEquals("image", file.getString("type"));
        // The stored file URL must serve exactly the bytes written to the device.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Publishing.fetch(file.getString("url"), false));
    }

    @Test
    public void refusesEmptyTextThenAPostWithoutPhotoThenAnyoneNotSignedIn() throws Exception {
        // An empty loginToken leaves no session, and the screen checks for one only after the text
        // and photo checks.
        AppConfig.loginToken = "";
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        EditText content = release.findViewById(R.id.content_input);
        // Spaces and an emoji alone count as empty content.
        content.setText("  😀 ");
        publish(release);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("没有照片");
        publish(release);
        // Text without a photo is refused, and the toast shows the album string.
        assertEquals("相册", ShadowToast.getTextOfLatestToast());

        addPhoto(release, Publishing.file("photo.jpg", 1024));
        publish(release);
        // The sign-in refusal arrives asynchronously, so the test waits for it; the screen stays
        // open and the server holds no post.
        StandIn.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.isFinishing());
        assertTrue(standIn.server.blogs.isEmpty());
    }

    @Test
    public void aPhotoGoesUpWholeUpTo10MbAndInPartsAbove() throws Exception {
        Publishing.signIn(standIn, app);
        File multipart = new File(standIn.server.storage, "multipart-uploads");
        // Exactly 10 MB, 10,485,760 bytes, goes up in one request: its URL ends in _1.jpg and no
        // multipart upload is left in storage.
        String whole = publishPhoto(Publishing.file("whole.jpg", 10 * 1024 * 1024));
        assertTrue(whole.endsWith("_1.jpg"));
        assertFalse(multipart.exists() && multipart.list().length > 0);

        // 200 KB more gives 10,690,560 bytes, which divided by 2,097,152 is 5.1, so six parts, all
        // in the only upload directory.
        String parts = publishPhoto(Publishing.file("parts.jpg", 10 * 1024 * 1024 + 200 * 1024));
        assertFalse(parts.endsWith("_1.jpg"));
        // The screen sends the file in 2 MB parts itself first: those parts stay with the storage.
        assertEquals(6, multipart.listFiles()[0].list().length);
    }

    @Test
    public void aPhotoThatCannotGoUpIsToldAndTheScreenStays() throws Exception {
        Publishing.signIn(standIn, app);
        // the storage can't be reached
        ReflectionHelpers.<List<Runnable>>getField(standIn.server, "onStop").forEach(Runnable::run);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        addPhoto(release, Publishing.file("parts.jpg", 10 * 1024 * 1024 + 200 * 1024));
        ((EditText) release.findViewById(R.id.content_input)).setText("parts");
        publish(release);
        // The failure toast is the app's release_upload_failed string; the loading dialog is
        // closed and the screen does not finish.
        StandIn.await(() -> app.getString(R.string.release_upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.loadingDialog.isShowing());
        assertFalse(release.isFinishing());
    }

    private String publishPhoto(File photo) throws Exception {
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        addPhoto(release, photo);
        ((EditText) release.findViewById(R.id.content_input)).setText(photo.getName());
        publish(release);
        StandIn.await(release::isFinishing);
        // The last post is read because one test may publish several times to the same server.
        JSONObject file = standIn.server.blogs.get(standIn.server.blogs.size() - 1).getJSONArray("files").getJSONObject(0);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Publishing.fetch(file.getString("url"), false));
        return file.getString("url");
    }

    /** Taps the grid's add slot and picks the photo in the device's picker. */
    private static void addPhoto(ReleaseActivity release, File photo) {
        MGridView grid = release.findViewById(R.id.photo_grid);
        // The add slot is the grid's last adapter position, after any photos already added.
        int slot = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getChildAt(slot), slot, slot);
        Intent gallery = shadowOf(release).getNextStartedActivity();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, gallery).setup().get();
        // Answering the picker's own result request with RESULT_OK and the file's URI is what adds
        // the photo.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void publish(ReleaseActivity release) {
        // Advancing the main looper a second first spaces repeated taps apart and runs work
        // already posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        release.findViewById(R.id.txt_release).performClick();
    }
}
