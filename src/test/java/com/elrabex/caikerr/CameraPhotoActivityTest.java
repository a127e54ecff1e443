/*
 * Robolectric tests of CameraPhotoActivity's two tabs: recording a clip with CameraVideoFragment
 * and picking a device video in PhotoVideoFragment, both ending in ReleaseVideoActivity. setUp
 * builds the device the screen sees. Each test then finds its fragment with fragment and, where
 * needed, brings the camera surface up with surfaceCreated. recorded gives the recorder's file
 * content and a duration.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaFile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.widget.MGridView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CameraPhotoActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Kept so tests can drive the lifecycle further, e.g. pause and resume to reopen the camera.
     */
    private ActivityController<CameraPhotoActivity> controller;
    private CameraPhotoActivity screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        standIn.loadLanguage(app);
        Publishing.storeArea(standIn, app);
        // Both camera permissions and storage are granted by default; one test takes CAMERA back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The device: a back camera that records 480p, and its videos in the media store.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The arguments follow createProfile's order: 30 s duration, 480p, MPEG-4 with H.264 at
        // 2.5 Mbit/s and 30 fps, 720 by 480, then AAC audio at 96 kbit/s, 44.1 kHz, one channel.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2500000, 30, 720, 480,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // Four MP4s of 2, 5, 10 and 20 seconds and one 3GP of 6 seconds. Only duration and type
        // differ between rows, so which rows the album lists shows its limits.
        DeviceVideos.rows = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
        for (int seconds : new int[]{2, 5, 10, 20}) {
            DeviceVideos.rows.addRow(new Object[]{"/sdcard/DCIM/v" + seconds + ".mp4", "v" + seconds + ".mp4", seconds * 1000, 1000});
        }
        DeviceVideos.rows.addRow(new Object[]{"/sdcard/DCIM/v6.3gp", "v6.3gp", 6000, 1000});
        // Registered under the media store's authority, so the screen's media queries reach
        // DeviceVideos.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
        // Every source the player opens reports 5000 ms, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // setup drives the screen through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(CameraPhotoActivity.class).setup();
        screen = controller.get();
    }

    @Test
    public void showsTheShootAndAlbumTabsAndCancelCloses() {
        SlidingTabLayout tabs = screen.findViewById(R.id.sliding_tab_layout);
        // Tab labels and texts are compared literally, so they depend on the language loaded in
        // standIn.
        assertEquals("拍摄", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的相册", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("下一步", ((TextView) screen.findViewById(R.id.next_text)).getText().toString());
        // Clicking the second tab switches the pager to page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        TextView cancel = screen.findViewById(R.id.cancel);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recordsAClipAndOpensItsPublishing() {
        CameraVideoFragment camera = fragment(CameraVideoFragment.class);
        surfaceCreated(camera);
        View ring = camera.getView().findViewById(R.id.count_down_progress);
        // The first click starts recording with a 15000 ms countdown animation; the second stops
        // it.
        ring.performClick();
        assertTrue(camera.recording);
        assertEquals(15000, camera.progressBar.animator.getDuration());
        ring.performClick();
        assertFalse(camera.recording);
        // A 5000 ms clip passes the length check, so done opens publishing with the clip's path
        // and type 1, then closes this screen.
        File clip = recorded(camera, "5000");

        camera.getView().findViewById(R.id.done_button).performClick();
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(clip.getPath(), publish.getStringExtra("videoUrl"));
        assertEquals(1, publish.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCountdownEndStopsDoneRefusesAShortClipAndCancelDeletesIt() {
        CameraVideoFragment camera = fragment(CameraVideoFragment.class);
        surfaceCreated(camera);
        View ring = camera.getView().findViewById(R.id.count_down_progress);
        ring.performClick();
        // Sixteen seconds of looper time run past the 15-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // The ring ends the countdown when it is drawn full; Robolectric draws no frames itself.
        ring.draw(new Canvas(Bitmap.createBitmap(Math.max(1, ring.getWidth()), Math.max(1, ring.getHeight()), Bitmap.Config.ARGB_8888)));
        assertFalse(camera.recording);
        assertEquals(View.VISIBLE, camera.getView().findViewById(R.id.done_button).getVisibility());
        // A clip whose duration can't be read counts as too short.
        camera.getView().findViewById(R.id.done_button).performClick();
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        File clip = recorded(camera, "2000");

        // Even with a readable duration, 2000 ms is still too short: a second identical toast, and
        // no screen started.
        camera.getView().findViewById(R.id.done_button).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Cancel deletes the clip and shows the record ring again.
        camera.getView().findViewById(R.id.cancel_button).performClick();
        assertFalse(clip.exists());
        assertEquals(View.VISIBLE, camera.getView().findViewById(R.id.count_down_progress).getVisibility());
    }

    @Test
    public void listsTheVideosWithinTheSettingsAndPublishesTheChosenOne() {
        PhotoVideoFragment album = fragment(PhotoVideoFragment.class);
        // Runs the album's posted work, including its query of the device's videos.
        shadowOf(Looper.getMainLooper()).idle();
        MGridView grid = album.getView().findViewById(R.id.fragment_video_videogrid);
        // v2 and v20 are left out, which leaves v5, v10 and v6.3gp in row order; the 3GP is
        // accepted too and sits at index 2.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("/sdcard/DCIM/v6.3gp", album.videos.get(2).getFilePath());
        // The total time reads five seconds, in minutes and two-digit seconds.
        assertEquals("0:05", ((TextView) album.getView().findViewById(R.id.fragment_video_currentTime_total)).getText().toString());

        // Choosing row 1 (v10.mp4) starts playback; two seconds of looper time prepare it and move
        // its position forward.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(album.mediaPlayer.isPlaying());
        SeekBar seekBar = album.getView().findViewById(R.id.fragment_video_videoseekbar);
        // The seek bar spans the 5000 ms the player reports, and the current-time text matches
        // formatDuration of its progress.
        assertEquals(5000, seekBar.getMax());
        assertTrue(seekBar.getProgress() > 0);
        assertEquals(PhotoVideoFragment.formatDuration(seekBar.getProgress()),
                ((TextView) album.getView().findViewById(R.id.fragment_video_currentTime)).getText().toString());
        // The play button toggles between pause and play.
        album.getView().findViewById(R.id.fragment_video_playBtn).performClick();
        assertFalse(album.mediaPlayer.isPlaying());
        album.getView().findViewById(R.id.fragment_video_playBtn).performClick();
        assertTrue(album.mediaPlayer.isPlaying());

        // Next publishes the path of the chosen video.
        screen.findViewById(R.id.upload_header_next).performClick();
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/v10.mp4", publish.getStringExtra("videoUrl"));
    }

    @Test
    public void theCameraWaitsForItsPermissionAndARecorderThatFailsRecordsNothing() {
        CameraVideoFragment camera = fragment(CameraVideoFragment.class);
        // With CAMERA denied, the surface coming up opens no camera and requests CAMERA and
        // RECORD_AUDIO together.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        surfaceCreated(camera);
        assertNull(ReflectionHelpers.getField(camera, "camera"));
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant, a pause and resume opens the camera and starts its preview.
        controller.pause().resume();
        Camera opened = ReflectionHelpers.getField(camera, "camera");
        assertTrue(shadowOf(opened).isPreviewing());

        // A device without the 480p profile can't configure the recorder.
        ShadowCamcorderProfile.reset();
        // The click then starts nothing: recording stays false, and no recorder is kept.
        camera.getView().findViewById(R.id.count_down_progress).performClick();
        assertFalse(camera.recording);
        assertNull(ReflectionHelpers.getField(camera, "mediaRecorder"));
    }

    @Test
    public void leavingWhileRecordingLetsTheRecorderAndTheScreenGo() {
        CameraVideoFragment camera = fragment(CameraVideoFragment.class);
        surfaceCreated(camera);
        camera.getView().findViewById(R.id.count_down_progress).performClick();
        MediaRecorder recorder = ReflectionHelpers.getField(camera, "mediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // Cancel while recording, then the rest of the lifecycle; the recorder must end up
        // released, and AppManager must no longer list the screen.
        screen.findViewById(R.id.cancel).performClick();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // AppManager's private activities list is read by reflection.
        assertFalse(((java.util.List<?>) ReflectionHelpers.getField(AppManager.getInstance(), "activities")).contains(screen));
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the type in the support fragment manager's order; if there
        // is none, it throws an AssertionError naming the type.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The surface comes up (its callbacks, which Robolectric's holder leaves to the test), with the
     * size that setFixedSize gives the preview on a device; Robolectric's holder ignores it.
     */
    private static void surfaceCreated(CameraVideoFragment camera) {
        ReflectionHelpers.setField(camera, "previewWidth", 2280);
        ReflectionHelpers.setField(camera, "previewHeight", 1080);
        SurfaceView surface = camera.getView().findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(surface)).getFakeSurfaceHolder();
        // Only surfaceCreated is called on each registered callback; surfaceChanged and
        // surfaceDestroyed are not.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The file the recorder wrote, as the device's media framework reads its length. */
    private static File recorded(CameraVideoFragment camera, String durationMs) {
        // The file the fragment chose for the recording, read by reflection; recording must have
        // started for it to be set.
        File clip = ReflectionHelpers.getField(camera, "videoFile");
        try {
            // 1024 zero bytes, so the file exists with a non-zero length.
            java.nio.file.Files.write(clip.toPath(), new byte[1024]);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The duration is keyed by path, so MediaMetadataRetriever reads it for this file only.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return clip;
    }

    /** The device's media store, holding the videos listed in rows: it answers those of the MIME types asked for. */
    public static class DeviceVideos extends ContentProvider {
        /**
         * Static and set in setUp before the provider is registered, so the provider instance
         * Robolectric creates reads the current test's rows.
         */
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores uri, projection, selection and sort order. Every row whose path maps to a
            // MIME type listed in selectionArgs is copied, in row order, with all four columns;
            // selectionArgs must not be null.
            MatrixCursor listed = new MatrixCursor(rows.getColumnNames());
            // Moves the shared rows cursor, which is left after its last row.
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                if (Arrays.asList(selectionArgs).contains(MediaFile.getMimeTypeForFile(rows.getString(0)))) {
                    listed.addRow(new Object[]{rows.getString(0), rows.getString(1), rows.getInt(2), rows.getLong(3)});
                }
            }
            return listed;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing: no type, no insert, nothing deleted or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
