package com.QuasaRia.Newyear.photo.editor;

/** An item of the main screen's menu list. */
public class newitem
{
}
