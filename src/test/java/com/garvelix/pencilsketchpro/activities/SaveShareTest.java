/*
 * Checks saving and sharing from the canvas and image editing screens against the storage folder
 * named by R.string.folder_name. A save must add exactly one decodable file of the drawn width,
 * hand its path to the media scanner and show the save toast. A share must offer a file in that
 * folder through an ACTION_SEND chooser, with no scan and no toast. Leaving the screen deletes the
 * shared copy while saved files stay. When a plain file blocks the folder path, nothing is
 * written, toasted, scanned or started, and the screen can still close.
 */
package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import app.editor.common.files.ImageFileSaver;

import com.garvelix.pencilsketchpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    private File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.folder_name));
        assertFalse(folder.exists()); // each test starts with empty storage
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // An 8x6 red picture, so a save from the editing screen must produce a file 8 pixels wide.
        ImageEditingActivity.originalBitmap = picture;
    }

    @After
    public void tearDown() {
        // The static outlives one test, so it is cleared to keep a picture from leaking into the
        // next.
        ImageEditingActivity.originalBitmap = null;
    }

    private Set<File> files() {
        File[] list = folder.listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and that counts
        // as no files.
        return list == null ? new HashSet<>() : new HashSet<>(Arrays.asList(list));
    }

    /** Runs a save; returns its one new file, checked as scanned and toasted. */
    private File save(Runnable action, int width) throws Exception {
        Thread.sleep(2); // file names carry the wall-clock millisecond
        Set<File> before = files();
        int toasts = ShadowToast.shownToastCount();
        action.run();
        Set<File> added = files();
        // The set difference isolates the one file this action created, whatever was already in
        // the folder.
        added.removeAll(before);
        assertEquals(1, added.size());
        File file = added.iterator().next();
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The file must decode as an image of the expected width, not merely exist.
        assertEquals(width, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        // ShadowMediaScannerConnection records every path passed to scanFile, so membership shows
        // the save was announced to the media store.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_message),
                ShadowToast.getTextOfLatestToast());
        return file;
    }

    /** Runs a share and returns the file offered in the chooser. */
    private File share(Activity activity, Runnable action) throws Exception {
        // Same pause as in save, so a share cannot reuse the name of a file written in the same
        // millisecond.
        Thread.sleep(2);
        int toasts = ShadowToast.shownToastCount();
        action.run();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the offered file
        // comes from its EXTRA_STREAM uri, read as a plain path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(stream.getPath());
        assertEquals(folder, file.getParentFile());
        assertTrue(file.isFile());
        // A shared copy is neither scanned nor toasted: its path is absent from the scanned paths
        // and the toast count is unchanged.
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals(toasts, ShadowToast.shownToastCount());
        return file;
    }

    @Test
    public void saveKeepsAnnouncedPictureWhileBackDeletesSharedCopy() throws Exception {
        CanvasActivity canvas = Robolectric.buildActivity(CanvasActivity.class).setup().get();
        // The canvas save must match the drawing view's width, whatever size the layout gave it.
        File saved = save(() -> shadowOf(canvas).clickMenuItem(R.id.action_canvas_save),
                canvas.drawingView.getWidth());
        File shared = share(canvas, () -> shadowOf(canvas).clickMenuItem(R.id.action_canvas_share));
        // Back removes only the shared copy. The canvas's saved file must also survive the editing
        // screen's back button further down.
        canvas.onBackPressed();
        assertFalse(shared.exists());
        assertTrue(saved.isFile());

        ImageEditingActivity editing = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        File savedEdit = save(() -> editing.findViewById(R.id.buttonSave).performClick(), 8);
        File sharedEdit = share(editing, () -> editing.findViewById(R.id.buttonShare).performClick());
        editing.findViewById(R.id.backButton).performClick();
        assertFalse(sharedEdit.exists());
        assertTrue(savedEdit.isFile());
        assertTrue(saved.isFile());
    }

    @Test
    public void unwritableFolderSavesNothing() throws Exception {
        assertTrue(folder.getParentFile().isDirectory() || folder.getParentFile().mkdirs());
        // A regular file now sits where the folder should be, so the folder can't be created and
        // every write into it fails.
        assertTrue(folder.createNewFile());

        CanvasActivity canvas = Robolectric.buildActivity(CanvasActivity.class).setup().get();
        // Called directly, the saver returns null when it cannot write into the folder.
        assertNull(ImageFileSaver.saveImage(canvas, canvas.drawingView.getBitmap(),
                canvas.getString(R.string.folder_name), true));
        shadowOf(canvas).clickMenuItem(R.id.action_canvas_save);
        shadowOf(canvas).clickMenuItem(R.id.action_canvas_share);
        assertNull(shadowOf(canvas).getNextStartedActivity());

        ImageEditingActivity editing = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        editing.findViewById(R.id.buttonSave).performClick();
        editing.findViewById(R.id.buttonShare).performClick();
        assertNull(shadowOf(editing).getNextStartedActivity());

        // Zero toasts means the failed saves show neither the save message nor any error message.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // The blocking file is left exactly as it was.
        assertTrue(folder.isFile());
        canvas.onBackPressed();
        assertTrue(canvas.isFinishing());
    }
}
