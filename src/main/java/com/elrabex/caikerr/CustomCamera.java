/*
 * Shows a portrait camera preview behind an overlay frame, focuses on touch, and returns only the
 * framed part of a captured picture. onCreate reads the screen size and sizes the overlay views
 * from it and from the two margin fields, then registers a surface callback. The camera is opened
 * and configured only once the surface exists, and it is released when the surface is destroyed.
 * takepicture starts the capture. The picture callback turns the JPEG into portrait, crops it with
 * cropBitmap using the same screen ratios the overlay uses, and writes it to the cache directory
 * before finishing.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjl.lib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Full-screen capture screen. The preview hole is the screen minus sideBarWidth across and
 * barHeight down. The picture is cropped by the same proportions and returned to the caller as a
 * JPEG file, the result intent's data, with RESULT_OK.
 */
public class CustomCamera extends AppCompatActivity {
    /**
     * Total horizontal margin in pixels around the preview hole. Each bottom side panel gets half
     * of it, and cropBitmap uses the same half as its left offset.
     */
    private int sideBarWidth = 100;
    /**
     * Total vertical margin in pixels. The hint bar and the top-right panel are each half of it
     * tall, and cropBitmap starts its crop half of it down.
     */
    private int barHeight = 400;

    /**
     * Opened in surfaceCreated and reset to null in surfaceDestroyed. Both the touch listener and
     * takepicture use it.
     */
    Camera camera;
    SurfaceView surfaceView;
    /**
     * Pixel size read once in onCreate. It is the reference frame for the overlay layout and the
     * divisor in cropBitmap, so it must be set before any picture arrives.
     */
    private int screenWidth;
    private int screenHeight;
    private TextView hintView;
    private MyView previewView;
    private View bottomLeftPanel;
    private View bottomRightPanel;
    private View topRightPanel;
    /**
     * Created lazily by the shutter callback, so before the first shot a focus failure shows only
     * the toast and no beep. It is released in onDestroy.
     */
    ToneGenerator toneGenerator; // 声音

