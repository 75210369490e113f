/*
 * Composes the edited photo onto a picture the size of base(), lets a drag slide the photo around,
 * and on Done passes the picture to Crop.done. onCreate scales the photo once, centres it and
 * paints the first picture. Each move then shifts x and y and repaints through redraw, which
 * clears the picture before draw lays the layers. Subclasses choose the layout, the base bitmap
 * and the layer order by overriding layout, base and draw, and share the rest.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The photo over the background in Const.background_view, moved by dragging; Done makes the
 * picture shown the new photo.
 */
public class ColorsView extends AppCompatActivity
{
    /** The photo, scaled down where needed to fit inside the picture. */
    protected Bitmap photo;
    /**
     * The bitmap the ImageView shows and Done hands on; it is repainted in place through canvas,
     * so the view needs only an invalidate.
     */
    private Bitmap picture;
    private Canvas canvas;
    /** Where the photo's top left corner stands, in the picture's pixels. */
    private float x, y;
    /**
     * The finger's previous point in picture pixels, taken from the last event of any kind, so a
     * drag moves the photo by the distance since then.
     */
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        Bitmap base = base();
        picture = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(picture);
        // Shrinks the photo only when it is larger than the picture in some direction, keeping its
        // aspect. A 960 x 640 photo on a 480 x 640 base gives min(0.5, 1) = 0.5, so 480 x 320,
        // while a 100 x 80 photo gives min(1, 4.8) = 1 and stays as it is.
        float scale = Math.min(1f, Math.min((float) base.getWidth() / Const.bmp_view.getWidth(),
                (float) base.getHeight() / Const.bmp_view.getHeight()));
        photo = Bitmap.createScaledBitmap(Const.bmp_view, Math.round(Const.bmp_view.getWidth() * scale),
                Math.round(Const.bmp_view.getHeight() * scale), true);
        // Centres the photo: 100 x 80 on 480 x 640 starts at (190, 280).
        x = (base.getWidth() - photo.getWidth()) / 2f;
        y = (base.getHeight() - photo.getHeight()) / 2f;
        redraw();

        final ImageView image = findViewById(R.id.image);
        image.setImageBitmap(picture);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float[] p = Crop.toPhoto(image, event);
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    x += p[0] - lastX;
                    y += p[1] - lastY;
                    redraw();
                    image.invalidate();
                }
                // Recorded on every event, including ACTION_DOWN, so the first move measures from
                // where the finger landed rather than from where the previous drag ended.
                lastX = p[0];
                lastY = p[1];
                return true;
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crop.done(ColorsView.this, picture);
            }
        });
    }

    private void redraw()
    {
        // Clears to transparent first, so the photo's old place shows nothing instead of a trail;
        // in ColorsView1 the frame's transparent middle would otherwise reveal older copies of the
        // photo.
        picture.eraseColor(0);
        draw(canvas, x, y);
    }

    protected int layout()
    {
        return R.layout.activity_colors;
    }

    /** The bitmap that gives the picture its size. */
    protected Bitmap base()
    {
        return Const.background_view;
    }

    /** Draws the picture with the photo at (x, y): here over the background. */
    protected void draw(Canvas canvas, float x, float y)
    {
        canvas.drawBitmap(Const.background_view, 0, 0, null);
        canvas.drawBitmap(photo, x, y, null);
    }
}
