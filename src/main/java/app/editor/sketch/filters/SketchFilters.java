/*
 * Gray sketch filters that follow one pattern: read ARGB ints with pixelsOf, work on a luma plane
 * from lumaOf or on the channels directly, then write back through grayBitmap, applyLut or
 * bitmapOf. createSketch combines luma, box blur and a gamma table. detectDoodleEdges produces the
 * edge map that finishDoodle turns into lines. The package-private helpers below are the shared
 * pixel toolkit that ImageFilters and ShadingFilters import.
 */
package app.editor.sketch.filters;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Gray sketch filters. Every filter returns a new mutable ARGB_8888 bitmap of the input's size,
 * keeps each pixel's alpha and leaves the input untouched. Also holds the pixel helpers shared
 * by the other filter classes.
 */
public class SketchFilters {

    /**
     * Luminance gray (0.299 R + 0.587 G + 0.114 B).
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int[] px = pixelsOf(bitmap);
        return grayBitmap(px, lumaOf(px), bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Pencil sketch: the gray picture colour-dodged with its blurred negative (box blur of the
     * given radius), then darkened by a gamma of 1 + level / 50, so level 100 gives the darkest
     * strokes and 30 the lightest. The result is gray.
     */
    public static Bitmap createSketch(Context context, Bitmap bitmap, int level, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixelsOf(bitmap);
        int[] gray = lumaOf(px);
        int[] inverted = new int[gray.length];
        for (int i = 0; i < gray.length; i++)
            inverted[i] = 255 - gray[i];
        int[] blurred = boxBlur(inverted, w, h, radius);
        // Level 50 gives gamma 2.0, 100 gives 3.0 and 30 gives 1.6. Dividing by 50.0 keeps the
        // fraction of an int level.
        int[] lut = gammaLut(1 + level / 50.0);
        int[] out = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            int b = blurred[i];
            // In flat areas b is close to 255 - gray, so they turn white; for example gray 100
            // with b 155 gives 255. A dark pixel next to lighter ones keeps its tone: gray 50 with
            // b 100 gives 82. At b 255 the division would be by zero, hence the guard.
            int dodge = b >= 255 ? 255 : Math.min(255, gray[i] * 255 / (255 - b));
            out[i] = lut[dodge];
        }
        return grayBitmap(px, out, w, h);
    }

    /**
     * Diagonal pencil strokes: the darkness averaged along a 9-pixel diagonal is multiplied over
     * the picture (up to 60 % darker), so lines get slanted stroke tails while white stays white.
     */
    public static Bitmap applyPencilStrokes(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixelsOf(bitmap);
        int[] dark = lumaOf(px);
        for (int i = 0; i < dark.length; i++)
            dark[i] = 255 - dark[i];
        // With dx and dy both 1, this averages the 9 pixels from (x-4, y-4) to (x+4, y+4), with
        // coordinates clamped at the border.
        int[] stroke = lineAverage(dark, w, h, 4, 1, 1);
        for (int i = 0; i < px.length; i++) {
            // f falls from 255 with no darkness to 102 at full darkness, since 255 * 3 / 5 = 153
            // is taken off.
            int f = 255 - stroke[i] * 3 / 5, c = px[i];
            px[i] = argb(c >>> 24, ((c >> 16) & 0xFF) * f / 255, ((c >> 8) & 0xFF) * f / 255, (c & 0xFF) * f / 255);
        }
        return bitmapOf(px, w, h);
    }

    /**
     * Darker lines: a gamma-2 curve on each channel, so mid and dark values drop a lot while
     * near-white stays nearly unchanged (white stays white).
     */
    public static Bitmap darkenLines(Bitmap bitmap) {
        // For example, 128 maps to round(255 * (128 / 255)^2) = 64, while 0 and 255 stay as they
        // are.
        return applyLut(bitmap, gammaLut(2.0));
    }

    /**
     * Black-and-white rendering without colour (r == g == b).
     *
     * @param smooth true keeps smooth luminance gray tones; false thresholds at 128 to pure black
     *               or white
     */
    public static Bitmap toBlackAndWhite(Context context, Bitmap bitmap, boolean smooth) {
        int[] px = pixelsOf(bitmap);
        int[] gray = lumaOf(px);
        if (!smooth) {
            for (int i = 0; i < gray.length; i++)
                gray[i] = gray[i] < 128 ? 0 : 255;
        }
        return grayBitmap(px, gray, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Sobel edge magnitude of the gray picture: bright edges on black, gray output.
     */
    public static Bitmap detectDoodleEdges(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixelsOf(bitmap);
        int[] g = lumaOf(px);
        int[] out = new int[g.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Horizontal kernel: the right column minus the left, with the middle row weighted
                // 2. at() clamps, so border pixels reuse their nearest neighbours.
                int gx = at(g, w, h, x + 1, y - 1) + 2 * at(g, w, h, x + 1, y) + at(g, w, h, x + 1, y + 1)
                        - at(g, w, h, x - 1, y - 1) - 2 * at(g, w, h, x - 1, y) - at(g, w, h, x - 1, y + 1);
                int gy = at(g, w, h, x - 1, y + 1) + 2 * at(g, w, h, x, y + 1) + at(g, w, h, x + 1, y + 1)
                        - at(g, w, h, x - 1, y - 1) - 2 * at(g, w, h, x, y - 1) - at(g, w, h, x + 1, y - 1);
                // A full black-to-white step gives a gx of 1020 and a magnitude of at least 1020,
                // which is clamped to 255; a flat region gives 0.
                out[y * w + x] = clamp((int) Math.sqrt(gx * gx + gy * gy));
            }
        }
        return grayBitmap(px, out, w, h);
    }

    /**
     * Turns an edge map into dark lines on white: edges below 30 are dropped, stronger ones are
     * tripled, then inverted.
     */
    public static Bitmap finishDoodle(Bitmap bitmap) {
        int[] px = pixelsOf(bitmap);
        int[] edge = lumaOf(px);
        for (int i = 0; i < edge.length; i++)
            edge[i] = 255 - clamp((edge[i] - 30) * 3);
        return grayBitmap(px, edge, bitmap.getWidth(), bitmap.getHeight());
    }

    // Shared helpers for the filter classes of this package.

    static int[] pixelsOf(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        // Stride w and offset 0 pack the rows back to back, so pixel (x, y) is px[y * w + x].
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    /** New mutable ARGB_8888 bitmap holding the given row-major pixels. */
    static Bitmap bitmapOf(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * For example, -5 gives 0 and 300 gives 255.
     */
    static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    /**
     * Components must already lie within 0..255 because nothing masks them; an r above 255 would
     * spill into alpha.
     */
    static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    static int luma(int c) {
        // The weights are fixed-point and sum to 1000, and +500 rounds to nearest. Pure red gives
        // (76245 + 500) / 1000 = 76, and white gives 255.
        return (299 * ((c >> 16) & 0xFF) + 587 * ((c >> 8) & 0xFF) + 114 * (c & 0xFF) + 500) / 1000;
    }

    static int[] lumaOf(int[] px) {
        int[] gray = new int[px.length];
        for (int i = 0; i < px.length; i++)
            gray[i] = luma(px[i]);
        return gray;
    }

    /** Gray bitmap from gray values, with the alpha of the matching source pixels. */
    static Bitmap grayBitmap(int[] src, int[] gray, int w, int h) {
        int[] px = new int[gray.length];
        for (int i = 0; i < px.length; i++)
            px[i] = argb(src[i] >>> 24, gray[i], gray[i], gray[i]);
        return bitmapOf(px, w, h);
    }

    /** Maps r, g and b of every pixel through the 256-entry table, keeping alpha. */
    static Bitmap applyLut(Bitmap bitmap, int[] lut) {
        int[] px = pixelsOf(bitmap);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = argb(c >>> 24, lut[(c >> 16) & 0xFF], lut[(c >> 8) & 0xFF], lut[c & 0xFF]);
        }
        return bitmapOf(px, bitmap.getWidth(), bitmap.getHeight());
    }

    static int[] gammaLut(double gamma) {
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++)
            lut[i] = (int) Math.round(255 * Math.pow(i / 255.0, gamma));
        return lut;
    }

    /** Box blur of a value plane, radius r, edges clamped. */
    static int[] boxBlur(int[] v, int w, int h, int r) {
        // Separable: a horizontal pass, then a vertical pass over its result, so radius 4 averages
        // a 9 by 9 square.
        return lineAverage(lineAverage(v, w, h, r, 1, 0), w, h, r, 0, 1);
    }

    /** Average of the 2r+1 values along the step (dx, dy) centred on each pixel, edges clamped. */
    static int[] lineAverage(int[] v, int w, int h, int r, int dx, int dy) {
        if (r < 1)
            return v.clone();
        int[] out = new int[v.length];
        int n = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0;
                for (int k = -r; k <= r; k++)
                    sum += at(v, w, h, x + k * dx, y + k * dy);
                // Adding n / 2 rounds to nearest: a sum of 10 over n = 3 gives 12 / 3 = 4 rather
                // than 3.
                out[y * w + x] = (sum + n / 2) / n;
            }
        }
        return out;
    }

    private static int at(int[] v, int w, int h, int x, int y) {
        // Clamping repeats the border: with r 1 at x 0 the taps read v[0], v[0] and v[1]. w and h
        // must each be at least 1.
        x = x < 0 ? 0 : Math.min(x, w - 1);
        y = y < 0 ? 0 : Math.min(y, h - 1);
        return v[y * w + x];
    }
}
