/*
 * Records microphone audio as 16-bit mono PCM into a WAV file at a fixed path and plays that file
 * back. startRecord opens the recorder and starts a thread that streams samples to the file after
 * a 44-byte placeholder. stopRecord clears the shared volatile flag, waits for that thread to
 * write the real header, then stops and frees the recorder. play always reads the same file, so it
 * should follow a completed stopRecord. The reset and release methods stop any recording before
 * touching the player.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 录音（PCM 16位单声道）保存为wav文件，并可播放
 */
public class AudioRecorder {
    /**
     * Every recording overwrites this one file.
     */
    static final String PATH = "/sdcard/new.wav";

    int rate;
    int bitrate;//只保存，wav为PCM
    int finishTime;
    int minRecordTime;
    String from_id;
    String to_id;
    String result_id;

    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * volatile so the writer thread sees stopRecord's change and leaves its loop.
     */
    private volatile boolean recording = false;
    private MediaPlayer player;

    public AudioRecorder(int rate, int bitrate) {
        this.rate = rate;
        this.bitrate = bitrate;
    }

    public AudioRecorder(int finishTime, int minRecordTime, String from_id, String to_id, String result_id) {
        // Fixes the sample rate at 16000 Hz; the bitrate of 0 is only stored.
        this(16000, 0);
        this.finishTime = finishTime;
        this.minRecordTime = minRecordTime;
        this.from_id = from_id;
        this.to_id = to_id;
        this.result_id = result_id;
    }

    /**
     * 开始录音，子线程写文件
     */
    public void startRecord() {
        // The minimum buffer size for this rate also sets the size of each read in writeWav.
        final int bufferSize = AudioRecord.getMinBufferSize(rate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeWav(bufferSize);
            }
        });
        recordThread.start();
    }

    private void writeWav(int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try {
            RandomAccessFile file = new RandomAccessFile(PATH, "rw");
            // Truncates the previous recording, so a shorter one leaves no old bytes at the end.
            file.setLength(0);
            file.write(new byte[44]);//先空出wav头
            int dataSize = 0;
            // Loops until recording turns false; a read already under way when the flag flips
            // still adds its buffer.
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    file.write(buffer, 0, read);
                    dataSize += read;
                }
            }
            file.seek(0);
            // The header needs the final data length, so it is written last, over the placeholder.
            file.write(wavHeader(dataSize));
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] wavHeader(int dataSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus its 8-byte id and size: at 16000 Hz, 10 s of
        // sound gives dataSize 320000 and a RIFF size of 320036.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        // Byte rate is rate * 2 because each mono 16-bit sample takes 2 bytes, giving 32000 at
        // 16000 Hz; block align 2 and 16 bits match the recorder's format.
        header.putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }

    /**
     * 停止录音，返回时wav文件已写完
     */
    public void stopRecord() {
        // Calling it twice, or before startRecord, does nothing.
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // Waiting here means the header is written before the recorder is stopped and
            // released, so the thread never reads from a released recorder.
            recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        recordThread = null;
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
    }

    /**
     * 播放录音
     */
    public void play(Context context) {
        try {
            // Reuses one player; reset returns it to the idle state that setDataSource needs.
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.reset();
            }
            player.setDataSource(PATH);
            // prepare is synchronous and blocks until the file is ready to play.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resetPlayer() {
        stopRecord();
        if (player != null) {
            player.reset();
        }
    }

    public void reset() {
        resetPlayer();
    }

    public void releasePlayer() {
        stopRecord();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        releasePlayer();
    }
}
