/*
 * Serves as the editor's start screen. The user takes a photo with the camera or picks one from
 * the gallery, and onActivityResult stores the chosen URI in Const.imguri, resets Const.imgsts and
 * opens Crop. When Const.bmp_view holds a bitmap, onCreate shows it in img. Background tiles then
 * decode a drawable into Const.background_view and open ColorsView, and frame tiles fill
 * Const.frames_view and open ColorsView1. Without that bitmap the tiles show a camera/gallery
 * chooser held in the static dialog1, and the Crop, Cut, effect and Erase buttons show a "Please
 * Add Photo." popup. Camera and gallery launches depend on checkPermission, and screens exchange
 * state through the static fields of Const.
 */
package com.QuasaRia.Newyear.photo.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Frame1 extends AppCompatActivity
{
    private LinearLayout effect1,effect2,effect3,effect4,effect5,effect6,effect7,effect8;
    /**
     * The overflow icon. Each tap inflates R.menu.menu into a new PopupMenu anchored to this view,
     * so the field must be bound in onCreate before the listener can run.
     */
    private ImageView moreButton;
    /**
     * Page opened by the item1 entry of the overflow menu through a plain ACTION_VIEW intent, so
     * whichever app handles that web scheme shows it.
     */
    String privacyurl = "https://studio.example/privacypolicy.html";
    /**
     * Frame tiles. In onCreate, tile fN decodes R.drawable.fN into Const.frames_view, so f3 loads
     * drawable f3, and every tile opens ColorsView1.
     */
    private LinearLayout f1, f2, f3, f4, f5, f6, f7, f8, f9, f10;
    /**
     * Request code passed with both the capture intent and the pick intent. onActivityResult never
     * compares requestCode, so getPickImageResultUri tells the two flows apart by the returned
     * intent, not by this value.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * Starts empty. loadMenu assigns it the value returned by getoflineItems, which is this same
     * field, so it keeps holding the list created here.
     */
    private List<Object> moflineItems = new ArrayList<>();
    /**
     * Main scroll container. onCreate only turns on smooth scrolling for it.
     */
    private ScrollView scrollView;
    /**
     * Public static, so it outlives any one instance of this activity and holds the view found by
     * the most recent onCreate. That onCreate makes it visible when Const.bmp_view is already
     * non-null.
     */
    public static LinearLayout campic;
    /**
     * Tool and catalog buttons. cropimg, cutimg, effects3 and eraseimg open the editing screens.
     * morebgs and moreframes both open offbgActivity, with Const.framesval set to 0 or 1 first.
     */
    private LinearLayout cropimg,cutimg, effects3, moreframes, morebgs, textimg, folder, eraseimg;
    /**
     * share writes the current photo to storage and sends it through a chooser.
     */
    private LinearLayout share, morests;
    /**
     * The camera/gallery chooser dialog. It is static and is replaced by a new Dialog on every
     * tile or catalog click made without a photo. oncamera1 and ongallery1 call cancel on it, so
     * they rely on a tile having built it first. That holds because only this dialog's own icons
     * call them.
     */
    private static Dialog dialog1;
    /**
     * Display metrics taken from the activity's resources in onCreate.
     */
    private DisplayMetrics dm;
    /**
     * One request code for every permission request in this class. requestAppPermissions,
     * requestPermission and the requests inside the listeners all pass 112.
     */
    private static final int REQUEST_PERMISSIONS = 112;
    private LinearLayout camera, gallery;

    /**
     * Background tiles. Tile bgN decodes R.drawable.vN into Const.background_view and opens
     * ColorsView, so bg1 uses v1 and bg10 uses v10.
     */
    private LinearLayout bg1, bg2, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10;
    private LinearLayout st1, st2, st3, st4, st5, st6, st7, st8, st9, st10, st11, st12, st13, st14;
    private LinearLayout bgoffline, bgonline, stoffline, stonline;
    private final Boolean enabled = true;
    /**
     * Holds the newstickr built in the latest pass of the loadstickers loop. Each one is also
     * appended to mRecyclerViewItems.
     */
    private newstickr menustck;
    private newitem menuItem;
    public static final int NUMBER_OF_ADS = 12;
    /**
     * Static, so its contents survive across instances of this activity and are seen by every
     * caller of getRecyclerViewItems. loadstickers fills it with newstickr entries.
     */
    public static List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Ten drawable ids, in the same v1 to v10 order that the background tiles use.
     */
    private static int[] mVoolbglist =
            {
                    R.drawable.v1,
                    R.drawable.v2,
                    R.drawable.v3,
                    R.drawable.v4,
                    R.drawable.v5,
                    R.drawable.v6,
                    R.drawable.v7,
                    R.drawable.v8,
                    R.drawable.v9,
                    R.drawable.v10,
            };

    private static int[] mVoolNumlist =
            {
                    76
            };

    private static String[] bglist =
            {
                    "Village",
            };

    /**
     * Sticker labels. loadstickers reads list[i] only for i below mVoolstickerlist.length, which
     * is 3, so only the first three labels are used.
     */
    private static String[] list =
            {
                    "Hair", "Birds", "Love", "Photo Booth", "Smiley", "Women Hair"
            };

    /**
     * Sticker drawables. Its length of 3 sets the loadstickers loop bound. list and mVoolstNumlist
     * must have at least as many entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static int[] mVoolstickerlist =
            {
                    R.drawable.stick01, R.drawable.stick11, R.drawable.stick21
            };

    /**
     * Numbers paired by index with the sticker drawables. loadstickers passes entry i as the last
     * newstickr argument, so with three drawables only 71, 95 and 91 are read.
     */
    private static int[] mVoolstNumlist =
            {
                    71, 95, 91, 92, 93, 94
            };
    /**
     * Main preview image. onCreate shows Const.bmp_view in it when that bitmap exists.
     */
    public static ImageView img;

    /**
     * Reachable only through getRecyclerViewItems1. Nothing in this class adds to it.
     */
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on the first listener assignment.
        setContentView(R.layout.activity_frame1);
        // AsyncTask.execute hands the Runnable to a background executor. The permission request,
        // the garbage collection and the cache wipe therefore run off the main thread, and may
        // still be running while the rest of onCreate binds views.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                requestAppPermissions();
                freeMemory();
                // Clears the internal cache from getCacheDir. The camera output lives under
                // getExternalCacheDir instead, so this wipe leaves the last capture file in place.
                deleteCache(Frame1.this);
            }
        });
        dm = this.getResources().getDisplayMetrics();
        scrollView = findViewById(R.id.mainscroll);
        scrollView.setSmoothScrollingEnabled(true);
        // Keeps whatever visibility the layout gives it until the check further down finds a photo
        // already loaded.
        campic = findViewById(R.id.campic);
        camera = findViewById(R.id.camera);
        gallery = findViewById(R.id.gallery);

        img = findViewById(R.id.mainimg);

        cropimg = findViewById(R.id.cropimg);
        cutimg = findViewById(R.id.cutimg);
        eraseimg = findViewById(R.id.eraseimg);
        morebgs = findViewById(R.id.bgsmore);
        moreframes = findViewById(R.id.fmore);
        share = findViewById(R.id.share);
        effects3 = findViewById(R.id.effimg);

        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        bg4 = findViewById(R.id.bg4);
        bg5 = findViewById(R.id.bg5);
        bg6 = findViewById(R.id.bg6);
        bg7 = findViewById(R.id.bg7);
        bg8 = findViewById(R.id.bg8);
        bg9 = findViewById(R.id.bg9);
        bg10 = findViewById(R.id.bg10);
        f1 = findViewById(R.id.f1);
        f2 = findViewById(R.id.f2);
        f3 = findViewById(R.id.f3);
        f4 = findViewById(R.id.f4);
        f5 = findViewById(R.id.f5);
        f6 = findViewById(R.id.f6);
        f7 = findViewById(R.id.f7);
        f8 = findViewById(R.id.f8);
        f9 = findViewById(R.id.f9);
        f10 = findViewById(R.id.f10);

        // Runs after the views are bound. It only reassigns moflineItems and touches no view.
        loadMenu();

        // Writes the current photo to a fixed name in DCIM/Camera, overwriting any earlier share,
        // then sends that file through the FileProvider. A write failure, including a missing
        // photo, is printed and nothing is sent.
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String path
                        = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/vwepe_image.jpg";
                File imageFile = new File(path);
                try {
                    // createNewFile returns false rather than throwing when the file already
                    // exists. The stream below truncates the file either way, so an earlier share
                    // is simply replaced.
                    imageFile.createNewFile();

                    FileOutputStream out = new FileOutputStream(imageFile);
                    try {
                        // Quality 100 is the top of JPEG's 0 to 100 scale. If Const.bmp_view is
                        // null, this call throws, and the catch below ends the click.
                        Const.bmp_view.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        // Runs even when compress throws, so the file handle is released before
                        // the catch returns.
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // ACTION_SEND with a wildcard image type matches any app that accepts images. The
                // receiver gets both the stream and the text extra.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/*");
                // The text extra is the app's store page, built from getPackageName so it follows
                // the installed package id.
                i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                // getUriForFile needs this authority to match the FileProvider declared for the
                // app, and the file to sit under one of its configured paths. Otherwise it throws
                // IllegalArgumentException.
                i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Frame1.this, "com.QuasaRia.Newyear.photo.editor", imageFile));
                // Lets the receiving app read the content URI. Without this flag the target cannot
                // open the shared file.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // createChooser shows the app list on every share, even when the user has set a
                // default handler for ACTION_SEND.
                startActivity(Intent.createChooser(i, "Share via"));

            }
        });
        moreButton = findViewById(R.id.more);

        // A new PopupMenu is built on every tap, so no menu state carries over between openings.
        moreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(Frame1.this, moreButton, Gravity.CENTER, 0, R.style.PopupMenu);

                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    // Returns true for every item, including ids the switch does not list, which
                    // tells PopupMenu the click was consumed.
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            // Opens privacyurl in whatever app handles that web address.
                            case R.id.item1:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(privacyurl));
                                startActivity(intent);
                                break;

                            // Uri.fromParts builds a mailto URI holding the address from
                            // R.string.mail, so only email apps match ACTION_SENDTO.
                            case R.id.item2:
                                Intent intent1 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", getString(R.string.mail), null));
                                // The subject is FEEDBACK followed by the app name string. The
                                // body starts empty.
                                intent1.putExtra(Intent.EXTRA_SUBJECT, "FEEDBACK " + getString(R.string.app_name));
                                intent1.putExtra(Intent.EXTRA_TEXT, "");
                                startActivity(Intent.createChooser(intent1, "Send email..."));
                                break;

                            // Tries the store app's market: scheme first. The catch falls back to
                            // the web store page when no installed app handles market: links.
                            case R.id.item3:
                                Intent i;

                                i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                // NO_HISTORY keeps the store screen out of the back stack once the
                                // user leaves it. MULTIPLE_TASK with NEW_DOCUMENT opens it as its
                                // own document task rather than on top of this one.
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    // Same package id, opened as a web page, for devices where the
                                    // market: intent found no handler.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                                break;
                        }
                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });


