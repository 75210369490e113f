/*
 * Drives Frame1 under Robolectric: each test builds it through start, then clicks its views and
 * reads back what the shadows recorded, such as started intents, dialogs, popups and permission
 * requests. Const.bmp_view and FileProvider's root cache are static and outlive a test, so reset
 * clears them before each one. The static helpers next, drag and done take any activity or
 * ImageView, not only Frame1. They follow a started screen, feed it a touch stroke in bitmap
 * coordinates and check that the edited photo reached Frame1.img and Frame1.campic.
 */
package com.QuasaRia.Newyear.photo.editor;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** What the main screen does itself, through Frame1 as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class Frame1Test {

    /**
     * Statics outlive a test under Robolectric: no photo yet, and FileProvider forgets the roots it
     * cached for an earlier test's external cache dir.
     */
    @Before
    public void reset() throws Exception {
        clean();
    }

    /**
     * Reads FileProvider's private static field by reflection, and get(null) works only because
     * the field is static; if the library drops the field, getDeclaredField throws and every test
     * fails in setup.
     */
    static void clean() throws Exception {
        Const.bmp_view = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The activity that `from` started last, created from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow removes the intent it returns, so a second call sees the one started after
        // it; if nothing was started it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup carries the new activity through create, start and resume, so its views exist
        // before the caller touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger put down on the first point and moved through the others, in the bitmap's pixels. */
    static void drag(ImageView view, float... bitmapPoints) {
        // Cloned so the caller's array is not overwritten; mapPoints turns bitmap pixels into view
        // coordinates in place, e.g. under a 2x scale matrix (10,5) becomes (20,10). Points come
        // in x,y pairs, and an odd count runs p[i + 1] past the end.
        float[] p = bitmapPoints.clone();
        view.getImageMatrix().mapPoints(p);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < p.length; i += 2) {
            // Only the first pair is a DOWN; drag(view, 0,0, 10,0, 10,10) sends DOWN, MOVE, MOVE
            // and then the UP below at the mapped (10,10).
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, p[i], p[i + 1], 0));
        }
        // The UP repeats the last point, so a single pair gives a tap: DOWN and UP at the same
        // place.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1], 0));
    }

    /** Done on an editing screen: its result is the photo and the main screen shows it. */
    static Bitmap done(Activity screen) {
        // Frame1.img and Frame1.campic are static, so a Frame1 must have been built earlier in the
        // test for these checks to see its views.
        screen.findViewById(R.id.done).performClick();
        assertTrue(screen.isFinishing());
        // assertSame checks identity: the drawable must hold the very Bitmap in Const.bmp_view,
        // not a copy of it.
        assertSame(Const.bmp_view, ((BitmapDrawable) Frame1.img.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, Frame1.campic.getVisibility());
        return Const.bmp_view;
    }

    static Frame1 start(boolean granted) {
        if (granted) {
            // Granted before the activity is built, so Frame1's checks while it is being created
            // already see them; with false nothing is granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        }
        return Robolectric.buildActivity(Frame1.class).setup().get();
    }

    @Test
    public void startAsksForStorageAndCamera() {
        Frame1 frame = start(false);
        // Only the request code and READ_EXTERNAL_STORAGE are checked; the other requested
        // permissions may vary.
        ShadowActivity.PermissionsRequest request = shadowOf(frame).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(READ_EXTERNAL_STORAGE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesTheJpegAndSendsIt() throws Exception {
        // Native graphics make compress and decode work on real pixels, which the size checks
        // below depend on.
        Frame1 frame = start(true);
        // A width of 30 that differs from the height of 20 makes a rotated or swapped image fail
        // the width checks.
        Const.bmp_view = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Const.bmp_view.eraseColor(Color.RED);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs returns false if the folder already exists, so this also proves that no earlier
        // state leaked into the test.
        assertTrue(camera.mkdirs());

        frame.findViewById(R.id.share).performClick();
        File jpeg = new File(camera, "vwepe_image.jpg");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the header is parsed: decodeFile returns null but fills outMimeType and outWidth.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(30, size.outWidth);

        Intent chooser = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI shows the file was shared through FileProvider rather than as a bare file
        // path.
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the resolver proves the provider maps the URI back to the JPEG just
        // written.
        try (java.io.InputStream in = frame.getContentResolver().openInputStream(stream)) {
            assertEquals(30, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    static void pickMenuItem(Frame1 frame, int position) {
        frame.findViewById(R.id.more).performClick();
        // The shadow keeps the last PopupWindow shown, which is the overflow menu just opened by
        // the click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list);
        // The menu's list is either nested under android.R.id.list or is the content view itself.
        if (items == null) {
            items = (ListView) popup.getContentView();
        }
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
    }

    @Test
    public void menuItemsSendTheirIntents() {
        Frame1 frame = start(true);
        pickMenuItem(frame, 0);
        assertEquals(Uri.parse(frame.privacyurl), shadowOf(frame).getNextStartedActivity().getData());

        pickMenuItem(frame, 1);
        // Item 1 starts a wrapper intent whose EXTRA_INTENT holds the mail intent.
        Intent mail = shadowOf(frame).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The scheme-specific part is the address after mailto:, which must be the app's mail
        // string.
        assertEquals(frame.getString(R.string.mail), mail.getData().getSchemeSpecificPart());

        // No store app: market:// is not handled and the web listing opens instead.
        String web = "http://play.google.com/store/apps/details?id=" + frame.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(frame.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pickMenuItem(frame, 2);
        assertEquals(web, shadowOf(frame).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutPhotoTilesPromptAndToolsWarn() {
        Frame1 frame = start(true);
        frame.findViewById(R.id.bg3).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.camera).performClick();
        assertFalse(prompt.isShowing());
        // Consuming the capture intent here leaves the queue empty, which the assertNull below
        // relies on.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(frame).getNextStartedActivity().getAction());

        frame.findViewById(R.id.effimg).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Please Add Photo.", ((TextView) popup.findViewById(R.id.textView)).getText().toString());
        // No activity was started: a tool without a photo only shows the popup.
        assertNull(shadowOf(frame).getNextStartedActivity());
    }

    @Test
    public void deleteDirRemovesTreesAndFilesOnly() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tree");
        File nested = new File(root, "a/b");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "x.jpg").createNewFile());
        // A directory that holds a file two levels down is deleted as a whole, and true is
        // returned.
        assertTrue(Frame1.deleteDir(root));
        assertFalse(root.exists());

        File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.txt");
        assertTrue(plain.createNewFile());
        assertTrue(Frame1.deleteDir(plain));
        assertFalse(plain.exists());

        // A path that does not exist and a null both give false.
        assertFalse(Frame1.deleteDir(new File(root, "missing")));
        assertFalse(Frame1.deleteDir(null));
    }

    @Test
    public void internetConnectionIsWifiOrMobile() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        boolean[] expected = {true, true, false};
        for (int i = 0; i < types.length; i++) {
            // Subtype 0 and available true; only the type changes, so CONNECTED ethernet giving
            // false shows that the type alone decides.
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(expected[i], Frame1.InternetConnection.checkConnection(RuntimeEnvironment.getApplication()));
        }
        // With no active network the check is false rather than a NullPointerException.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Frame1.InternetConnection.checkConnection(RuntimeEnvironment.getApplication()));
    }
}
