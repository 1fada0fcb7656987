// Stand-in for DrawView (com.github.byox:DrawView, not served): a finger drawing (signature) pad with
// undo/redo, clearing, and a capture of the drawing as a bitmap or PNG bytes.
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.enums.DrawingCapture;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        void onRequestText();

        void onAllMovesPainted();
    }

    private final List<Path> moves = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;
    private OnDrawViewListener listener;

    public DrawView(Context context) {
        this(context, null);
    }

    /**
     * The layout's DrawView attributes are not read, so the stroke is always black, 4dp and round,
     * and onRequestText is never called; the library reads its colour, width and tool from those
     * attributes and asks for text in its text mode.
     */
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path p : moves) canvas.drawPath(p, paint);
        if (listener != null) listener.onAllMovesPainted();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                current.lineTo(x + 0.1f, y);
                moves.add(current);
                undone.clear();
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) current.lineTo(x, y);
                current = null;
                if (listener != null) listener.onEndDrawing();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public boolean canUndo() {
        return !moves.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public boolean undo() {
        if (!canUndo()) return false;
        undone.add(moves.remove(moves.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (!canRedo()) return false;
        moves.add(undone.remove(undone.size() - 1));
        invalidate();
        return true;
    }

    public void restartDrawing() {
        moves.clear();
        undone.clear();
        invalidate();
        if (listener != null) listener.onClearDrawing();
    }

    public boolean isDrawViewEmpty() {
        return moves.isEmpty();
    }

    /** {bitmap, "PNG"} for BITMAP, {png bytes, "PNG"} for BYTES. */
    public Object[] createCapture(DrawingCapture type) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Path p : moves) canvas.drawPath(p, paint);
        if (type == DrawingCapture.BYTES) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return new Object[]{out.toByteArray(), "PNG"};
        }
        return new Object[]{bitmap, "PNG"};
    }
}
