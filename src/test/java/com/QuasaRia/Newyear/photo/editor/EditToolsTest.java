/*
 * Robolectric tests that open Cut, Erase and EffectActivity3 from the main screen's buttons on a
 * 200 x 100 photo of one colour, drive them by touch or taps, and check the bitmap Done returns.
 * open is shared with BackgroundsTest and returns the tool screen the button started.
 */
package com.QuasaRia.Newyear.photo.editor;

import static com.QuasaRia.Newyear.photo.editor.CropTest.image;
import static com.QuasaRia.Newyear.photo.editor.Frame1Test.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The cut, erase and effects buttons open their tools on the photo, driven by a finger or a tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditToolsTest {
    private static final int COLOR = Color.rgb(200, 40, 60);
    private Bitmap photo;

    @Before
    public void photo() throws Exception {
        clean();
        photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(COLOR);
        Const.bmp_view = photo;
    }

    static <T extends Activity> T open(int button, Class<T> tool) {
        Frame1 frame = start(true);
        frame.findViewById(button).performClick();
        return next(frame, tool);
    }

    @Test
    public void cutKeepsWhatTheOutlineHolds() {
        Cut cut = open(R.id.cutimg, Cut.class);
        // Four points trace a rectangle from (50, 20) to (150, 80) without returning to the start;
        // the clip closes it.
        drag(image(cut), 50, 20, 150, 20, 150, 80, 50, 80);
        Bitmap result = done(cut);
        assertEquals(200, result.getWidth());
        assertEquals(100, result.getHeight());
        assertEquals(COLOR, result.getPixel(100, 50));
        // (55, 75) lies just inside the left side, the edge that only the implicit closing of the
        // path supplies.
        assertEquals(COLOR, result.getPixel(55, 75));
        // Left of the rectangle and below it, nothing is kept.
        assertEquals(0, Color.alpha(result.getPixel(40, 50)));
        assertEquals(0, Color.alpha(result.getPixel(100, 90)));
    }

    @Test
    public void eraseClearsOnlyWhatTheFingerRubbed() {
        Erase erase = open(R.id.eraseimg, Erase.class);
        drag(image(erase), 20, 50, 180, 50);
        Bitmap result = done(erase);
        assertEquals(0, Color.alpha(result.getPixel(20, 50)));
        assertEquals(0, Color.alpha(result.getPixel(100, 50)));
        // Two pixels off the line is still within the brush's half width.
        assertEquals(0, Color.alpha(result.getPixel(180, 52)));
        assertEquals(COLOR, result.getPixel(100, 10));
        // (195, 50) lies beyond the line's end at 180 and its round cap.
        assertEquals(COLOR, result.getPixel(195, 50));
        // The photo given to Const is unchanged, since Erase rubs a copy.
        assertEquals(COLOR, photo.getPixel(100, 50));
    }

    static int shown(Activity screen) {
        // Reads the pixel from the bitmap the ImageView shows at that moment, not from Done.
        return ((BitmapDrawable) image(screen).getDrawable()).getBitmap().getPixel(10, 10);
    }

    @Test
    public void effectsShowAndDoneKeepsTheLastOne() {
        EffectActivity3 effects = open(R.id.effimg, EffectActivity3.class);
        effects.findViewById(R.id.sepia).performClick();
        int sepia = shown(effects);
        // Sepia keeps red over green over blue.
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        effects.findViewById(R.id.gray).performClick();
        int gray = shown(effects);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        effects.findViewById(R.id.negative).performClick();
        // The last tap wins: (200, 40, 60) inverted per channel.
        assertEquals(Color.rgb(55, 215, 195), done(effects).getPixel(10, 10));
    }

    @Test
    public void originalAfterAnEffectGivesThePhotoBack() {
        EffectActivity3 effects = open(R.id.effimg, EffectActivity3.class);
        effects.findViewById(R.id.negative).performClick();
        effects.findViewById(R.id.original).performClick();
        // sameAs compares pixels, so original must give the photo back exactly.
        assertTrue(done(effects).sameAs(photo));
    }
}
