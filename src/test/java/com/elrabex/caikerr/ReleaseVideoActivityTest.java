/*
 * Robolectric tests that open ReleaseVideoActivity from an intent carrying a "videoUrl" path and a
 * "type", with StandIn's server behind the app. Fake video files have their width, height,
 * rotation and duration registered with the shadowed metadata retriever and extractor, so the
 * screen's choice to compress reads those numbers. Compression and uploads finish on other
 * threads, so tests wait with StandIn.await. They then check the posts the server stored, and the
 * bytes fetched back from the stored URL.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddress.class)
public class ReleaseVideoActivityTest {
    @Rule
    public StandIn standIn = new StandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Language labels must be in LanguageStore before any screen is built; this blocks until
        // the server's answer is stored.
        standIn.loadLanguage(app);
        // Every media source reports 5000 ms and prepares with no delay, so previews start without
        // idling the looper; the lifecycle test swaps in a 500 ms delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @Test
    public void compressesALargeVideoAndPublishesItToThePost() throws Exception {
        JSONObject user = Publishing.signIn(standIn, app);
        File video = video("big.mp4", 1920, 1080);
        ReleaseVideoActivity release = open(video, 1);
        // compressedPath stays empty until compression ends off the main thread, so an empty value
        // means not done yet.
        StandIn.await(() -> !release.compressedPath.isEmpty());
        File compressed = new File(release.compressedPath);
        // A 1920x1080 source must come out as a separate file, not the input itself.
        assertNotEquals(video, compressed);

        ((EditText) release.findViewById(R.id.content_input_video)).setText("我的视频");
        release.findViewById(R.id.txt_release_video).performClick();
        StandIn.await(release::isFinishing);
        // Only this test posts, so its post is the first in the server's list.
        JSONObject post = standIn.server.blogs.get(0);
        assertEquals(user.getString("id"), post.getString("uid"));
        assertEquals("我的视频", post.getString("content"));
        assertEquals("1", post.getString("type"));
        JSONObject file = post.getJSONArray("files").getJSONObject(0);
        assertEquals("video", file.getString("type"));
        // The bytes behind the posted URL must be the compressed file's, which shows the upload
        // used the output rather than the source.
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), Publishing.fetch(file.getString("url"), false));
    }

    @Test
    public void compressesOnlyAVideoLargerThan1280x720() throws Exception {
        File small = video("small.mp4", 1280, 720);
        // 1280x720 is not above the limit, so compressedPath is the original path as soon as setup
        // returns, with no wait.
        assertEquals(small.getPath(), open(small, 1).compressedPath);
        // Portrait 1080x1920 has a width under 1280 but is still compressed, so the check is not
        // on width alone.
        ReleaseVideoActivity portrait = open(video("portrait.mp4", 1080, 1920), 1);
        StandIn.await(() -> !portrait.compressedPath.isEmpty());
        assertTrue(portrait.compressedPath.contains("compressed_"));
    }

    @Test
    public void refusesEmptyText() throws Exception {
        Publishing.signIn(standIn, app);
        ReleaseVideoActivity release = open(video("clip.mp4", 640, 360), 2);
        release.findViewById(R.id.txt_release_video).performClick();
        // Tapping publish with no text only shows the prompt; nothing reaches the server.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.blogs.isEmpty());
    }

    @Test
    public void aVideoGoesUpWholeUpTo6MbAndInPartsAbove() throws Exception {
        Publishing.signIn(standIn, app);
        // Each multipart upload keeps its parts in a subdirectory here.
        File multipart = new File(standIn.server.storage, "multipart-uploads");
        // Exactly 6 MB (6,291,456 bytes) goes up in one request, so no parts directory gets
        // filled.
        publish(Publishing.file("whole.mp4", 6 * 1024 * 1024));
        assertFalse(multipart.exists() && multipart.list().length > 0);
        // 6,496,256 bytes in 2,097,152-byte parts is three full parts plus a 204,800-byte
        // remainder, so four parts.
        publish(Publishing.file("parts.mp4", 6 * 1024 * 1024 + 200 * 1024));
        // The screen sends the file in 2 MB parts itself first: those parts stay with the storage.
        assertEquals(4, multipart.listFiles()[0].list().length);
    }

    @Test
    public void thePreviewEndsWithTheScreenAndPlaysAgainWhenItComesBack() throws Exception {
        File video = video("plain.mp4", 640, 360);
        // as on a device, preparing takes a moment: the screen leaves before the preview plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 500));
        Intent intent = new Intent(app, ReleaseVideoActivity.class).putExtra("videoUrl", video.getPath()).putExtra("type", 1);
        // setup() runs create, start and resume; with a 500 ms prepare delay the player is still
        // preparing when pause comes.
        ActivityController<ReleaseVideoActivity> screen = Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup();
        MediaPlayer first = screen.get().mediaPlayer;
        screen.pause();
        // Pausing must release the player that was still preparing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Resuming must build a new player, which is why mediaPlayer is read again below; a second
        // of looper time covers the 500 ms preparation.
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.get().mediaPlayer.isPlaying());
        // No dialog opened during pause or resume may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aVideoThatCannotGoUpIsToldAndTheScreenStays() throws Exception {
        Publishing.signIn(standIn, app);
        // the storage can't be reached
        ReflectionHelpers.<List<Runnable>>getField(standIn.server, "onStop").forEach(Runnable::run);
        ReleaseVideoActivity release = open(Publishing.file("parts.mp4", 6 * 1024 * 1024 + 200 * 1024), 2);
        ((EditText) release.findViewById(R.id.content_input_video)).setText("parts");
        // Advances the main looper one second so work the screen posted on opening runs before the
        // tap, as publish does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        release.findViewById(R.id.txt_release_video).performClick();
        // After the failure toast the loading dialog must be closed and the activity left open, so
        // the user can try again.
        StandIn.await(() -> app.getString(R.string.release_upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(release.loadingDialog.isShowing());
        assertFalse(release.isFinishing());
    }

    /**
     * Publishes with type 2 and the file name as text, then compares the last post's first file
     * with the source bytes, so the file must go up unchanged.
     */
    private void publish(File video) throws Exception {
        ReleaseVideoActivity release = open(video, 2);
        ((EditText) release.findViewById(R.id.content_input_video)).setText(video.getName());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        release.findViewById(R.id.txt_release_video).performClick();
        StandIn.await(release::isFinishing);
        JSONObject file = standIn.server.blogs.get(standIn.server.blogs.size() - 1).getJSONArray("files").getJSONObject(0);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Publishing.fetch(file.getString("url"), false));
    }

    private ReleaseVideoActivity open(File video, int type) {
        Intent intent = new Intent(app, ReleaseVideoActivity.class).putExtra("videoUrl", video.getPath()).putExtra("type", type);
        // setup() runs create, start and resume; the controller is dropped, so no later lifecycle
        // step happens.
        return Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup().get();
    }

    /** A recorded video as the device's media framework reads it: its size, and one video track. */
    private static File video(String name, int width, int height) throws Exception {
        // The 64 KB body becomes the track's sample data; rotation "0" keeps width and height as
        // given, and 5000 ms matches the player's duration.
        File video = Publishing.file(name, 64 * 1024);
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height), Files.readAllBytes(video.toPath()));
        return video;
    }
}
