/*
 * Fills a grid from one of two fixed drawable lists, chosen by Const.framesval, and on a tap
 * decodes the chosen drawable into Const and starts the matching editor. The adapter and the click
 * handler share the same list, so a position means the same drawable in both. Const must be
 * written before startActivity, since the editor reads it in its onCreate; this screen then closes
 * itself.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bundled backgrounds (Const.framesval 0) or frames (1) in a grid. A tap does what the
 * matching tile of the main screen does.
 */
public class offbgActivity extends AppCompatActivity
{
    /**
     * Ten backgrounds; a tap's position picks one, as it does for frames below.
     */
    private static final int[] backgrounds = {
            R.drawable.v1, R.drawable.v2, R.drawable.v3, R.drawable.v4, R.drawable.v5,
            R.drawable.v6, R.drawable.v7, R.drawable.v8, R.drawable.v9, R.drawable.v10};
    private static final int[] frames = {
            R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offbg);
        // Chosen once when the screen opens; the click handler reads Const.framesval again, so
        // both must agree while the screen is open.
        final int[] list = Const.framesval == 0 ? backgrounds : frames;
        // 160 dp per tile, converted to pixels for the layout params.
        final int height = Math.round(160 * getResources().getDisplayMetrics().density);

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.length;
            }

            @Override
            public Object getItem(int position) {
                return list[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled tile is reused and only given a new image; a new one is built with
                // the fixed height.
                ImageView tile = (ImageView) convertView;
                if (tile == null) {
                    tile = new ImageView(offbgActivity.this);
                    tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    // FIT_XY stretches each drawable to fill the tile, whatever its aspect.
                    tile.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                tile.setImageResource(list[position]);
                return tile;
            }
        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Frame1.deleteCache(offbgActivity.this);
                Const.nav = 0;
                Const.bglock = 1;
                Intent editor;
                if (Const.framesval == 0) {
                    // Decoded into Const, where ColorsView reads it as both the base and the
                    // background layer.
                    Const.background_view = BitmapFactory.decodeResource(getResources(), list[position]);
                    Const.bgval = 1;
                    editor = new Intent(offbgActivity.this, ColorsView.class);
                } else {
                    // ColorsView1 reads this as the base and draws it over the photo.
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), list[position]);
                    Const.frval = 1;
                    editor = new Intent(offbgActivity.this, ColorsView1.class);
                }
                // Opens the editor with the zoom animations instead of the default transition.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(offbgActivity.this, R.anim.zoom_in, R.anim.zoom_out);
                startActivity(editor, options.toBundle());
                // The editor's Done goes back to the main screen.
                finish();
            }
        });
    }
}
