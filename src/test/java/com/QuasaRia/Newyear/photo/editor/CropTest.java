package com.QuasaRia.Newyear.photo.editor;

import static com.QuasaRia.Newyear.photo.editor.Frame1Test.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A new photo reaches Crop from the camera or the gallery; Done shows the cropped photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    @Before
    public void reset() throws Exception {
        clean();
    }

    /** 200 x 100: the left half red, the right half blue. */
    static Bitmap halves() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        return photo;
    }

    static ImageView image(Activity screen) {
        return (ImageView) screen.findViewById(R.id.image);
    }

    /** The bitmap holds only that colour, give or take JPEG's blur at the edges. */
    static void assertOnly(int color, Bitmap bitmap) {
        for (int x = 4; x < bitmap.getWidth() - 4; x += 7) {
            for (int y = 4; y < bitmap.getHeight() - 4; y += 7) {
                int pixel = bitmap.getPixel(x, y);
                assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40);
            }
        }
    }

    @Test
    public void cameraPhotoIsCroppedToTheDraggedRectangle() throws Exception {
        Frame1 frame = start(true);
        frame.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(frame).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream camera = frame.getContentResolver().openOutputStream(output)) {
            halves().compress(Bitmap.CompressFormat.JPEG, 100, camera);
        }
        shadowOf(frame).receiveResult(capture, Activity.RESULT_OK, null);

        Crop crop = next(frame, Crop.class);
        drag(image(crop), 0, 0, 100, 50);
        Bitmap cropped = done(crop);
        assertEquals(100, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        assertOnly(Color.BLUE, cropped);
    }

    @Test
    public void galleryFileIsCropped() throws Exception {
        Frame1 frame = start(true);
        File picked = new File(frame.getFilesDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            halves().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        frame.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(frame).getNextStartedActivityForResult().intent;
        shadowOf(frame).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Crop crop = next(frame, Crop.class);
        drag(image(crop), 190, 95, 60, 40);
        Bitmap cropped = done(crop);
        assertEquals(60, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertOnly(Color.RED, cropped);
    }

    @Test
    public void cropButtonCropsTheCurrentPhoto() {
        Const.bmp_view = halves();
        Const.imgsts = 1;
        Frame1 frame = start(true);
        frame.findViewById(R.id.cropimg).performClick();

        Crop crop = next(frame, Crop.class);
        drag(image(crop), 10, 95, 120, 100);
        Bitmap cropped = done(crop);
        assertEquals(80, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertOnly(Color.BLUE, cropped);
    }

    @Test
    public void unreadablePhotoLeavesTheOldOne() throws Exception {
        Bitmap old = halves();
        Const.bmp_view = old;
        Frame1 frame = start(true);
        File text = new File(frame.getFilesDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        frame.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(frame).getNextStartedActivityForResult().intent;
        shadowOf(frame).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));

        assertTrue(next(frame, Crop.class).isFinishing());
        assertSame(old, Const.bmp_view);
    }
}