//------------------------Background--------------------//
        bg1.setOnClickListener(new View.OnClickListener() {


            // Background tile for v1. With a photo loaded, it decodes the drawable, sets the Const
            // flags and opens ColorsView with a zoom animation. Without a photo, it builds the
            // camera/gallery chooser so the user can add one first. bg2 to bg10 repeat this body
            // and change only the drawable.
            @Override
            public void onClick(View v) {
                // Const.bmp_view is the loaded photo. Null means nothing has been picked yet, so
                // the tile cannot be applied.
                if (Const.bmp_view != null) {
                    // Empties the internal cache before the new bitmap is decoded. A failure there
                    // is only printed, so the decode goes ahead regardless.
                    deleteCache(Frame1.this);
                    // decodeResource scales the drawable by the density of the resource folder it
                    // came from, so the pixel size can differ between devices.
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v1);

                    // A new Matrix is the identity transform, so createBitmap below neither
                    // scales, rotates nor moves pixels.
                    Matrix matrix = new Matrix();

                    // The source rectangle is the whole bitmap, from (0,0) to its width and
                    // height, so an 800 by 600 decode comes out 800 by 600. The filter flag only
                    // applies when the matrix holds more than a translation.
                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    // Static flags in Const for the next screen. nav and bglock take 0 and 1 on
                    // every tile. bgval marks a background pick, and frame tiles set frval
                    // instead.
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    // Explicit intent to ColorsView. The flags above must already be set when it
                    // starts, because they travel through Const and not through the intent.
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    // makeCustomAnimation exists from API 16, so older devices start the activity
                    // with the default transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // zoom_in animates the entering ColorsView and zoom_out the leaving
                        // Frame1.
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    // Replaces any earlier dialog held in dialog1. A previous one that is still
                    // showing can no longer be reached through the field, so oncamera1 and
                    // ongallery1 cancel only this newest one.
                    dialog1 = new Dialog(Frame1.this);
                    // Window features must be requested before setContentView, so these two calls
                    // cannot swap order.
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the getphoto layout's own shape show
                    // without the default dialog frame.
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    // The DialogAnimation style supplies this window's enter and exit animations.
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    // Looked up on the dialog, not on the activity, because the id camera also
                    // names the camera button in activity_frame1.
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // oncamera1 closes this dialog itself on the path that starts the
                            // capture.
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ongallery1 closes this dialog only when it starts the picker. On the
                            // permission-request paths the dialog stays open.
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }

            }
        });

        // Background tile for v2. Every other step is identical to bg1, so a change to one
        // background tile's flags or target has to be made on all ten.
        bg2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    // Every tile reassigns Const.background_view, so the last tile picked is the
                    // one the next screen receives.
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v2);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    // Without a photo, this builds the same chooser that bg1 builds and stores it
                    // in the shared dialog1.
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Background tile for v3, following bg1 step for step.
        bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v3);

                    Matrix matrix = new Matrix();

                    // Identity copy as on bg1: the output size equals the decoded size.
                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });

                    dialog1.show();
                }
            }
        });

        // Background tile for v4, same flags and target as bg1.
        bg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v4);
                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    // bgval 1 marks a background pick here, as on every other background tile.
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });

                    dialog1.show();
                }
            }
        });

        // Background tile for v5, same flow as bg1.
        bg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v5);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Background tile for v6, same flow as bg1.
        bg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v6);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Background tile for v7, same flow as bg1.
        bg7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v7);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }

                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Background tile for v8, same flow as bg1.
        bg8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v8);

                    Matrix matrix = new Matrix();
                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Background tile for v9, same flow as bg1.
        bg9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v9);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Last background tile, drawable v10, matching the final entry of mVoolbglist.
        bg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.background_view = BitmapFactory.decodeResource(getResources(), R.drawable.v10);

                    Matrix matrix = new Matrix();

                    Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.bgval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });
