/*
 * Plays the video whose path is stored in WelcomePreferences on a SurfaceView, with a play/pause
 * button, a seek bar and time labels. Each resume resets the shared MediaPlayer and prepares it
 * asynchronously. The prepared listener starts playback and enables the controls, and the
 * completion listener resets them. When the surface is created the player is attached to it and a
 * background thread copies the position into the seek bar. The playing flag, shared by the
 * listeners and the button, has to match the player's state.
 */
package com.elrabex.caikerr;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wangjl.lib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class PlayVideoActivity extends AppCompatActivity {
    ImageView playButton;
    TextView timeText;
    TextView durationText;
    private ProgressBar progressBar;
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    SeekBar seekBar;
    MediaPlayer mediaPlayer;
    private File videoFile;
    /**
     * Mirrors whether the player is running; the button toggles on it, and the prepared and
     * completion listeners set it.
     */
    boolean playing = false;
    private SurfaceHolder.Callback surfaceCallback = new PlayerSurfaceCallback(this);
    /**
     * This first object is never started itself; surfaceCreated replaces it with a fresh thread
     * when it isn't alive.
     */
    Thread progressThread = new ProgressUpdateThread(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }
        initViews();
    }

    class PlayerSurfaceCallback implements SurfaceHolder.Callback {
        final PlayVideoActivity activity;

        public PlayerSurfaceCallback(PlayVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Runs each time the surface is created, giving the player a display for its frames.
            mediaPlayer.setDisplay(holder);// 将MediaPlayer与界面联系起来

            // A Thread can run only once, so a dead progress thread is replaced with a new one
            // rather than restarted.
            if (!progressThread
                    .isAlive()) {// 启动进度条程序
                progressThread = new ProgressUpdateThread(activity);
                progressThread.start();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    class ProgressUpdateThread extends Thread {
        /**
         * Remaining idle checks, starting at 10 and never refilled, so the thread ends after ten
         * 500 ms pauses, about 5 seconds of total non-playing time.
         */
        int idleChecksLeft;
        final PlayVideoActivity activity;

        public ProgressUpdateThread(PlayVideoActivity activity) {
            this.activity = activity;
            this.idleChecksLeft = 10;
        }

        @Override
        public void run() {
            while (this.idleChecksLeft > 0) {
                try {
                    // While playing, the seek bar follows the position in milliseconds, matching
                    // the max set in onPrepared; while not playing, the thread sleeps and spends
                    // one idle check.
                    if (mediaPlayer.isPlaying()) {
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    } else {
                        Thread.sleep(500);
                        if (this.idleChecksLeft < 0) {
                            return;
                        }
                        this.idleChecksLeft -= 1;
                    }
                } catch (Exception e) {
                    // Any exception, such as a call on a released player, ends the thread.
                    return;
                }
            }
        }
    }

    private void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.sv);
        seekBar = (SeekBar) findViewById(R.id.sb);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        timeText = (TextView) findViewById(R.id.tv_cur);
        timeText.setText("00:00");
        durationText = (TextView) findViewById(R.id.tv_dur);
        playButton = (ImageView) findViewById(R.id.play_pause);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
        // 设置Surface不维护自己的缓冲区，而是等待屏幕的渲染引擎将内容推送到用户面前
        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The surface buffer is fixed at 320 by 280 pixels, whatever the view size.
        surfaceHolder.setFixedSize(320, 280);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(surfaceCallback);// 绑定回调函数

        progressBar.setVisibility(View.GONE);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // playVideo resets and re-prepares on every resume, so returning to this screen restarts
        // the video from the beginning.
        playVideo();
    }
    public void playVideo() {

            // The path is read again from WelcomePreferences on each call.
            videoFile = new File(WelcomePreferences.getVideoPath(PlayVideoActivity.this));
        ToastUtils.show(PlayVideoActivity.this, "开始播放");
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
        }

        // reset returns a reused player to idle, so setDataSource may be called again.
        mediaPlayer.reset();
        // Play and seek wait for a prepared video: the player can't start or seek before.
        playButton.setEnabled(false);
        seekBar.setEnabled(false);
        // An empty file name, as from an empty stored path, shows a toast and leaves the controls
        // disabled.
        if(videoFile != null && !videoFile.getName().equals("")){
            try {
                // A source that fails to open shows the same toast and returns with the controls
                // still disabled.
                mediaPlayer.setDataSource(PlayVideoActivity.this, Uri.parse(videoFile.toString()));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(PlayVideoActivity.this, "暂无视频资源");
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            // prepareAsync returns at once; PlaybackPreparedListener starts playback later.
            mediaPlayer.prepareAsync();
        }else {
            ToastUtils.show(PlayVideoActivity.this, "暂无视频资源");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        final PlayVideoActivity activity;

        public PlaybackCompletionListener(PlayVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Puts the controls in the start state and returns both labels and the seek bar to
            // zero; a later tap on the button calls start, which replays from the beginning.
            playing = false;
            playButton.setImageResource(R.drawable.player_start);
            timeText.setText("00:00");
            durationText.setText("00:00");
            seekBar.setProgress(0);
        }
    }

    /**
     * 格式化毫秒为分秒
     */
    public String formatTimeMillis(long millis) {
        // Formats milliseconds as mm:ss, or as HH:mm:ss from 60 minutes on: 65,000 gives 01:05 and
        // 3,725,000 gives 01:02:05. The GMT+0 zone keeps the local offset from shifting the
        // fields, and HH wraps at 24 hours.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        java.text.SimpleDateFormat sdf = null;
        if ((millis / 1000 / 60) >= 60) {
            sdf = new java.text.SimpleDateFormat("HH:mm:ss");
        } else {
            sdf = new java.text.SimpleDateFormat("mm:ss");
        }
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT+0"));
        return sdf.format(calendar.getTime());
    }

    /**
     * 格式化毫秒为分秒
     */
    public static String formatDuration(long duration) {
        // Plain minutes and zero-padded seconds: 65,000 ms gives 1:05 and 3,725,000 ms gives
        // 62:05, with minutes never rolling into hours.
        int minutes = (int) Math.floor(duration / 1000 / 60);
        int seconds = (int) (duration / 1000 - minutes * 60);
        return minutes + ":" + String.format("%02d", seconds);
    }

    class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
        final PlayVideoActivity activity;

        public PlaybackPreparedListener(PlayVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts as soon as preparation completes, and only then are the button and
            // seek bar enabled; the seek bar max is the duration in milliseconds, so positions map
            // straight onto it.
            mediaPlayer.start();
            playing = true;
            playButton.setEnabled(true);
            seekBar.setEnabled(true);
            seekBar.setMax(mediaPlayer.getDuration());
            playButton.setImageResource(R.drawable.player_pause);
            timeText.setText(formatTimeMillis(mediaPlayer.getCurrentPosition()));
            durationText.setText(formatTimeMillis(mediaPlayer.getDuration()));
        }
    }

    class PlayPauseClickListener implements View.OnClickListener {
        final PlayVideoActivity activity;

        public PlayPauseClickListener(PlayVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Taps alternate between start and pause according to playing; the button stays
            // disabled until preparation, so start is never reached on an unprepared player.
            if (!playing) {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.player_pause);
                playing = true;
            } else {
                if (playing) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.player_start);
                    playing = false;
                }

            }
        }
    }


}
