/*
 * Turns raw touches into pan, pinch zoom and tap, keeping the transform in protected fields that
 * subclasses read while drawing. Every event goes first to a ScaleGestureDetector, whose callback
 * clamps the zoom and records the pinch focus; the switch then pans for one-finger drags past the
 * touch slop. Both paths share the moved flag: a drag, a pinch or a lifted second finger sets it,
 * and only a press that ends with it still false counts as a tap.
 */
package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * View that pans with one finger and zooms with two. Subclasses draw in onDrawPz, applying
 * mPosX/mPosY as a translation and mScaleFactor around mFocusX/mFocusY; a tap reaches onTouchUp
 * in the unzoomed coordinates of that drawing.
 */
public abstract class ZoomView extends View {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    protected float mPosX;
    protected float mPosY;
    protected float mScaleFactor = 1f;
    protected float mFocusX;
    protected float mFocusY;
    protected Rect currentRect;

    private final ScaleGestureDetector scaleDetector;
    /**
     * How far in pixels a finger may drift from the press point before a drag starts; smaller
     * drift still ends as a tap.
     */
    private final int touchSlop;
    private float lastTouchX;
    private float lastTouchY;
    private float downX;
    private float downY;
    private boolean moved;

    public ZoomView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running zoom by this gesture step and clamps it, e.g. 3.5 × 1.5 =
                // 5.25 becomes 4 and 1.2 × 0.5 = 0.6 becomes 1, so the content never shrinks below
                // its natural size.
                mScaleFactor = Math.max(MIN_SCALE, Math.min(mScaleFactor * detector.getScaleFactor(), MAX_SCALE));
                mFocusX = detector.getFocusX();
                mFocusY = detector.getFocusY();
                // A pinch is never a tap, so the lift that follows must not reach onTouchUp.
                moved = true;
                invalidate();
                return true;
            }
        });
    }

    protected abstract void onDrawPz(Canvas canvas);

    protected abstract void onTouchUp(float x, float y);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawPz(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed before the switch so that isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = downX = event.getX();
                lastTouchY = downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one-finger moves pan; during a pinch the detector alone changes the view.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float x = event.getX();
                    float y = event.getY();
                    // Once the slop is passed, moved stays true so later small steps keep panning
                    // instead of being held back again.
                    if (moved || Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        moved = true;
                        mPosX += x - lastTouchX;
                        mPosY += y - lastTouchY;
                        invalidate();
                    }
                    // Updated even below the slop, so the first pan step adds only the movement
                    // since the last event, not all the drift since the press.
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of the first two fingers lifts, the other one's position becomes the
                // pan origin so the content does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remaining);
                lastTouchY = event.getY(remaining);
                // Lifting a finger after a multi-touch gesture must not end as a tap.
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Undoes translate(mPosX, mPosY) and scale(mScaleFactor) around the focus.
                    float x = (event.getX() - mPosX - mFocusX) / mScaleFactor + mFocusX;
                    // For x: with mPosX 10, mFocusX 100 and scale 2, a lift at 150 gives (150 - 10
                    // - 100) / 2 + 100 = 120; y is mapped the same way.
                    float y = (event.getY() - mPosY - mFocusY) / mScaleFactor + mFocusY;
                    onTouchUp(x, y);
                    // Runs the click listeners and accessibility event after the subclass has
                    // handled the tap.
                    performClick();
                }
                break;
            default:
                break;
        }
        // Always claims the stream, so the move and up events of the gesture keep arriving.
        return true;
    }

    /**
     * Declared next to the custom onTouchEvent so click handling has an override to go through; it
     * only delegates.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
