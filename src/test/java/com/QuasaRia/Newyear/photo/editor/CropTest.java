/*
 * Robolectric tests that feed Crop a new photo through the main screen's camera and gallery
 * results and check the bitmap that Done leaves. halves gives a photo whose two sides differ, so
 * the colour of a crop tells which part was kept. The static helpers are shared with the other
 * test classes.
 */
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
        return screen.findViewById(R.id.image);
    }

    /** The bitmap holds only that colour, give or take JPEG's blur at the edges. */
    static void assertOnly(int color, Bitmap bitmap) {
        // Samples every 7th pixel, starting 4 in from each edge, which skips the border where JPEG
        // blends the colours.
        for (int x = 4; x < bitmap.getWidth() - 4; x += 7) {
            for (int y = 4; y < bitmap.getHeight() - 4; y += 7) {
                int pixel = bitmap.getPixel(x, y);
                // Only red and blue are compared, with a margin of 40, which is enough to tell red
                // from blue after compression.
                assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40);
            }
        }
    }

    /** Crop as the main screen opened it: a drag, Done, and the photo it gave. */
    static void cropTo(Frame1 frame, int width, int height, int color, float... drag) {
        // Takes the Crop screen that the main screen started and drags on its image in photo
        // pixels.
        Crop crop = next(frame, Crop.class);
        drag(image(crop), drag);
        Bitmap cropped = done(crop);
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
        assertOnly(color, cropped);
    }

    /** The gallery button, and the gallery app's answer with that URI. */
    static void pick(Frame1 frame, Uri picked) {
        frame.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(frame).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(frame).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void cameraPhotoIsCroppedToTheDraggedRectangle() throws Exception {
        Frame1 frame = start(true);
        frame.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(frame).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a fixed file in the cache, served as a content URI.
        assertEquals("content://com.QuasaRia.Newyear.photo.editor/cache/%20img.jpg", output.toString());
        try (OutputStream camera = frame.getContentResolver().openOutputStream(output)) {
            halves().compress(Bitmap.CompressFormat.JPEG, 100, camera);
        }
        // The result carries no data: the photo is already in the output file, and Const.imguri
        // points at it.
        shadowOf(frame).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output, Const.imguri);
        assertEquals(0, Const.imgsts);

        // The touch at (0, 0) anchors the bottom-right corner (200, 100). Moving to (100, 50)
        // leaves 100..200 by 50..100, which is the blue right half at 100 x 50.
        cropTo(frame, 100, 50, Color.BLUE, 0, 0, 100, 50);
    }

    @Test
    public void galleryFileIsCroppedAndTheCropButtonCropsItAgain() throws Exception {
        Frame1 frame = start(true);
        File picked = new File(frame.getFilesDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            halves().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(frame, Uri.fromFile(picked));
        assertEquals(Uri.fromFile(picked), Const.imguri);

        // At (190, 95) the near corner is the bottom-right one, so (0, 0) is the anchor, and the
        // drag to (60, 40) keeps 60 x 40 of the red left half.
        cropTo(frame, 60, 40, Color.RED, 190, 95, 60, 40);

        frame.findViewById(R.id.cropimg).performClick();
        // The crop button opens Crop on the 60 x 40 result. A touch at (59, 39) again anchors (0,
        // 0), and y 40 is clamped to the height 40, giving 30 x 40.
        cropTo(frame, 30, 40, Color.RED, 59, 39, 30, 40);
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
        pick(frame, Uri.fromFile(text));

        // A text file decodes to null, so Crop closes at once.
        assertTrue(next(frame, Crop.class).isFinishing());
        // The earlier photo is still the same object, so nothing was written to Const.bmp_view.
        assertSame(old, Const.bmp_view);
    }
}
