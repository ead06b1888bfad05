/*
 * Static bitmap helpers for scaling to a target width with the aspect ratio kept, cropping a
 * centered square before scaling, and writing a bitmap to a folder on external storage. In
 * saveBitmap, isTransparent picks the format, so the file extension, compression format and
 * scanned MIME type all follow the alpha of the top-left pixel. cropToSquareAndScale passes its
 * square crop to scaleBitmap, so its output is newWidth by newWidth.
 */
package app.editor.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param newWidth  新图的宽
     * @return new Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        // Multiplies before dividing so integer math keeps the ratio, e.g. 800x600 scaled to width
        // 400 gives 600*400/800 = 300; an origin of width zero throws ArithmeticException.
        int newHeight = origin.getHeight() * newWidth / origin.getWidth();
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
    }

    /**
     * Same as the four-argument version, with the media scan turned on.
     */
    public static File saveBitmap(Context context, Bitmap bmp, String folderName) {
        return saveBitmap(context, bmp, folderName, true);
    }

    /**
     * As above; the scan that shows the file to gallery apps runs only when scan is true.
     */
    public static File saveBitmap(Context context, Bitmap bmp, String folderName, boolean scan) {
        try {
            // Only pixel (0,0) is checked, so a bitmap that is opaque there is saved as JPEG even
            // if it has transparent areas elsewhere.
            boolean isTransparent = isTransparent(bmp);
            String ext = isTransparent ? ".png" : ".jpg";
            // A null, empty or all-blank folder name falls back to the fixed default folder; any
            // other name is used with surrounding spaces trimmed.
            if (folderName == null || folderName.trim().length() == 0) {
                folderName = "DS_Photo_Editor";
            } else {
                folderName = folderName.trim();
            }
            // The name comes from the millisecond clock, so two saves in the same millisecond with
            // the same extension write to the same file.
            String fileName = "photo_editor_ds_" + System.currentTimeMillis() + ext;
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File folder = new File(path, folderName);
            // mkdir creates only the last folder level and its result is ignored; if the folder is
            // missing, opening the stream throws FileNotFoundException and the method returns
            // null.
            folder.mkdir();
            File file = new File(folder, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(isTransparent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // With scan false the file is returned before any MediaScannerConnection call.
            if (!scan) {
                return file;
            } else if (isTransparent) {
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
            } else {
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            }
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isTransparent(Bitmap bmp) {
        return Color.alpha(bmp.getPixel(0, 0)) == 0;
    }

    /**
     * Crops the centered square whose side is the shorter dimension. For 1000x600 the side is 600
     * and the x offset is (1000-600)/2 = 200; a square input takes the else branch with offset 0
     * and keeps the whole image.
     */
    public static Bitmap cropToSquareAndScale(Bitmap origin, int newWidth) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        if (width > height) {
            origin = Bitmap.createBitmap(origin, (width - height) / 2, 0, height, height);
        } else {
            origin = Bitmap.createBitmap(origin, 0, (height - width) / 2, width, width);
        }
        return scaleBitmap(origin, newWidth);
    }
}
