/*
 * Static fields shared by all screens: a screen must write what the next one reads before starting
 * it, and values stay until overwritten, for every later screen.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The state that travels between screens: no intent carries extras, so a screen reads the fields
 * that the previous one wrote before startActivity.
 */
public class Const
{
    /** The photo being edited. Every editing screen's Done writes its result here. */
    public static Bitmap bmp_view;
    /** The background chosen from a tile, drawn under the photo by ColorsView. */
    public static Bitmap background_view;
    /** The frame chosen from a tile, drawn over the photo by ColorsView1. */
    public static Bitmap frames_view;
    /** The camera or gallery photo that Crop loads when imgsts is 0. */
    public static Uri imguri;
    /**
     * Set by offbgActivity on a tap: nav to 0, bglock to 1, and bgval or frval to 1 according to
     * the list shown.
     */
    public static int nav, bglock, bgval, frval;
    /** 0: offbgActivity lists backgrounds, 1: frames. */
    public static int framesval;
    /** 0: Crop loads imguri; otherwise it works on bmp_view. */
    public static int imgsts;
}
