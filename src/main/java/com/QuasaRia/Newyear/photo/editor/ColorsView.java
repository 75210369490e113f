package com.QuasaRia.Newyear.photo.editor;

import androidx.appcompat.app.AppCompatActivity;

public class ColorsView extends AppCompatActivity
{
}
