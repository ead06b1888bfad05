/*
 * Keeps finger-drawn strokes as a list of paths, each with its own Paint, plus a stack of undone
 * strokes. Touch events build currentStroke, which onDraw paints after the finished ones, and
 * ACTION_UP moves it into strokes. Undo and redo move the last stroke between the two lists, and
 * starting a stroke or calling clear empties the redo stack. getBitmap renders the same drawing
 * off screen.
 */
package com.garvelix.pencilsketchpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The drawing canvas. Each finger stroke keeps the paint colour and width that were set when it
 * began; the view's own background colour shows behind the strokes.
 */
public class DrawingView extends View {
    public final ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Used as a stack: undo pushes onto its end and redo pops from there.
     */
    public final ArrayList<Stroke> undoneStrokes = new ArrayList<>();
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP.
     */
    public Stroke currentStroke;
    /**
     * Read only when a stroke begins, so changing it never recolours strokes that already exist.
     */
    public int paintColor;
    public int strokeWidth;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintStrokeWidth(int width) {
        strokeWidth = width;
    }

    /**
     * Takes back the last stroke; redo puts it back.
     */
    public void undo() {
        if (strokes.isEmpty()) return;
        // Takes from the end, so repeated undos remove strokes newest first.
        undoneStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void redo() {
        if (undoneStrokes.isEmpty()) return;
        strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
        invalidate();
    }

    public void clear() {
        // Both lists are emptied, so a redo after clear has nothing to restore.
        strokes.clear();
        undoneStrokes.clear();
        invalidate();
    }

    /**
     * The background with the strokes as a new bitmap of the view's size, or null while the view
     * has no size.
     */
    public Bitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the background and then calls onDraw, so the image matches the screen,
        // including a stroke still in progress.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (currentStroke != null) canvas.drawPath(currentStroke.path, currentStroke.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke empties the redo list.
                undoneStrokes.clear();
                // The Paint is built from the current fields here and never changed afterwards.
                currentStroke = new Stroke(paintColor, strokeWidth);
                currentStroke.path.moveTo(x, y);
                // A tap with no move still leaves a dot.
                currentStroke.path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no earlier down is ignored.
                if (currentStroke != null) currentStroke.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                    strokes.add(currentStroke);
                    currentStroke = null;
                }
                break;
            default:
                // Actions such as ACTION_CANCEL fall through to here and report false.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what keeps the later moves and the up coming to this
        // view.
        return true;
    }

    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Stroke(int color, int width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            // The round cap turns the 0.1-pixel starting segment into a dot about as wide as the
            // stroke.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }
}
