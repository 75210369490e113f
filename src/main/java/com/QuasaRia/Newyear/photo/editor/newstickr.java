/*
 * Holds one sticker's position, name, drawable resource id and number, all fixed when it is built.
 */
package com.QuasaRia.Newyear.photo.editor;

/** One sticker of the list: its position, label, drawable and number. */
public class newstickr
{
    private final int position;
    private final String name;
    private final int image;
    private final int number;

    public newstickr(int position, String name, int image, int number)
    {
        this.position = position;
        this.name = name;
        this.image = image;
        this.number = number;
    }
}