//-------------Frame------------------//

        f1.setOnClickListener(new View.OnClickListener() {
            // Frame tile for f1. It mirrors the background tiles but fills Const.frames_view, sets
            // Const.frval and opens ColorsView1. Const.background_view is left as it was, so a
            // background chosen earlier stays in Const alongside the frame.
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    // Decodes R.drawable.f1. Each frame tile loads the drawable that shares its
                    // own name.
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f1);

                    Matrix matrix = new Matrix();

                    // Identity copy of the whole frame bitmap, the same as on the background
                    // tiles.
                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    // frval takes the place of bgval. nav and bglock get the same values the
                    // background tiles give them.
                    Const.frval = 1;
                    // Frame picks go to ColorsView1, not ColorsView.
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    // Same chooser dialog as on the background tiles, stored in the shared static
                    // dialog1.
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f2, same flow as f1.
        f2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f2);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f3, same flow as f1.
        f3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f3);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f4, same flow as f1.
        f4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f4);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f5, same flow as f1.
        f5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f5);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f6, same flow as f1.
        f6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f6);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();

                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f7, same flow as f1.
        f7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f7);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();

                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f8, same flow as f1.
        f8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f8);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();

                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Frame tile for f9, same flow as f1.
        f9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f9);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }

            }
        });

        // Last frame tile, drawable f10, same flow as f1.
        f10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    deleteCache(Frame1.this);
                    Const.frames_view = BitmapFactory.decodeResource(getResources(), R.drawable.f10);

                    Matrix matrix = new Matrix();

                    Const.frames_view = Bitmap.createBitmap(Const.frames_view, 0, 0, Const.frames_view.getWidth(), Const.frames_view.getHeight(), matrix, true);
                    Const.nav = 0;
                    Const.bglock = 1;
                    Const.frval = 1;
                    Intent in1 = new Intent(Frame1.this, ColorsView1.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(Frame1.this, R.anim.zoom_in, R.anim.zoom_out);
                        startActivity(in1, options.toBundle());
                    } else {
                        startActivity(in1);
                    }
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();
                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }

            }
        });
        // Opens the full catalog in offbgActivity. Unlike the tiles, it neither clears the cache
        // nor decodes anything. Const.framesval 0 is the only thing that sets it apart from
        // moreframes, which sets 1.
        morebgs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {

                    // Must be set before startActivity, because both catalogs open the same
                    // offbgActivity and the intent carries no extras.
                    Const.framesval = 0;
                    Intent intent = new Intent(Frame1.this, offbgActivity.class);
                    startActivity(intent);
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();

                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Same as morebgs, except Const.framesval is 1.
        moreframes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Const.bmp_view != null) {

                    Const.framesval = 1;
                    Intent intent = new Intent(Frame1.this, offbgActivity.class);
                    startActivity(intent);
                } else {
                    dialog1 = new Dialog(Frame1.this);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setContentView(R.layout.getphoto);
                    dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    ImageView im_camera = dialog1.findViewById(R.id.camera);
                    im_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oncamera1();

                        }
                    });
                    ImageView im_gallery = dialog1.findViewById(R.id.gallery);
                    im_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ongallery1();
                        }
                    });
                    dialog1.show();
                }
            }
        });

        // Without a photo, this shows the small popup with a message, not the camera/gallery
        // chooser the tiles use. The user then adds a photo through the camera or gallery buttons.
        cropimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Const.bmp_view != null) {
                    // Requests a garbage collection and wipes the internal cache before the
                    // editing screen opens.
                    freeMemory();
                    deleteCache(Frame1.this);
                    Intent intent = new Intent(Frame1.this, Crop.class);
                    startActivity(intent);
                } else {
                    // A local final Dialog rather than the shared dialog1. Only its own OK button
                    // needs it, and the anonymous listener can capture a final local.
                    final Dialog dialog = new Dialog(Frame1.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup);
                    TextView text = dialog.findViewById(R.id.textView);
                    // The message is set in code over whatever text the popup layout defines.
                    text.setText("Please Add Photo.");
                    text.setGravity(Gravity.CENTER);
                    // Cancelable, so the back key dismisses it as well as OK.
                    dialog.setCancelable(true);
                    Button okbutton = dialog.findViewById(R.id.button);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same guard, cleanup and popup as cropimg, but opening Cut.
        cutimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Const.bmp_view != null) {
                    freeMemory();
                    deleteCache(Frame1.this);
                    Intent intent = new Intent(Frame1.this, Cut.class);
                    startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(Frame1.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup);
                    TextView text = dialog.findViewById(R.id.textView);
                    text.setText("Please Add Photo.");
                    text.setGravity(Gravity.CENTER);
                    dialog.setCancelable(true);
                    Button okbutton = dialog.findViewById(R.id.button);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }

            }
        });

        // Same guard, cleanup and popup as cropimg, but opening EffectActivity3.
        effects3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                if (Const.bmp_view != null) {
                    freeMemory();
                    deleteCache(Frame1.this);
                    Intent intent = new Intent(Frame1.this, EffectActivity3.class);
                    startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(Frame1.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup);
                    TextView text = dialog.findViewById(R.id.textView);
                    text.setText("Please Add Photo.");
                    text.setGravity(Gravity.CENTER);
                    dialog.setCancelable(true);
                    Button okbutton = dialog.findViewById(R.id.button);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Same guard, cleanup and popup as cropimg, but opening Erase.
        eraseimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Const.bmp_view != null) {
                    freeMemory();
                    deleteCache(Frame1.this);
                    Intent intent = new Intent(Frame1.this, Erase.class);
                    startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(Frame1.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup);
                    TextView text = dialog.findViewById(R.id.textView);
                    text.setText("Please Add Photo.");
                    text.setGravity(Gravity.CENTER);
                    dialog.setCancelable(true);
                    Button okbutton = dialog.findViewById(R.id.button);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }

            }
        });
        // Shows the existing photo when this activity is created while Const.bmp_view still holds
        // one, since the static field outlives any instance.
        if (Const.bmp_view != null) {
            img.setImageBitmap(Const.bmp_view);
            campic.setVisibility(View.VISIBLE);
        }


        // Runtime permission prompts exist from API 23. Below that, this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // checkPermission tests read storage and camera only.
            if (checkPermission())
            {
                Log.d("Permision granted", "permissioon granted");
            } else {
                // Asks for read storage, write storage and camera at once. onCreate keeps running
                // and does not wait for the answer.
                requestPermission();
            }
        }


        // Starts the camera directly when checkPermission passes. Otherwise it only requests
        // permissions, and this tap starts nothing.
        camera.setOnClickListener(new View.OnClickListener() {

            // SuppressLint NewApi silences lint about the API-gated calls inside this method.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (checkPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if(ContextCompat.checkSelfPermission(Frame1.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(Frame1.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(Frame1.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                                    REQUEST_PERMISSIONS);
                        } else {
                            // REQUEST_TAKE_PHOTO is shared with the gallery flow, and the result
                            // comes back to onActivityResult either way.
                            startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                        }

                    }else{

                        // Below API 23, permissions are granted at install, so the capture starts
                        // straight away.
                        startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                    }
                }else{

                    requestPermission();
                }

            }
        });

        // Mirror of the camera button that uses getPickImageIntent. The same request code routes
        // both results to onActivityResult.
        gallery.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (checkPermission()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                        if(ContextCompat.checkSelfPermission(Frame1.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(Frame1.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(Frame1.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                                    REQUEST_PERMISSIONS);
                        } else {
                            // Opens the system picker for images. The chosen item's URI arrives as
                            // the result intent's data.
                            startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                        }

                    }else{

                        startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                    }
                }else{

                    requestPermission();
                }

            }
        });
    }

    /**
     * Called only from the camera icon in dialog1. When checkPermission passes, it cancels dialog1
     * and starts the capture. Otherwise it requests permissions and leaves the dialog showing.
     */
    public void oncamera1() {

        if (checkPermission()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                if (ContextCompat.checkSelfPermission(Frame1.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Frame1.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(Frame1.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            REQUEST_PERMISSIONS);
                } else {
                    // The dialog is cancelled before the camera starts, so it is gone when the
                    // user comes back.
                    dialog1.cancel();
                    startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
                }

            } else {
                dialog1.cancel();
                startActivityForResult(getCaptureImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {

            requestPermission();
        }
    }

    /**
     * Same as oncamera1, but starts the gallery picker.
     */
    public void ongallery1() {

        if (checkPermission()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                if (ContextCompat.checkSelfPermission(Frame1.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Frame1.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(Frame1.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            REQUEST_PERMISSIONS);
                } else {
                    // Closes the chooser first, so only the picker remains in front.
                    dialog1.cancel();
                    startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
                }

            } else {
                dialog1.cancel();

                startActivityForResult(getPickImageIntent(), REQUEST_TAKE_PHOTO);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Called from the background runnable in onCreate. Returns at once below API 21, when both
     * storage permissions are already granted, and when checkPermission fails, because onCreate's
     * requestPermission then asks for storage too and only one request can run at a time.
     * Otherwise it asks for read and write external storage under the camera request's code.
     */
    private void requestAppPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        // && binds tighter than ||, so this reads as (read and write granted) or checkPermission
        // failing. Example: read granted, write denied, camera granted gives false or false, so
        // the request below runs.
        if (hasReadPermissions() && hasWritePermissions() || !checkPermission()) {
            return;
        }

        // Uses REQUEST_PERMISSIONS like every other request here, so results from this call and
        // from requestPermission arrive under the same code.
        ActivityCompat.requestPermissions(this,
                new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                REQUEST_PERMISSIONS);
    }

    /**
     * True only when read external storage is reported as granted.
     */
    private boolean hasReadPermissions() {
        return (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True only when write external storage is reported as granted.
     */
    private boolean hasWritePermissions() {
        return (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * EXTRA_OUTPUT points at the FileProvider URI, so the camera app writes the full image there
     * rather than returning a small thumbnail in the result. When the external cache dir is
     * missing, the extra is null.
     */
    public Intent getCaptureImageIntent() {
        // Determine Uri of camera image to  save.
        Uri outputFileUri = getCaptureImageOutputUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        return intent;
    }

    /**
     * ACTION_PICK over the external images collection. The picked item's content URI comes back as
     * the result intent's data.
     */
    public Intent getPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return intent;
    }


    /**
     * Always builds the same file under the external cache dir. Calling it again after the camera
     * returns therefore yields the same URI the camera wrote to. It returns null when
     * getExternalCacheDir does.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File cacheDir = getExternalCacheDir();
        if (cacheDir != null) {

            // The file name is used exactly as written. FileProvider turns the path into a content
            // URI and throws IllegalArgumentException if the external cache is not among its
            // configured paths.
            outputFileUri = FileProvider.getUriForFile(Frame1.this, "com.QuasaRia.Newyear.photo.editor", new File(cacheDir.getPath(), " img.jpg"));
        }
        return outputFileUri;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {

        // Asks for the pair that checkPermission tests, and for write storage, which
        // requestAppPermissions then leaves to this request. ActivityCompat lets this call
        // compile and run below API 23 as well.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                REQUEST_PERMISSIONS);
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and CAMERA are granted. WRITE_EXTERNAL_STORAGE is
     * not tested, so a denied write still passes.
     */
    private boolean checkPermission() {
        int storageResult = ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        int cameraResult = ContextCompat.checkSelfPermission(Frame1.this, Manifest.permission.CAMERA);


        return storageResult == PackageManager.PERMISSION_GRANTED &&
                cameraResult == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Rebuilds the sticker entries in the static mRecyclerViewItems. The list is cleared only when
     * it already holds at least mVoolstickerlist.length items. From 0 items, one call leaves 3,
     * and a second call clears those 3 and leaves 3 again. A list holding 2 items keeps them and
     * grows to 5.
     */
    private void loadstickers() {
        if (mRecyclerViewItems.size() >= mVoolstickerlist.length) {
            mRecyclerViewItems.clear();
        }

        for (int i = 0; i < mVoolstickerlist.length; i++) {
            // Index i is shared by list, mVoolstickerlist and mVoolstNumlist, so i = 1 pairs the
            // label Birds with stick11 and 95.
            String label = list[i];
            int k = mVoolstickerlist[i];
            int m = mVoolstNumlist[i];
            // Debug log of each drawable id. It has no effect on the list.
            Log.d("contdada " + i, "k:asasas " + k);
            menustck = new newstickr(i, label, k, m);
            mRecyclerViewItems.add(menustck);

        }
    }

    /**
     * Assigns moflineItems the result of its own getter, which leaves the field pointing at the
     * same list.
     */
    private void loadMenu() {
        moflineItems = getoflineItems();
    }

    public List<Object> getoflineItems() {
        return moflineItems;
    }

    /**
     * Returns the static list itself, so callers see and can change the same entries loadstickers
     * fills.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }
    /**
     * Returns the instance list directly, which this class never fills.
     */
    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }

    /**
     * Receives camera and gallery results alike, since both use REQUEST_TAKE_PHOTO and requestCode
     * is not checked. On RESULT_OK it records the photo URI, frees memory and the internal cache,
     * resets Const.imgsts and opens Crop. On cancel nothing happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Calling the base class first keeps its own result handling intact.
        super.onActivityResult(requestCode, resultCode, intent);
        Uri imageuri;
        if (resultCode == RESULT_OK)
        {
            // For a gallery pick the URI comes from the returned intent. For the camera it is
            // rebuilt from the fixed capture path.
            imageuri = getPickImageResultUri(intent);
            Const.imguri = imageuri;
            freeMemory();
            deleteCache(Frame1.this);
            // Set to 0 on each new photo, before Crop starts.
            Const.imgsts = 0;
            Intent i = new Intent(this,Crop.class);
            startActivity(i);
        }
    }

    /**
     * Picks the source of the photo URI. A gallery result with a content URI and no action returns
     * that URI. A null intent, an intent without data, or one whose action is ACTION_IMAGE_CAPTURE
     * returns the fixed capture URI instead.
     */
    public Uri getPickImageResultUri(Intent data) {
        Boolean isCamera;
        // data == null is tested first, so the later getData and getAction calls never run on a
        // null intent. The trailing && groups only the action test.
        isCamera = (data == null || data.getData() == null || data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }




    /**
     * Static nested helper that needs no activity instance. Any Context can be passed to it.
     */
    public static class InternetConnection {
        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            // Casts the connectivity system service to ConnectivityManager.
            final ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo is null when there is no default network, which falls through
            // to false.
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

            if (activeNetwork != null) { // connected to the internet
                // Only Wi-Fi and mobile networks count. Any other active type, such as Ethernet,
                // returns false.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Runs pending finalizers and then requests two collections. These calls are hints the runtime
     * may ignore. onCreate calls this on a background thread, and the tool listeners call it on
     * the main thread.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Removes everything in the internal cache dir and then the dir itself, since deleteDir
     * deletes its argument last. Any exception on the way is printed and swallowed, so callers
     * carry on.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first delete that reports success. For cache/a.txt and cache/sub/b.txt it deletes
     * a.txt, recurses into sub to delete b.txt and then sub, and finally deletes cache, returning
     * true.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // list returns names only, so each child is rebuilt as a File under dir.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that fails. Later siblings and dir itself stay on disk.
                if (!success) {
                    return false;
                }
            }
            // dir is empty by now, which File.delete requires before it removes a directory.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            // A plain file is deleted directly.
            return dir.delete();
        } else {
            // Null, or a path that is neither a file nor a directory, such as one that does not
            // exist, yields false.
            return false;
        }
    }

}
