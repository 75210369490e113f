/*
 * Shows the photo through one colour matrix at a time and returns whatever is shown on Done. Every
 * tap builds its matrix afresh, and show filters the untouched photo, so effects never stack: gray
 * after sepia is the gray of the original. shown always holds what the ImageView displays, and
 * that is what Crop.done receives.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** Colour effects: a tap shows the photo with one of them, and Done keeps what is shown. */
public class EffectActivity3 extends AppCompatActivity
{
    private Bitmap photo;
    private Bitmap shown;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        photo = Const.bmp_view;
        image = findViewById(R.id.image);
        // No matrix at first, so shown starts as the photo itself and Done without a tap returns
        // that same bitmap.
        show(null);

        View.OnClickListener effect = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as the identity matrix; each case changes it, and original drops it.
                ColorMatrix matrix = new ColorMatrix();
                switch (v.getId()) {
                    case R.id.original:
                        matrix = null;
                        break;
                    case R.id.gray:
                        // Saturation 0 makes red, green and blue equal, leaving only the
                        // brightness.
                        matrix.setSaturation(0);
                        break;
                    case R.id.sepia:
                        matrix.setSaturation(0);
                        ColorMatrix tint = new ColorMatrix();
                        // After desaturating, green and blue are scaled down, so a gray level L
                        // becomes (L, 0.89 L, 0.71 L). For example 100 gives (100, 89, 71), with
                        // red over green over blue.
                        tint.setScale(1f, 0.89f, 0.71f, 1f);
                        matrix.postConcat(tint);
                        break;
                    case R.id.negative:
                        // Each colour channel becomes 255 minus itself and alpha stays, so (200,
                        // 40, 60) turns into (55, 215, 195).
                        matrix.set(new float[]{
                                -1, 0, 0, 0, 255,
                                0, -1, 0, 0, 255,
                                0, 0, -1, 0, 255,
                                0, 0, 0, 1, 0});
                        break;
                }
                show(matrix);
            }
        };
        findViewById(R.id.original).setOnClickListener(effect);
        findViewById(R.id.gray).setOnClickListener(effect);
        findViewById(R.id.sepia).setOnClickListener(effect);
        findViewById(R.id.negative).setOnClickListener(effect);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crop.done(EffectActivity3.this, shown);
            }
        });
    }

    /** Shows the photo through the colour matrix, or as it is when there is none. */
    private void show(ColorMatrix matrix)
    {
        // With no matrix the photo itself is shown, not a copy, so original after an effect gives
        // back exactly the starting bitmap.
        shown = photo;
        if (matrix != null) {
            // A new bitmap each time, drawn from the original photo with the filter on the paint.
            shown = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(shown).drawBitmap(photo, 0, 0, paint);
        }
        image.setImageBitmap(shown);
    }
}
