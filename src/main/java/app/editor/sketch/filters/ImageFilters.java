/*
 * Filters built on the pixel helpers in SketchFilters. Rotate and flip go through a Matrix; blend
 * mixes channels pixel by pixel; brightness and contrast use a lookup table. There is also seeded
 * pencil grain and colouring of a gray sketch with the photo's colours. Pixel filters read the
 * input with pixelsOf, change the int array and wrap it with bitmapOf. The default sketch chains
 * createSketch and colorize, and applyFilter reuses blend to mix an original with its filtered
 * copy.
 */
package app.editor.sketch.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Random;

import app.editor.sketch.model.ColorPixel;

import static app.editor.sketch.filters.SketchFilters.applyLut;
import static app.editor.sketch.filters.SketchFilters.argb;
import static app.editor.sketch.filters.SketchFilters.bitmapOf;
import static app.editor.sketch.filters.SketchFilters.clamp;
import static app.editor.sketch.filters.SketchFilters.luma;
import static app.editor.sketch.filters.SketchFilters.pixelsOf;

/**
 * Geometry, colour and mixing filters. Every filter returns a new bitmap and
 * leaves its input untouched.
 */
public class ImageFilters {

    /**
     * Rotates clockwise by the given degrees (90 right, -90 left); quarter turns swap width and
     * height.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return transform(bitmap, matrix);
    }

    /**
     * Mirrors the picture: mode 1 left-right, mode 2 top-bottom.
     */
    public static Bitmap flip(Bitmap bitmap, int mode) {
        Matrix matrix = new Matrix();
        // Any other mode scales by (1, 1), so the picture comes back unflipped.
        matrix.preScale(mode == 1 ? -1 : 1, mode == 2 ? -1 : 1);
        return transform(bitmap, matrix);
    }

    private static Bitmap transform(Bitmap bitmap, Matrix matrix) {
        // The last argument asks for filtered sampling. createBitmap sizes the result to the
        // transformed bounds, which is how a quarter turn makes a 400 by 300 picture 300 by 400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Default sketch that keeps the photo's colours: a level-50 sketch multiplied over the photo.
     */
    public static Bitmap applyDefaultSketch(Context context, Bitmap bitmap) {
        // Level 50 gives gamma 2, and radius 3 gives a 7-pixel box. colorize lines up the photo's
        // colours with the sketch pixel by pixel, which works because createSketch keeps the size.
        return colorize(extractPixels(bitmap), SketchFilters.createSketch(context, bitmap, 50, 3));
    }

    /**
     * Per-pixel mix of all four channels of two same-sized bitmaps; amount (0..1) is the share of
     * top.
     */
    public static Bitmap blend(Context context, Bitmap base, Bitmap top, float amount) {
        int w = base.getWidth(), h = base.getHeight();
        // The size is taken from base, and b is indexed with base's pixel count, so top must have
        // at least that many pixels.
        int[] a = pixelsOf(base), b = pixelsOf(top);
        for (int i = 0; i < a.length; i++) {
            int out = 0;
            // Shifts 0, 8, 16 and 24 visit blue, green, red and alpha, and >>> stops alpha from
            // sign-extending. For example, ca 100, cb 200 and amount 0.25 give 100 + 100 * 0.25 =
            // 125.
            for (int shift = 0; shift < 32; shift += 8) {
                int ca = (a[i] >>> shift) & 0xFF, cb = (b[i] >>> shift) & 0xFF;
                // With amount in 0..1 each result stays within 0..255, so the OR cannot spill into
                // the next channel.
                out |= Math.round(ca + (cb - ca) * amount) << shift;
            }
            a[i] = out;
        }
        return bitmapOf(a, w, h);
    }

    /**
     * Each channel becomes f * (v - 128) + 128 + brightness, clamped, with the contrast factor
     * f = 259 (c + 255) / (255 (259 - c)); alpha is kept.
     */
    public static Bitmap adjustBrightnessContrast(Context context, Bitmap bitmap, int brightness, int contrast) {
        // Contrast 0 gives f = 1, which leaves only the brightness shift. Contrast 128 gives f of
        // about 2.97, so a value of 200 maps to about 342 and is clamped to 255.
        double f = 259.0 * (contrast + 255) / (255.0 * (259 - contrast));
        // The table works out every channel value once, so each pixel costs only three lookups.
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++)
            lut[v] = clamp((int) Math.round(f * (v - 128) + 128 + brightness));
        return applyLut(bitmap, lut);
    }

    /**
     * Pencil grain from a fixed seed: random diagonal streaks plus fine noise lift each channel
     * up to 30 % towards white, so dark areas show paper grain and white stays white.
     */
    public static Bitmap applyPencilTexture(Context context, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The fixed seed gives the same grain for the same size on every run. The per-pixel noise
        // draws follow the streak draws, so changing the streak count shifts the noise too.
        Random random = new Random(20240611L);
        // Holds one value per diagonal: x - y + h runs from 1 to w + h - 1, which fits within the
        // w + h entries.
        float[] streaks = new float[w + h];
        for (int i = 0; i < streaks.length; i++)
            streaks[i] = random.nextFloat();
        int[] px = pixelsOf(bitmap);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels on the same diagonal share a streak value, and lift is at most 0.3. For
                // example, r 0 with a lift of 0.2 becomes 51, while 255 stays 255.
                float lift = 0.3f * (0.6f * streaks[x - y + h] + 0.4f * random.nextFloat());
                int c = px[y * w + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                px[y * w + x] = argb(c >>> 24, r + (int) ((255 - r) * lift),
                        g + (int) ((255 - g) * lift), b + (int) ((255 - b) * lift));
            }
        }
        return bitmapOf(px, w, h);
    }

    /**
     * The photo's colours, one entry per pixel in row-major order.
     */
    public static ColorPixel[] extractPixels(Bitmap bitmap) {
        int[] px = pixelsOf(bitmap);
        ColorPixel[] out = new ColorPixel[px.length];
        for (int i = 0; i < px.length; i++)
            out[i] = new ColorPixel((px[i] >> 16) & 0xFF, (px[i] >> 8) & 0xFF, px[i] & 0xFF);
        return out;
    }

    /**
     * Colours the sketch: each photo colour is multiplied by the sketch's gray / 255, so white
     * paper shows the photo's colour and lines stay dark; alpha comes from the sketch.
     */
    public static Bitmap colorize(ColorPixel[] pixels, Bitmap sketch) {
        int[] px = pixelsOf(sketch);
        for (int i = 0; i < px.length; i++) {
            int l = luma(px[i]);
            // pixels must hold an entry for every sketch pixel in the same row-major order, which
            // extractPixels gives for a bitmap of the sketch's size.
            ColorPixel p = pixels[i];
            // For example, photo red 200 under sketch gray 128 gives 200 * 128 / 255 = 100.
            px[i] = argb(px[i] >>> 24, p.red * l / 255, p.green * l / 255, p.blue * l / 255);
        }
        return bitmapOf(px, sketch.getWidth(), sketch.getHeight());
    }

    /**
     * Strength bar: fraction 1 shows current, 0 the original, values between mix the two.
     */
    public static Bitmap applyFilter(Context context, Bitmap original, Bitmap current, float fraction) {
        // A fraction of 0.5 gives the channel-by-channel midpoint of the two.
        return blend(context, original, current, fraction);
    }
}