    /**
     * Gives feedback only when focusing fails: a beep if the tone generator already exists, then a
     * toast. A successful focus is silent.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if(!success){
                if (toneGenerator != null) {
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT);
                }
                ToastUtils.show(CustomCamera.this,"聚焦失败");
            }
        }
    };
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // 一旦拍照即播放照相的声音提示
            if (toneGenerator == null) {
                // Built once on the music stream at maximum volume and reused for later shots.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, 150);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customcamera);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The two deprecated Display getters give the pixel size that the layout and crop ratios
        // below depend on.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        hintView = (TextView)findViewById(R.id.hintView);
        LinearLayout.LayoutParams hintLayoutParams = (LinearLayout.LayoutParams) hintView.getLayoutParams();
        // Holds the top half of the vertical margin, which is why the crop begins at barHeight/2
        // scaled to the bitmap.
        hintLayoutParams.height = barHeight/2;
        hintView.setLayoutParams(hintLayoutParams);

        System.out.println("myview宽度："+ screenWidth+ "高度："+  screenHeight+"／／"+sideBarWidth+"／／"+ barHeight);
        previewView = (MyView)findViewById(R.id.myView);
        previewView.setSize(screenWidth, screenHeight, sideBarWidth, barHeight);
        // With the default margins on a 1080 by 1920 screen, the hole is 1080-100 = 980 wide and
        // 1920-400 = 1520 high.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) previewView.getLayoutParams();
        //中空处透明区域的宽度
        layoutParams.width = screenWidth - sideBarWidth;
        layoutParams.height = screenHeight-barHeight;
        previewView.setLayoutParams(layoutParams);

        bottomLeftPanel = findViewById(R.id.bottomLeftPanel);
        LinearLayout.LayoutParams leftPanelLayoutParams = (LinearLayout.LayoutParams)bottomLeftPanel.getLayoutParams();
        // Each side panel is half the horizontal margin wide and as tall as the hole, so the hole
        // sits centred with 50 px on each side by default.
        leftPanelLayoutParams.width = sideBarWidth/2;
        leftPanelLayoutParams.height = screenHeight - barHeight;
        bottomLeftPanel.setLayoutParams(leftPanelLayoutParams);

        bottomRightPanel = findViewById(R.id.bottomRightPanel);
        LinearLayout.LayoutParams rightPanelLayoutParams = (LinearLayout.LayoutParams)bottomRightPanel.getLayoutParams();
        rightPanelLayoutParams.width = sideBarWidth/2;
        rightPanelLayoutParams.height = screenHeight - barHeight;
        bottomRightPanel.setLayoutParams(rightPanelLayoutParams);

        topRightPanel = findViewById(R.id.topRightPanel);
        LinearLayout.LayoutParams toprightPanelLayoutParams = (LinearLayout.LayoutParams)topRightPanel.getLayoutParams();
        // Matches the hint bar height, so the whole top row is barHeight/2 tall.
        toprightPanelLayoutParams.height = barHeight/2;
        topRightPanel.setLayoutParams(toprightPanelLayoutParams);

        surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
        // Touches land on the overlay view, not the SurfaceView. Only ACTION_DOWN starts a focus,
        // and returning true consumes the rest of the gesture.
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    System.out.println("按下屏幕");
                    if(camera != null) {
                        camera.autoFocus(autoFocusCallback);
                    }
                }
                return true;
            }
        });
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   //去除状态栏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);// 屏幕常亮
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        surfaceHolder.addCallback(new SurfaceHolder.Callback(){

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Guarded so a repeated surfaceCreated does not open a second camera.
                // Camera.open() takes the first back-facing camera and returns null when there is
                // none, hence the inner check.
                if(camera == null) {
                    camera = Camera.open();
                    if(camera != null) {
                        //配置摄像头引数
                        Camera.Parameters params = camera.getParameters();
                        // From API 8 the preview is rotated on screen. Older releases get the
                        // portrait value as a raw parameter instead.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                            camera.setDisplayOrientation(90);
                        }else{
                            params.set("orientation", "portrait");
                            camera.setParameters(params);
                        }
                        WindowManager wManager = (WindowManager)CustomCamera.this.getSystemService(Context.WINDOW_SERVICE);
                        Display display = wManager.getDefaultDisplay();
                        int initWidth = 640;
                        int initHeight = 480;
                        params.setPictureFormat(PixelFormat.JPEG);
                        // These sizes are only requests, chosen from the display size. For
                        // example, a 600x1024 display asks for a 640x480 preview and a 3264x2448
                        // picture. A 480x800 display asks for 480x480 and 2048x2448, because the
                        // width test uses strictly greater than 480.
                        if(display.getWidth() < 640) {
                            params.setPreviewSize(display.getWidth() > 480 ? 640 : 480, display.getHeight() > 480 ? 480 : 360);
                            params.setPictureSize(display.getWidth() > 480 ? 3264 : 2048, display.getHeight() > 480 ? 2448 : 1536);
                        }else{
                            params.setPreviewSize(initWidth, initHeight);
                            params.setPictureSize(3264, 2448);
                        }
                        // Where the camera does not list a size, the listed one closest in shape is
                        // taken instead.
                        Camera.Size previewSize = CameraVideoFragment.getOptimalPreviewSize(false, params.getPreviewSize().width, params.getPreviewSize().height, params.getSupportedPreviewSizes());
                        params.setPreviewSize(previewSize.width, previewSize.height);
                        // The picture size is matched against the picture-size list, not the
                        // preview list.
                        Camera.Size pictureSize = CameraVideoFragment.getOptimalPreviewSize(false, params.getPictureSize().width, params.getPictureSize().height, params.getSupportedPictureSizes());
                        params.setPictureSize(pictureSize.width, pictureSize.height);
                        // All sizes are applied before the preview surface is attached and the
                        // preview starts.
                        camera.setParameters(params);
                        // 通过SurfaceView显示取景画面
                        try {
                            camera.setPreviewDisplay(holder);
                            // The last setParameters call leaves the flash off where that mode is
                            // listed. A camera without a flash lists no modes.
                            List<String> modes = params.getSupportedFlashModes();
                            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            }
                            /* 开始预览 */
                            camera.startPreview();
                            /* 关闭闪光灯 */
                            modes = params.getSupportedFlashModes();
                            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_OFF))
                            {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            }
                            camera.setParameters(params);
                            // Focusing needs a running preview.
                            camera.autoFocus(autoFocusCallback);
                        } catch (IOException e) {
                            // If attaching the display fails, the camera stays open without a
                            // preview, and surfaceDestroyed still releases it.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                System.out.println("surfacechanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The preview callback is cleared before stopping and releasing. camera is nulled
                // outside the try block, so even a failed release lets surfaceCreated open a new
                // one.
                if(camera != null) {
                    try {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        camera.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    camera = null;
                }
            }
        });

        SurfaceHolder holder = surfaceView.getHolder();
        holder.lockCanvas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The generator exists only after a shutter callback has run.
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    /**
     * Passes null for the raw-data callback, so only the shutter and JPEG callbacks fire.
     */
    public void takepicture(View view){
        camera.takePicture(shutterCallback, null, pictureCallback);
    }

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, final Camera camera) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decodes the full-size JPEG. options.outWidth and outHeight are filled in by this
            // decode.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int orientation = 90;
            // setDisplayOrientation rotates only the preview, not the captured data, so a
            // landscape picture is turned 90 degrees before cropping and orientation becomes 0.
            // The second rotation is then a no-op. A picture that is already portrait is cropped
            // first and rotated 90 after, for example 3264x2448 becoming 2448x3264.
            if(options.outWidth > options.outHeight) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                orientation = 0;
            }
            bitmap = cropBitmap(bitmap);
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            // A full-size bitmap is too large for the result's transaction, so the picture goes
            // back as a JPEG file, the intent's data.
            File file = new File(getCacheDir(), "custom_camera.jpg");
            // The file name is fixed, so each capture overwrites the previous file, and
            // try-with-resources closes the stream. If writing fails no result is set, and
            // finish() below still returns the default canceled result.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(file));
                setResult(RESULT_OK, intent);
            } catch (IOException e) {
                e.printStackTrace();
            }
            finish();
        }
    };

    /**
     * Scales the screen-space hole into bitmap pixels, multiplying before dividing so integer
     * division truncates once. For a 2448x3264 bitmap on a 1080x1920 screen with default margins:
     * x=50*2448/1080=113, y=200*3264/1920=340, retX=980*2448/1080=2221, retY=1520*3264/1920=2584.
     * x+retX stays at or below w because both terms round down and their unscaled sum is
     * screenWidth minus half the margin.
     */
    public Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int x=(sideBarWidth/2)*w/screenWidth;
        int y=(barHeight/2)*h/screenHeight;
        int retX =(screenWidth - sideBarWidth)*w/screenWidth;
        int retY =(screenHeight-barHeight)*h/screenHeight;
        System.out.println("x:"+x+"y:"+y+"retX:"+retX+"retY:"+retY+"//w:"+w+"h:"+h+"screenWidth:"+screenWidth+"screenHeight:"+screenHeight);
        return Bitmap.createBitmap(bitmap, x, y,retX,retY , null, false);
    }

}
