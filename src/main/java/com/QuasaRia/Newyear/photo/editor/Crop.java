/*
 * Loads or takes the photo, shows it with a yellow rectangle on the ImageView's overlay, and lets
 * the finger reshape that rectangle by one corner. The rectangle lives in photo pixels, and
 * showRect maps it to view coordinates through the image matrix whenever it changes or the view is
 * laid out. Done cuts the covered pixels into a new bitmap and hands it to done, the shared ending
 * that the other editing screens also call. toPhoto is the shared mapping from touches to bitmap
 * pixels.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

/**
 * Crops the photo: a new one from Const.imguri when Const.imgsts is 0, else Const.bmp_view. A drag
 * moves the corner of the crop rectangle nearest to the finger; Done keeps what it covers.
 */
public class Crop extends AppCompatActivity
{
    private Bitmap photo;
    private ImageView image;
    /** The crop rectangle, in the photo's own pixels; at first the whole photo. */
    private final RectF rect = new RectF();
    /** The corner that stays put while the finger moves the opposite one. */
    private float anchorX, anchorY;
    private final ShapeDrawable outline = new ShapeDrawable(new RectShape());

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        if (Const.imgsts == 0) {
            // A failed open is only logged; the null photo below then closes the screen and leaves
            // Const.bmp_view as it was.
            try (InputStream in = getContentResolver().openInputStream(Const.imguri)) {
                photo = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (photo == null) {
                finish();
                return;
            }
            // From now on the crop button works on the photo in Const.bmp_view.
            Const.imgsts = 1;
        } else {
            photo = Const.bmp_view;
        }
        // The rectangle starts as the whole photo, so Done without a drag keeps all of it.
        rect.set(0, 0, photo.getWidth(), photo.getHeight());

        image = findViewById(R.id.image);
        image.setImageBitmap(photo);
        outline.getPaint().setStyle(Paint.Style.STROKE);
        // 3 dp, so the line looks equally thick on any screen.
        outline.getPaint().setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        outline.getPaint().setColor(Color.YELLOW);
        image.getOverlay().add(outline);
        // The image matrix is only right once the view has its size, so the outline is placed
        // again after each layout.
        image.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                showRect();
            }
        });

        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float[] p = toPhoto(image, event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The corner nearest the finger becomes the moving one, and the opposite
                    // corner becomes the anchor. On a rectangle from 0 to 200, a touch at 190
                    // compares 190 with 10 and anchors the left edge, so the right edge follows
                    // the finger; a touch at 0 anchors the right edge at 200.
                    anchorX = p[0] - rect.left < rect.right - p[0] ? rect.right : rect.left;
                    anchorY = p[1] - rect.top < rect.bottom - p[1] ? rect.bottom : rect.top;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Clamped to the photo, so the rectangle never reaches outside the bitmap that
                    // Done cuts from.
                    float x = Math.max(0, Math.min(photo.getWidth(), p[0]));
                    float y = Math.max(0, Math.min(photo.getHeight(), p[1]));
                    // Min and max let the finger cross the anchor. Moving from anchor (0, 0) to
                    // (60, 40) gives 0..60 by 0..40, and going past the anchor just swaps which
                    // edge is which.
                    rect.set(Math.min(anchorX, x), Math.min(anchorY, y), Math.max(anchorX, x), Math.max(anchorY, y));
                    showRect();
                }
                return true;
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect crop = new Rect();
                rect.round(crop);
                // Bitmap.createBitmap throws on a zero width or height, so a rectangle dragged
                // flat leaves the screen open instead.
                if (!crop.isEmpty()) {
                    done(Crop.this, Bitmap.createBitmap(photo, crop.left, crop.top, crop.width(), crop.height()));
                }
            }
        });
    }

    private void showRect()
    {
        RectF shown = new RectF();
        // Maps the rectangle from photo pixels to the view's coordinates, where the overlay draws.
        image.getImageMatrix().mapRect(shown, rect);
        Rect bounds = new Rect();
        shown.round(bounds);
        outline.setBounds(bounds);
        image.invalidate();
    }

    /** Where a touch on an ImageView falls on the bitmap that it shows, in the bitmap's pixels. */
    static float[] toPhoto(ImageView view, MotionEvent event)
    {
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        // The inverse of the matrix that draws the bitmap takes a view point back to bitmap
        // pixels; the result can lie outside the bitmap when the touch is beside it.
        view.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        return point;
    }

    /**
     * How every editing screen ends: its result becomes the photo, the main screen shows it, and
     * the screen closes.
     */
    static void done(Activity screen, Bitmap result)
    {
        // Written before the screen closes, so whatever opens next reads the new photo; Frame1.img
        // and Frame1.campic must already be set, since both are used without a check.
        Const.bmp_view = result;
        Frame1.img.setImageBitmap(result);
        Frame1.campic.setVisibility(View.VISIBLE);
        screen.finish();
    }
}
