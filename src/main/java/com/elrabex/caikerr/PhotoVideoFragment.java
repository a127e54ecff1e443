/*
 * Fragment for picking a local video: it lists device videos whose length falls within limits
 * taken from the stored area settings, shows them in a grid, and previews the chosen one in a
 * SurfaceView with a seek bar, time labels and a play button. initViews reads the limits before
 * calling loadVideos, which filters by them, and then sets up the surface, the grid adapter and
 * the listener objects, each of which is given this fragment. playVideo prepares a MediaPlayer
 * asynchronously and attaches completion and prepared listeners; stopPlayback releases it.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.widget.MGridView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class PhotoVideoFragment extends Fragment {

  SeekBar seekBar;
  private SurfaceView surfaceView;
  private MGridView gridView;
  TextView totalTimeText;
  TextView currentTimeText;
  ImageView playButton;
  private View rootView;
  private AreaBean areaBean;
  /**
   * Duration limits in seconds; the defaults 3 and 15 are replaced in initViews by the first
   * video_setting entry, whose values must be integer strings or parseInt throws.
   */
  private int minDuration = 3;
  private int maxDuration = 15;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_video, container, false);
    initViews();
    return rootView;
  }

  private void initViews() {
    areaBean = JsonUtils.fromJson(AreaBean.class, SessionPrefs.getAreaJson(getActivity()));
    minDuration = Integer.parseInt(areaBean.getRe_info().getVideo_setting().get(0).getVideo_min());
    maxDuration = Integer.parseInt(areaBean.getRe_info().getVideo_setting().get(0).getVideo_max());

    surfaceView = (SurfaceView) rootView.findViewById(R.id.fragment_video_surfaceView);
    seekBar = (SeekBar) rootView.findViewById(R.id.fragment_video_videoseekbar);
    gridView = (MGridView) rootView.findViewById(R.id.fragment_video_videogrid);
    currentTimeText = (TextView) rootView.findViewById(R.id.fragment_video_currentTime);
    currentTimeText.setText("00:00");
    totalTimeText = (TextView) rootView.findViewById(R.id.fragment_video_currentTime_total);
    playButton = (ImageView) rootView.findViewById(R.id.fragment_video_playBtn);
    surfaceHolder = surfaceView.getHolder();
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    // The surface buffer is fixed at 320 by 280 whatever the view's size, and the system scales it
    // to fit the view; the screen stays on while the surface is shown.
    surfaceHolder.setFixedSize(320, 280);
    surfaceHolder.setKeepScreenOn(true);
    surfaceHolder.addCallback(surfaceCallback);
    videos = loadVideos(getActivity());
    adapter = new VideoGridAdapter(this);
    gridView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    gridView.setOnItemClickListener(new VideoGridItemClickListener(this));
    seekBar.setOnSeekBarChangeListener(new VideoSeekBarChangeListener(this));
    playButton.setOnClickListener(new PlayButtonClickListener(this));
    // Looked up in the activity's view tree, not in rootView, so the hosting activity's layout
    // must contain upload_header_next.
    getActivity().findViewById(R.id.upload_header_next)
        .setOnClickListener(new NextButtonClickListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first video plays on resume only when there are at least two videos; with exactly one,
    // nothing starts here.
    if (videos != null && videos.size() > 1) {
      playVideo(0);
    }
  }

  /**
   * Under 60 minutes gives "mm:ss", otherwise "HH:mm:ss". The value is formatted as elapsed time
   * (in GMT), not as a clock time in the default time zone.
   */
  public String formatTime(long millisecond) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millisecond);
    SimpleDateFormat simpleDateFormat;
    // For example 75,000 ms is 1 minute and gives "01:15", while 3,900,000 ms is 65 minutes and
    // gives "01:05:00".
    long minutes = millisecond / 60000;
    if (minutes < 60) {
      simpleDateFormat = new SimpleDateFormat("mm:ss");
    } else {
      simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    }
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    return simpleDateFormat.format(calendar.getTime());
  }

  public ArrayList<Material> loadVideos(Context context) {
    String[] proj = { MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE };
    ArrayList<Material> materials = new ArrayList<>();
    // Nine MIME types, one for each "=?" placeholder in the selection, joined with or; rows come
    // back newest first by DATE_ADDED.
    String[] mimeTypes = new String[] { "video/mp4", "video/3gpp", "video/avi", "video/rmvb",
        "video/vob",
        "video/x-flv", "video/x-matroska",
        "video/quicktime", "video/mpeg" };
    Cursor cursor = context.getContentResolver()
        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            proj, MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE
                + "=? or "
                + MediaStore.Video.Media.MIME_TYPE + "=?",
            mimeTypes, MediaStore.Video.Media.DATE_ADDED
                + " DESC ");
    // A null cursor yields an empty list; an exception in the loop stops reading but keeps the
    // videos already added, and the finally block closes the cursor in both cases.
    if (null != cursor) {
      try {
        while (cursor.moveToNext()) {
          long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
          long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
          // Both limits are inclusive and in milliseconds: with 3 and 15 seconds a clip of 15,000
          // ms is kept and one of 15,001 ms is dropped.
          if (duration <= (maxDuration * 1000)
              && duration >= (minDuration * 1000)) {
            Material video = new Material();
            String path = cursor.getString(cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATA));
            long videoLength = cursor.getInt(cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DURATION));
            String title = cursor.getString(
                cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            video.setTitle(title);
            video.setLogo(path);
            video.setFilePath(path);
            video.setChecked(false);
            video.setFileType(2);
            video.setUploadedSize(0L);
            // Stamped with the time of loading, not a time taken from the file.
            video.setTimeStamps(System.currentTimeMillis() + "");
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            // The length in milliseconds is formatted as mm:ss in GMT; for example 12,500 ms gives
            // "00:12".
            video.setTime(sdf.format(videoLength));
            video.setFileSize(size);

            materials.add(video);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        cursor.close();
      }
    }
    return materials;
  }

  ArrayList<Material> videos = null;
  VideoGridAdapter adapter = null;
  MediaPlayer mediaPlayer = null;
  boolean playing = false;
  VideoHelper helper = null;
  int currentIndex = 0;
  /**
   * An index past the end of videos throws from get; an empty path returns before any data source
   * is set, leaving a player that is created but not prepared.
   */
  public void playVideo(int index) {
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    }
    if (videos.get(index) == null || videos.get(index).getFilePath().equals("")) {
      return;
    }

    try {
      // A playing player is released and replaced, and any other is reset, because setDataSource
      // needs a player in the idle state.
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
      }
      mediaPlayer.reset();
      mediaPlayer.setDataSource(getActivity(),
          Uri.parse(videos.get(index).getFilePath()));
      mediaPlayer.prepareAsync();
    } catch (IllegalStateException e) {
      System.out.println("播放异常：" + e.getMessage() + "/" + e.toString());
      e.printStackTrace();
      mediaPlayer = null;
      mediaPlayer = new MediaPlayer();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // The stream type and listeners are set after prepareAsync has begun, and are set even when
    // one of the catches above ran.
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    System.out.println("播放异常：" + mediaPlayer.getDuration());
    mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
    mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
  }

  Runnable progressRunnable = new VideoProgressRunnable(this);

  /**
   * Resets the seek bar and frees the player; mediaPlayer is null afterwards, so the next
   * playVideo creates a new one.
   */
  final void stopPlayback() {
    if (mediaPlayer != null) {
      seekBar.setProgress(0);
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  //将播放的时长换算成分：秒的显示方式
  public static String formatDuration(long duration) {
    // Minutes are not capped at 60: 3,725,000 ms is 3,725 s, which gives 62 minutes and 5 seconds,
    // "62:05".
    int minutes = (int) Math.floor(duration / 1000 / 60);
    int seconds = (int) (duration / 1000 - minutes * 60);
    return minutes + ":" + String.format("%02d", seconds);
  }

  SurfaceHolder surfaceHolder;
  /**
   * Created during field initialisation, before onCreateView runs, so it exists by the time
   * initViews registers it.
   */
  private SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);

  @Override
  public void onPause() {
    super.onPause();
    System.out.println("调用了PhotoVideoFragment的onPause方法");
  }

  @Override
  public void onStop() {
    super.onStop();
    System.out.println("调用了PhotoVideoFragment的onStop方法");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    System.out.println("调用了PhotoVideoFragment的onDestroyView方法");
  }
}
