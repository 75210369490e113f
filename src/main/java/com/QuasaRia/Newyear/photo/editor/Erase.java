/*
 * Works on a mutable copy of the photo, clearing pixels with a round brush that follows the
 * finger, and hands that copy to Crop.done. A touch-down sizes the brush for the current scale and
 * clears a dot. Each move clears a line from the previous point, which every event records.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** Rubs pixels out of the photo: a round brush along the finger's path makes them transparent. */
public class Erase extends AppCompatActivity
{
    /** The brush's width on the screen, in dp. */
    private static final float BRUSH = 24;
    private Bitmap photo;
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // A copy, so rubbing never changes the bitmap in Const.bmp_view before Done.
        photo = Const.bmp_view.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas rub = new Canvas(photo);
        final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets whatever the brush covers to fully transparent instead of painting a colour.
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        brush.setStrokeCap(Paint.Cap.ROUND);

        final ImageView image = findViewById(R.id.image);
        image.setImageBitmap(photo);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float[] p = Crop.toPhoto(image, event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The same width on the screen, however the photo is scaled to fit it.
                    brush.setStrokeWidth(BRUSH * getResources().getDisplayMetrics().density
                            / image.getImageMatrix().mapRadius(1));
                    // With the round cap a single point clears a dot as wide as the brush, so a
                    // tap alone erases.
                    rub.drawPoint(p[0], p[1], brush);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The line joins the last recorded point to this one, so fast moves leave no
                    // gaps.
                    rub.drawLine(lastX, lastY, p[0], p[1], brush);
                }
                lastX = p[0];
                lastY = p[1];
                image.invalidate();
                return true;
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crop.done(Erase.this, photo);
            }
        });
    }
}
