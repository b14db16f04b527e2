/*
 * Renders a cinema seat map on an OpenGL ES 2 surface and keeps the list of seats the user has
 * picked. The constructor sizes the view to the screen width and a given height, fills the
 * selection from each area's preselected seats when the passed list is empty, then hands the size,
 * layout and list to the renderer. Drags become pan offsets, pinches become scale calls, and a
 * quick tap is forwarded to the renderer, which reports seat changes back through onSelected.
 * onSelected keeps a per-area cap by dropping the oldest pick and telling the renderer to unselect
 * it.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelectedListener;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

import rx.Observable;

public class SeatsSelectionView extends GLSurfaceView implements SeatSelectedListener, ScaleGestureDetector.OnScaleGestureListener {

    private SeatsResponse seatsResponse;
    private ScaleGestureDetector gestureDetector;
    private List<SeatSelected> seatsSelected;

    /**
     * Last touch position, so each move event yields a delta since the previous event rather than
     * since the press.
     */
    private float mPreviousX;
    private float mPreviousY;
    /**
     * Surface size in pixels set by setResolution; onScale divides the pinch focus by these.
     */
    private int height;
    private final SeatsRender render;
    /**
     * Event time of the last ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    private long downTime;
    private int width;

    public SeatsSelectionView(Context context, SeatsResponse seatsResponse, List<SeatSelected> seatsSelectedList, int height) {
        super(context);
        this.seatsResponse = seatsResponse;
        gestureDetector = new ScaleGestureDetector(getContext(), this);

        ///to set the resolution into the glSurfaceView
        setResolution(context, height);

        //to init the gl renderer
        setEGLContextClientVersion(2);
        // RGBA with 8 bits per channel and no depth or stencil buffer; GLSurfaceView needs the
        // client version and config chooser set before setRenderer.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);

       this.seatsSelected = seatsSelectedList;

        // Runs after the list is assigned because it appends into that same list object.
        selectDefaultSeats();

        // this.height and width are only valid here because setResolution ran earlier in the
        // constructor.
        render = new SeatsRender(context, this.height, width, this.seatsResponse.getSeatsLayout(), this, seatsSelectedList);
        setRenderer(render);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // The scale detector sees every event first, and the switch below still handles the same
        // moves as pan deltas.
        gestureDetector.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: previous (100, 200) and current (110, 190) give an offset of (10, -10).
                float dx = x - mPreviousX;
                float dy = y - mPreviousY;

                mPreviousX = x;
                mPreviousY = y;
                render.setOffsets(dx, dy);
                requestRender();
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // A release within 100 ms of the press counts as a tap, e.g. down at 1000 and up
                // at 1080 gives 80; a cancelled gesture never counts.
                long time = e.getEventTime() - downTime;
                if (time < 100 && e.getAction() != MotionEvent.ACTION_CANCEL)
                    render.onTouchEvent(x, y);
                // Every release resets the pan offsets to zero and passes a scale factor of 1
                // focused at 0.5, 0.5.
                render.setOffsets(0, 0);
                render.setScale(1, 0.5f, 0.5f);
                break;

            case MotionEvent.ACTION_DOWN:
                downTime = e.getEventTime();
                mPreviousX = x;
                mPreviousY = y;
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float x = detector.getFocusX();
        float y = detector.getFocusY();
        // The focus is passed as a fraction of the surface, e.g. x 540 on a 1080-pixel width
        // becomes 0.5.
        render.setScale(detector.getScaleFactor(), (x / width), (y / height));
        requestRender();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private void setResolution(Context context, int height) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = metrics.widthPixels;
        params.height = height;
        this.width = metrics.widthPixels;
        this.height = height;
        this.setLayoutParams(params);
    }

    /**
     * Called by the renderer when a seat is toggled on or off.
     */
    @Override
    public void onSelected(int area, String category, int row, int column, boolean selected) {
        SeatSelected seat = new SeatSelected(category, area, row, column);

        if (selected) {
            // Collects the current picks that share the new seat's area number.
            List<SeatSelected> selectedFilter = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(s -> s.getAreaNumber() == seat.getAreaNumber())
                    .subscribe(selectedFilter::add);

            AreaCategory selectedArea = getAreaSelected(seat.getAreaCategoryCode());

            // If no area category matches the seat's code, the seat is not added at all.
            if (selectedArea != null) {

                // Once the cap is reached the first-added pick in that area is evicted; e.g. with
                // a cap of 2 and picks [A, B], choosing C leaves [B, C].
                if (selectedFilter.size() >= selectedArea.getSeatsToAllocate()) {
                    SeatSelected seatToRemove = selectedFilter.get(0);
                    seatsSelected.remove(seatToRemove); //remove the first element
                    render.unselecSeat(seatToRemove.getAreaCategoryCode(),
                            seatToRemove.getRowIndex(),
                            seatToRemove.getColumnIndex());
                }
                seatsSelected.add(seat);
            }
        } else {
            // Deselecting builds a new list without any seat that compare matches and replaces the
            // field, so the list given to the constructor and renderer is no longer the one held
            // here.
            List<SeatSelected> listUpdated = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(s -> !s.compare(seat))
                    .subscribe(listUpdated::add);
            seatsSelected = listUpdated;
        }
    }

    /**
     * Returns the first area category whose code equals the given one, or null when none does.
     */
    private AreaCategory getAreaSelected(String category) {
        List<AreaCategory> areaFilter = new ArrayList<>();
        Observable.from(seatsResponse.getSeatsLayout().getAreasCategories())
                .filter(c -> c.getAreaCategoryCode().equals(category))
                .subscribe(areaFilter::add);

        if (areaFilter.size() > 0) {
            return areaFilter.get(0);
        }
        return null;
    }

    private void selectDefaultSeats() {
        // Fills only when the caller passed no selection, so a passed-in selection wins over the
        // layout's preselected seats.
        if (seatsSelected.isEmpty()) {
            for (AreaCategory area : seatsResponse.getSeatsLayout().getAreasCategories()) {
                List<SeatPosition> selecetedSeats = area.getSelectedSeats();

                if (selecetedSeats.size() > 0) {
                    for (SeatPosition position : selecetedSeats) {
                        // The category code comes from the area, while area number, row and column
                        // come from each position.
                        SeatSelected seatSelected = new SeatSelected(area.getAreaCategoryCode(),
                                position.getAreaNumber(),
                                position.getRowIndex(),
                                position.getColumnIndex());
                        seatsSelected.add(seatSelected);
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy; after a deselect it is the replacement list built in
     * onSelected.
     */
    public List<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }
}
