/*
 * Draws the traced outline onto a copy of the photo for display, while the Path keeps the same
 * outline in photo pixels for Done. Each touch-down starts over by repainting the copy from the
 * untouched photo. Done fills a blank bitmap of the photo's size through the outline as a clip and
 * passes it to Crop.done.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Cuts a part out of the photo: the finger traces an outline, and Done keeps what lies inside it
 * and makes the rest transparent.
 */
public class Cut extends AppCompatActivity
{
    private Bitmap photo;
    /** The photo with the outline drawn on it, as shown. */
    private Bitmap shown;
    /** The traced outline, in the photo's own pixels. */
    private final Path outline = new Path();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
        photo = Const.bmp_view;
        // A mutable copy, so the yellow line never reaches the photo that Done cuts from.
        shown = photo.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas trace = new Canvas(shown);
        final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(Color.YELLOW);
        // About a 150th of the photo's width and never under 2 pixels: a 200-wide photo gets 2, a
        // 1500-wide one gets 10.
        line.setStrokeWidth(Math.max(2, photo.getWidth() / 150f));

        final ImageView image = findViewById(R.id.image);
        image.setImageBitmap(shown);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float[] p = Crop.toPhoto(image, event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A new outline replaces the last one.
                    outline.reset();
                    outline.moveTo(p[0], p[1]);
                    // Repaints the copy from the photo, which wipes the previous outline's line.
                    shown.eraseColor(Color.TRANSPARENT);
                    trace.drawBitmap(photo, 0, 0, null);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    outline.lineTo(p[0], p[1]);
                    // The whole path is stroked again on each move, over what is already there.
                    trace.drawPath(outline, line);
                }
                image.invalidate();
                return true;
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cut = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cut);
                // Clipping fills the path as if it were closed, so an outline that stops short of
                // its start still encloses the area. Everything outside stays transparent, and
                // with no outline traced the whole result is transparent.
                canvas.clipPath(outline);
                canvas.drawBitmap(photo, 0, 0, null);
                Crop.done(Cut.this, cut);
            }
        });
    }
}
