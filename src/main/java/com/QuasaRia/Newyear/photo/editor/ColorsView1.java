/*
 * Reuses ColorsView's scaling, dragging and Done with the frame as base, so the picture takes the
 * frame's size and draw swaps the layer order.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The photo inside the frame in Const.frames_view: the frame is drawn over the photo, which shows
 * through the frame's transparent middle. Dragging and Done work as in ColorsView.
 */
public class ColorsView1 extends ColorsView
{
    @Override
    protected int layout()
    {
        return R.layout.activity_colors1;
    }

    @Override
    protected Bitmap base()
    {
        return Const.frames_view;
    }

    @Override
    protected void draw(Canvas canvas, float x, float y)
    {
        // The photo goes first, so the frame drawn second covers it everywhere except where the
        // frame is transparent.
        canvas.drawBitmap(photo, x, y, null);
        canvas.drawBitmap(Const.frames_view, 0, 0, null);
    }
}
