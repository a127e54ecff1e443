/*
 * Checks that CustomCamera sizes its framing view from the screen and starts a preview once its
 * surface exists. It also checks that the shutter button finishes with RESULT_OK and a file URI
 * whose picture is cropped to the frame and turned upright. The test drives the surface lifecycle
 * itself and reads sizes and results through Robolectric shadows.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CustomCameraTest {
    @Test
    public void framesThePreviewAndHandsBackThePictureCroppedToTheFrame() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers one back-facing camera at index 0, so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        CustomCamera camera = Robolectric.buildActivity(CustomCamera.class).setup().get();
        int width = camera.getResources().getDisplayMetrics().widthPixels;
        int height = camera.getResources().getDisplayMetrics().heightPixels;
        View frame = camera.findViewById(R.id.myView);
        assertEquals(width - 100, frame.getLayoutParams().width);
        assertEquals(height - 400, frame.getLayoutParams().height);

        SurfaceView surface = camera.findViewById(R.id.surfaceView);
        // Robolectric's fake holder fires no callbacks of its own, so surfaceCreated is called by
        // hand on each registered callback to start the preview.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera.camera).isPreviewing());
        // The camera lists neither the wanted 480x360 preview nor the 2048x1536 picture: the
        // listed sizes of the same shape are taken.
        assertEquals("320x240", camera.camera.getParameters().get("preview-size"));
        assertEquals("320x240", camera.camera.getParameters().get("picture-size"));
        camera.findViewById(R.id.take_picture).performClick();

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Bitmap picture = BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getData().getPath());
        // Robolectric's camera hands an empty JPEG, which its decoder reads as a 100x100 picture: it
        // is cut to the frame's share of the screen, then turned upright.
        assertEquals((height - 400) * 100 / height, picture.getWidth());
        assertEquals((width - 100) * 100 / width, picture.getHeight());
    }
}
