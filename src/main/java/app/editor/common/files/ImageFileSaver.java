/*
 * Writes bitmaps to a folder under external storage through BitmapUtils.saveBitmap. For sharing it
 * first saves a working copy, then starts a send chooser that points at the saved file.
 */
package app.editor.common.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.editor.imageutil.BitmapUtils;

import com.garvelix.pencilsketchpro.R;

import java.io.File;

public class ImageFileSaver {
    /**
     * Writes the bitmap into folderName under external storage. A picture the user keeps
     * (announce true) is shown to gallery apps; a working copy (false) is not.
     *
     * @return the written file, or null if it could not be written
     */
    public static File saveImage(Context context, Bitmap bitmap, String folderName, boolean announce) {
        return BitmapUtils.saveBitmap(context, bitmap, folderName, announce);
    }

    /**
     * Saves the bitmap as a working copy and offers it to other apps through a share chooser.
     *
     * @return the copy, which the caller deletes when leaving, or null if it could not be saved
     */
    public static File shareImage(Activity activity, Bitmap bitmap) {
        // Uses the folder named in the string resources. A null result from the save ends the
        // method here, before any intent is built.
        File file = saveImage(activity, bitmap, activity.getString(R.string.folder_name), false);
        if (file == null) return null;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        return file;
    }
}
