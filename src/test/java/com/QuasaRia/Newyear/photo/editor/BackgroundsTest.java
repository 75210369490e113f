/*
 * Robolectric tests, with native graphics, that open the background and frame editors from the
 * main screen's tiles and from the grids, drag the photo and check pixels of the picture Done
 * produces. The 100 x 80 photo is small enough not to be scaled, so a drag moves it by exactly the
 * drag's distance.
 */
package com.QuasaRia.Newyear.photo.editor;

import static com.QuasaRia.Newyear.photo.editor.CropTest.image;
import static com.QuasaRia.Newyear.photo.editor.EditToolsTest.open;
import static com.QuasaRia.Newyear.photo.editor.Frame1Test.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Background and frame tiles, and the "more" lists, put the photo over a background or in a frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {
    private static final int PHOTO = Color.rgb(250, 250, 250);

    /** A 100 x 80 photo; backgrounds and frames are 480 x 640, so it starts at (190, 280). */
    @Before
    public void photo() throws Exception {
        clean();
        Const.bmp_view = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        Const.bmp_view.eraseColor(PHOTO);
    }

    @Test
    public void backgroundTileGivesThePhotoOverTheBackground() {
        ColorsView editor = open(R.id.bg1, ColorsView.class);
        // The drag from (240, 320) to (100, 100) moves the photo by (-140, -220), from (190, 280)
        // to (50, 60), so it covers x 50..150 and y 60..140.
        drag(image(editor), 240, 320, 100, 100);
        Bitmap picture = done(editor);
        assertEquals(480, picture.getWidth());
        assertEquals(PHOTO, picture.getPixel(100, 100));
        // Where the photo was at first, only the background remains, so the picture was cleared
        // between draws.
        assertEquals(Color.parseColor("#E53935"), picture.getPixel(240, 320));
        assertEquals(Color.parseColor("#E53935"), picture.getPixel(470, 630));
    }

    @Test
    public void frameTileDrawsTheFrameOverThePhoto() {
        ColorsView1 editor = open(R.id.f2, ColorsView1.class);
        // A shift of (210, 20) puts the photo at (400, 300), covering x 400..500 (cut at 480) and
        // y 300..380.
        drag(image(editor), 240, 320, 450, 340);
        Bitmap picture = done(editor);
        // Inside the frame's transparent middle the photo shows; at x 450 the frame covers it.
        assertEquals(PHOTO, picture.getPixel(420, 340));
        assertEquals(Color.parseColor("#6A1B9A"), picture.getPixel(450, 340));
        assertEquals(Color.parseColor("#6A1B9A"), picture.getPixel(10, 10));
        // Nothing lies under the middle once the photo has moved, so the pixel is transparent.
        assertEquals(0, Color.alpha(picture.getPixel(240, 320)));
    }

    @Test
    public void moreListsOpenTheEditorWithTheTappedItem() {
        GridView backgrounds = open(R.id.bgsmore, offbgActivity.class).findViewById(R.id.grid);
        assertEquals(10, backgrounds.getAdapter().getCount());
        // Position 2 is the third drawable in the list; position 9 below is the last frame.
        backgrounds.performItemClick(null, 2, 2);
        next((offbgActivity) backgrounds.getContext(), ColorsView.class);
        assertEquals(Color.parseColor("#3949AB"), Const.background_view.getPixel(5, 5));

        GridView frames = open(R.id.fmore, offbgActivity.class).findViewById(R.id.grid);
        assertEquals(10, frames.getAdapter().getCount());
        frames.performItemClick(null, 9, 9);
        next((offbgActivity) frames.getContext(), ColorsView1.class);
        assertEquals(Color.parseColor("#37474F"), Const.frames_view.getPixel(5, 5));
        assertEquals(0, Color.alpha(Const.frames_view.getPixel(240, 320)));
    }
}
