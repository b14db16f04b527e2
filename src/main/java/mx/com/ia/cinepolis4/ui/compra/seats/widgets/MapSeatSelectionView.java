/*
 * Builds a zoomable, canvas-drawn seat map from a seats response, lets the user pick seats by
 * tapping, and keeps the list of picked seats. Construction loads the seat icons, some of them
 * possibly downloaded, and copies every seat into two nested maps keyed by area number string, row
 * index and column index: a working copy whose statuses change as seats are picked, and an
 * untouched copy used to restore a status on deselection. It then computes one scale, a pixel
 * rectangle per area and a common seat size, and marks preselected seats. Each draw paints every
 * seat of the working map inside its area rectangle, with column 0 at the right and row 0 at the
 * bottom, then reports through the callback whether a Special seat was drawn, so the callback must
 * be set before the first draw. A tap is turned into area-relative coordinates and mapped back to
 * a row and column by inverting that same layout.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.FileHelper;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.widgets.ZoomView;

import rx.Observable;

public class MapSeatSelectionView extends ZoomView {

    /**
     * Seat icons under fixed keys, filled once in initSeatStatus and read by getBitmapSeat on
     * every draw.
     */
    private HashMap<String, Bitmap> mapSeatStatus;
    /**
     * Pixels per layout unit, set by setupSizes; every area rectangle is its layout size
     * multiplied by this.
     */
    private double scale;
    /**
     * Pixel width of the scaled layout plus 25 extra pixels; getAreasLimits mirrors areas
     * horizontally against this value.
     */
    private int width;
    /**
     * Pixel height of the scaled layout; setupSizes also takes a parameter with the same name,
     * which is the view height.
     */
    private int height;
    /**
     * Half the space left over after the scaled layout, used to center it horizontally in the
     * view.
     */
    private float offsetHorizontal;
    private float offsetVertical;
    /**
     * Edge of the square drawn for each seat, the smallest cell side found across all areas, so
     * seats are the same size in every area.
     */
    private float seatSize;
    private Activity context;
    /**
     * Built once, on the first draw, from seatSize, which does not change after construction.
     */
    private Rect      mDestRect;
    /**
     * Reused destination for every seat bitmap; drawOnCanvas moves it with offsetTo instead of
     * allocating per seat.
     */
    private RectF     mDestRectF;

    private SeatsResponse seats;
    /**
     * Pixel rectangle of each area keyed by area number, used for drawing and for hit-testing
     * taps.
     */
    private HashMap<Integer, Rect> areasLimits;
    /**
     * Starts as the list passed to the constructor, but a deselection in onSelected replaces it
     * with a new list, so callers must read it through getSeatsSelected.
     */
    private List<SeatSelected> seatsSelected;
    /**
     * Set by getBitmapSeat when a Special seat is drawn and never cleared.
     */
    private boolean specialSeats = false;
    private MapSeatSelectionViewCallback mapSeatSelectionViewCallback;

    /**
     * Ends up true only when requested by the caller and at least one custom image was loaded.
     */
    private boolean showCustomImages;
    private List<Media> allMovieMedia;
    private List<Bitmap> customBitmaps = new ArrayList<>();
    private Multimedia.MultimediaSizes multimediaSizes;
    /**
     * Position of the next custom image to hand out; reset at the start of each draw so the
     * rotation starts from the first image on every frame.
     */
    private int imgIndex = 0;

    /**
     * Working seats by area number string, then row index, then column index; statuses here change
     * as the user picks seats.
     */
    private HashMap<String, HashMap<Integer, HashMap<Integer, Seat>>> seatsMap;
    /**
     * Same structure as seatsMap with its own Seat objects, never changed, so getOriginalStatus
     * can return a seat's status from the response.
     */
    private HashMap<String, HashMap<Integer, HashMap<Integer, Seat>>> originalSeatsMap;


    public interface MapSeatSelectionViewCallback {
        void onDrawFinished(Boolean hasSpecial);
    }

    /**
     * The order of calls matters: initSeatStatus reads the media and sizes stored just above,
     * selectDefaultSeats changes statuses in the map that setupSeatsMap builds, and height is the
     * pixel height given to the view.
     */
    public MapSeatSelectionView(Activity context, SeatsResponse seats, int height,
                                List<SeatSelected> seatsChecked, boolean showCustom, List<Media> media, Multimedia.MultimediaSizes sizes) {
        super(context);
        this.context = context;
        this.areasLimits = new HashMap<>();
        this.seatsSelected = seatsChecked;
        this.seats = seats;
        showCustomImages = showCustom;
        allMovieMedia = media;
        multimediaSizes = sizes;
        initSeatStatus();
        setupSeatsMap();
        setupSizes(seats.getSeatsLayout(), height);
        selectDefaultSeats();
    }

    /**
     * Returns the current list object, which after any deselection differs from the one given to
     * the constructor.
     */
    public List<SeatSelected> getSeatsSelected() {
        return this.seatsSelected;
    }

    /**
     * Bundled icons are decoded from SVG assets or a vector drawable; remote images are read with
     * a blocking stream on the calling thread.
     */
    private void initSeatStatus() {
        mapSeatStatus = new HashMap<>();
        mapSeatStatus.put("ocupado", getIcon("Ocupado"));
        mapSeatStatus.put("seleccionado", getIcon("Seleccionado"));
        mapSeatStatus.put("especial", Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_new_wheel_chair));
        mapSeatStatus.put("broken", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_broken), 1.0f));
        mapSeatStatus.put("house", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_house), 1.0f));
        mapSeatStatus.put("zona_a", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_zona_a), 1.0f));
        mapSeatStatus.put("zona_b", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_zona_b), 1.0f));
        mapSeatStatus.put("zona_c", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_zona_c), 1.0f));
        mapSeatStatus.put("zona_d", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_zona_d), 1.0f));
        mapSeatStatus.put("zona_e", FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_zona_e), 1.0f));

        // Validamos si necesitamos mostrar imagenes personalizadas para asientos vendidos
        List<Media> customMedia = new ArrayList<>();
        // Observable.from over a list with no scheduler emits synchronously, so customMedia is
        // complete once subscribe returns.
        Observable.from(allMovieMedia)
                .filter(media -> media.getType().toLowerCase().contains(context.getString(R.string.media_type_custom)))
                .subscribe(customMedia::add);
        InputStream is;
        Bitmap customSoldSeat;
        for (Media custom : customMedia) {
            is = null;
            try {
                is = new URL(multimediaSizes.medium
                        + custom.getResource()).openConnection().getInputStream();
                customSoldSeat = BitmapFactory.decodeStream(is);
                customSoldSeat = Utils.addPadding(customSoldSeat, 0, 0, 14, 14);
                customBitmaps.add(customSoldSeat);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether decoding succeeded or not; a failing close is
                // ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Turning custom images off when none loaded keeps getCustomSoldSeat from indexing an
        // empty list.
        showCustomImages = showCustomImages && (customBitmaps != null && !customBitmaps.isEmpty());
    }

    /**
     * Looks for a media entry whose code matches the icon code, whose type is not a custom type
     * and whose type equals the status ignoring case; the first one that downloads is returned. If
     * none matches or every download fails, a bundled icon is chosen by status, and any status
     * other than the three listed gets the broken-seat asset.
     */
    private Bitmap getIcon(String status) {
        if (allMovieMedia != null) {
            for (Media media : allMovieMedia) {
                if (media.getCode().equalsIgnoreCase(context.getString(R.string.media_code_icon))
                        && !media.getType().toLowerCase().contains(context.getString(R.string.media_type_custom))
                        && media.getType().equalsIgnoreCase(status)) {
                    InputStream is = null;
                    try {
                        is = new URL(multimediaSizes.medium
                                + media.getResource()).openConnection().getInputStream();
                        Bitmap bitmapIcon;
                        bitmapIcon = BitmapFactory.decodeStream(is);
                        bitmapIcon = Utils.addPadding(bitmapIcon, 0, 0, 14, 14);
                        return bitmapIcon;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }

        switch (status) {
            case "Seleccionado":
                return FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_seleccion), 1.0f);
            case "Ocupado":
                return FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_ocupado), 1.0f);
            case "Accesible":
                return Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_new_wheel_chair);
            default:
                return FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(R.string.seat_broken), 1.0f);
        }
    }

    /**
     * Hands out the custom images in turn; with three images, successive calls use indexes 0, 1,
     * 2, 0, 1, and so on.
     */
    private Bitmap getCustomSoldSeat() {
        Bitmap customSoldSeat = customBitmaps.get(imgIndex);
        customSoldSeat = Utils.addPadding(customSoldSeat, 0, 0, 14, 14);

        if (imgIndex == customBitmaps.size() - 1) {
            imgIndex = 0;
        } else {
            imgIndex++;
        }
        return customSoldSeat;
    }

    /**
     * Builds both seat maps from the response; each map gets its own Seat instance, so setting a
     * status in seatsMap leaves originalSeatsMap unchanged.
     */
    private void setupSeatsMap() {
        seatsMap = new HashMap<>();
        originalSeatsMap = new HashMap<>();
        HashMap<Integer, HashMap<Integer, Seat>> row;
        HashMap<Integer, HashMap<Integer, Seat>> matrixOriginal;
        HashMap<Integer, Seat> column;
        HashMap<Integer, Seat> columnOriginal;
        for (Area area : seats.getSeatsLayout().getAreas()) {
            row = new HashMap<>();
            matrixOriginal = new HashMap<>();
            int row_number = 0;
            for (SeatsRow areaRow : area.getRows()) {
                column = new HashMap<>();
                columnOriginal = new HashMap<>();
                for (Seat seat : areaRow.getSeats()) {
                    // The row key is taken from the row index of the seats themselves rather than
                    // from the row's position in the list.
                    row_number = seat.getPosition().getRowIndex();
                    column.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                    columnOriginal.put(seat.getPosition().getColumnIndex(), new Seat(seat));
                }
                row.put(row_number, column);
                matrixOriginal.put(row_number, columnOriginal);
            }
            seatsMap.put(Integer.toString(area.getAreaNumber()), row);
            originalSeatsMap.put(Integer.toString(area.getAreaNumber()), matrixOriginal);
        }

    }

    /**
     * Computes the scale, the centering offsets, the area rectangles and the seat size. Example: a
     * 1080 px screen at density 3 gives a 120 px margin; with a layout 50 units wide and a view
     * 600 px tall over a layout height of 60, scale is min(960/50, 600/60) = 10, width is 525,
     * this.height is 600, offsetHorizontal is 277 and offsetVertical is 0.
     */
    private void setupSizes(SeatsLayout seatsLayout, int height) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // 40 dp of margin converted to pixels with the system density.
        float dp = 40 * Resources.getSystem().getDisplayMetrics().density;

        double seatsLayoutWidth = seatsLayout.getBoundaryRight() - seatsLayout.getBoundaryLeft();
        // The vertical extent runs from the layout's top boundary up to 100, the value treated as
        // the top edge of the map.
        double seatsLayoutHeight = 100.0 - seatsLayout.getBoundaryTop();

        scale = Math.min((displayMetrics.widthPixels - dp) / seatsLayoutWidth, height / seatsLayoutHeight);

        this.width = (int) (scale * seatsLayoutWidth) + 25;
        this.height = (int) (scale * seatsLayoutHeight);

        // The integer division truncates before the result is stored as a float.
        offsetHorizontal = (displayMetrics.widthPixels - width) / 2;
        offsetVertical = (height - this.height) / 2;

        // The view spans the full screen width and the requested height, while the map itself is
        // centered inside it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = displayMetrics.widthPixels;
        params.height = height;
        setLayoutParams(params);

        // Area rectangles depend on scale, width and both offsets, so they must be computed after
        // them.
        areasLimits = getAreasLimits(seatsLayout);
        // Each area's cell is its pixel size divided by its rows and columns; seatSize keeps the
        // smallest cell side. Example: a 200 by 100 px area with 10 rows and 20 columns has 10 by
        // 10 cells, giving 10.
        for (Area area : seatsLayout.getAreas()) {
            Rect areaLimits = areasLimits.get(area.getAreaNumber());
            int areaHeight = areaLimits.bottom - areaLimits.top;
            int areaWidth = areaLimits.right - areaLimits.left;

            float seatHeight = (areaHeight * 1.0f) / (area.getRowCount() * 1.0f);
            float seatWidth = (areaWidth * 1.0f) / (area.getColumnCount() * 1.0f);

            float currentSeatSize = Math.min(seatHeight, seatWidth);

            if (seatSize > 0) {
                seatSize = Math.min(seatSize, currentSeatSize);
            } else {
                seatSize = currentSeatSize;
            }
        }

    }

    /**
     * Maps each area from layout units to a pixel rectangle. Horizontally it is mirrored: with
     * scale 10, width 525, offset 277 and a 20-unit area at the left boundary, left is 525 - 200 +
     * 277 = 602 and right 802. Vertically, an area with top 60 and height 20 gets top (40 * 10) -
     * 200 = 200 and bottom 400.
     */
    private HashMap<Integer, Rect> getAreasLimits(final SeatsLayout seatsLayout) {
        HashMap<Integer, Rect> areasLimits = new HashMap<>();
        for (Area area : seatsLayout.getAreas()) {
            Rect limits = new Rect();

            //Obtenemos el ancho y el tamaño que debe de tener el area y se multiplica con la escala global
            float areaWidth = (float) (area.getWidth() * scale);
            float areaHeight = (float) (area.getHeight() * scale);

            //obtenemos la posicion inicial del area
            //y = 100 es donde inicia contando el margen de arriba (top = 100 - area.getTop())
            float top = (float) (((100.0 - area.getTop()) * scale)) - areaHeight + offsetVertical;
            float left = (float) (width - (areaWidth + ((area.getLeft() - seatsLayout.getBoundaryLeft()) * scale)) + offsetHorizontal);

            limits.top = Math.round(top);
            limits.right = Math.round(areaWidth + left);
            limits.bottom = Math.round(top + areaHeight);
            limits.left = Math.round(left);

            areasLimits.put(area.getAreaNumber(), limits);
        }
        return areasLimits;
    }

    /**
     * If the caller passed no seats, seeds the list from each category's preselected positions,
     * tagged with that category's code; every seat in the list is then marked Selected in
     * seatsMap, without redrawing.
     */
    private void selectDefaultSeats() {
        if (seatsSelected.isEmpty()) {
            AreaCategory areaCategory;
            for (Iterator<AreaCategory> iterator = seats.getSeatsLayout().getAreasCategories().iterator(); iterator.hasNext(); ) {
                areaCategory = iterator.next();
                List<SeatPosition> seatsGroups = areaCategory.getSelectedSeats();
                if (seatsGroups.size() > 0) {
                    for (SeatPosition seatPosition : seatsGroups) {
                        SeatSelected seatSelected = new SeatSelected(areaCategory.getAreaCategoryCode(),
                                seatPosition.getAreaNumber(), seatPosition.getRowIndex(), seatPosition.getColumnIndex());
                        seatsSelected.add(seatSelected);
                    }
                }
            }
        }

        for (SeatSelected seatSelected : seatsSelected) {
            drawSelectedSeat(Integer.toString(seatSelected.getAreaNumber()), seatSelected.getRowIndex(), seatSelected.getColumnIndex());
        }
    }

    /**
     * Applies the pan and zoom from ZoomView before drawing and restores the canvas afterwards.
     */
    @Override
    protected void onDrawPz(Canvas canvas) {
        // Restarting the rotation gives each sold seat the same custom image on every redraw as
        // long as the map's iteration order holds.
        imgIndex = 0;
        canvas.save();
        canvas.translate(mPosX, mPosY);
        canvas.scale(mScaleFactor, mScaleFactor, mFocusX, mFocusY);
        currentRect = canvas.getClipBounds();
        // mDestRect is truncated to whole pixels, while mDestRectF keeps the exact float seat size
        // used for drawing.
        if (mDestRect == null) {
            mDestRect = (new Rect(0,
                    0,
                    (int) (Math.floor(seatSize)),
                    (int) (Math.floor(seatSize))));
        }
        if (mDestRectF == null) {
            mDestRectF = new RectF();
            mDestRectF.left = mDestRect.left;
            mDestRectF.top = mDestRect.top;
            mDestRectF.right = seatSize;
            mDestRectF.bottom = seatSize;
        }
        drawOnCanvas(canvas);
        // Runs after every draw, with the flag that getBitmapSeat may have just set.
        mapSeatSelectionViewCallback.onDrawFinished(hasSpecialSeats());
        canvas.restore();
    }

    /**
     * For each area, recomputes the cell size from its rectangle and draws each seat of seatsMap,
     * so the statuses changed by taps are what is shown. A seat's x is right - (column + 1) *
     * cellWidth and its y is bottom - (row + 1) * cellHeight; with right 802, bottom 400 and 10 px
     * cells, column 0 row 0 lands at 792, 390.
     */
    public void drawOnCanvas(Canvas canvas) {
        Paint p = new Paint();
        for (Area area : seats.getSeatsLayout().getAreas()) {
            Rect areaLimits = areasLimits.get(area.getAreaNumber());
            int areaHeight  = areaLimits.bottom - areaLimits.top;
            int areaWidth   = areaLimits.right - areaLimits.left;

            float seatHeight = (areaHeight * 1.0f) / (area.getRowCount() * 1.0f); // basada en la altura del area
            float seatWidth = (areaWidth * 1.0f) / (area.getColumnCount() * 1.0f);

            // Margen para centrar el asiento dentro de su celda
            float incrementHeight  = (seatHeight - seatSize) / 2;
            float incrementWidth  = (seatWidth - seatSize) / 2;

            for (final SeatsRow row : area.getRows()) {
                float drawStartHeight = 0;
                // The row's seats are taken from seatsMap using the row index of the row's first
                // seat, not from the response row.
                HashMap<Integer, Seat> colums = seatsMap.get(Integer.toString(area.getAreaNumber())).
                        get(row.getSeats().get(0).getPosition().getRowIndex());
                float drawStartWidth;

                for (Map.Entry<Integer, Seat> colum : colums.entrySet()) {
                    Seat rowSeat = colum.getValue();
                    drawStartWidth = areaLimits.right - ((rowSeat.getPosition().getColumnIndex() + 1) * seatWidth) + incrementWidth;
                    drawStartHeight = areaLimits.bottom - ((rowSeat.getPosition().getRowIndex() + 1) * seatHeight) + incrementHeight;

                    mDestRectF.offsetTo(drawStartWidth, drawStartHeight);

                    // The zone icon for plain seats is chosen from the 1-based position of the
                    // area's category.
                    canvas.drawBitmap(getBitmapSeat(rowSeat.getStatus(), getAreaCategoryNumber(area)), null, mDestRectF, p);
                    // A white seat label is drawn except on broken, house and Special seats; when
                    // custom images are on, Sold, Placeholder and Selected seats get no label
                    // either. Broken and house are compared ignoring case, the others exactly.
                    if ((!showCustomImages
                    || (showCustomImages && !rowSeat.getStatus().equals("Sold")
                    && !rowSeat.getStatus().equals("Placeholder")
                    && !rowSeat.getStatus().equals("Selected"))
                    )&&
                    !colum.getValue().getStatus().equalsIgnoreCase("broken") &&
                            !colum.getValue().getStatus().equalsIgnoreCase("house") &&
                            !rowSeat.getStatus().equals("Special")) {
                        p.setColor(Color.WHITE);
                        p.setTextSize(seatSize / 3f);
                        if (rowSeat.getId() != null) {
                            // A one-character id is shifted a third of a seat right, longer ids a
                            // quarter, to keep the text near the middle; y is the text baseline at
                            // half height.
                            float xCenter = drawStartWidth + (rowSeat.getId().length() == 1 ? seatSize / 3f : seatSize / 4f);
                            float yCenter = drawStartHeight + (seatSize / 2);
                            canvas.drawText(rowSeat.getId(), xCenter, yCenter, p);
                        }
                    }
                }
                // The row name is drawn in black near the canvas's left edge, level with the last
                // seat drawn in that row.
                p.setColor(Color.BLACK);
                p.setTextSize(seatSize / 2f);
                canvas.drawText(row.getPhysicalName(), seatSize / 4f, drawStartHeight + (seatSize / 2), p);
            }
        }
    }

    /**
     * Each area containing the tap gets it in coordinates relative to its top-left corner; areas
     * whose category still has seats to allocate toggle a seat, the others may show a notice
     * instead.
     */
    @Override
    public void onTouchUp(float x, float y) {
        for (Area area : seats.getSeatsLayout().getAreas()) {
            if (clickInArea(x, y, area)) {
                Rect areaLimits = areasLimits.get(area.getAreaNumber());
                float u = x - areaLimits.left;
                float v = y - areaLimits.top;

                if (getAreaCategory(area).getSeatsToAllocate() > 0) {
                    drawSelectedSeat(u, v, area);
                } else {
                    clickUnselectedSeatArea(u, v, area);
                }
            }
        }
    }

    /**
     * Strict comparisons, so a tap exactly on an area border belongs to no area.
     */
    private boolean clickInArea(float x, float y, Area area) {
        if (areasLimits.containsKey(area.getAreaNumber())) {
            Rect limits = areasLimits.get(area.getAreaNumber());
            return (x > limits.left && x < limits.right && y > limits.top && y < limits.bottom);
        }
        return false;
    }

    /**
     * Inverts the drawing layout. Example: 10 px cells, 20 columns, 10 rows, tap at 15, 95 gives
     * row (int) 9.5 = 9, then 10 - 10 = 0, and column (int) (20 - 1.5) = 18, the cell drawn from
     * 10 to 20 px across and 90 to 100 px down. A toast appears only when that seat is empty.
     */
    public void clickUnselectedSeatArea(float x, float y, Area area) {
        Rect areaLimits = areasLimits.get(area.getAreaNumber());
        int areaHeight  = areaLimits.bottom - areaLimits.top;
        int areaWidth   = areaLimits.right - areaLimits.left;

        float seatHeight = (areaHeight * 1.0f) / (area.getRowCount() * 1.0f); // basada en la altura del area
        float seatWidth  = (areaWidth * 1.0f) / (area.getColumnCount() * 1.0f);

        int row = (int) (y / seatHeight);
        int column = (int) (area.getColumnCount() - x / seatWidth);
        row = area.getRowCount() - (row + 1);

        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber())) &&
                seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(row)) {
            Seat rowSeat = seatsMap.get(Integer.toString(area.getAreaNumber())).get(row).get(column);
            if (rowSeat != null && rowSeat.getStatus().
                    equals(getContext().getString(R.string.seat_status_empty))) {
                Toast.makeText(getContext(), getContext().getString(R.string.seat_selection_unselected_seat), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Records a selection or a deselection in seatsSelected. On selection, if the seats already
     * held for the same category reach its seats to allocate, the oldest one is dropped and its
     * status restored; with a limit of 2 and seats A and B held, picking C leaves B and C. The
     * seat is added only when its category exists. On deselection, the list is rebuilt without
     * every seat for which compare returns true.
     */
    public void onSelected(int areaNumber, String  areaCategoryCode, int row, int col, boolean selected) {
        SeatSelected newSeat = new SeatSelected(
                areaCategoryCode, areaNumber, row, col);
        List<SeatSelected> list;
        if (selected) {
            list = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(seat -> seat.getAreaCategoryCode().equals(newSeat.getAreaCategoryCode()))
                    .subscribe(list::add);

            AreaCategory seatsArea = getAreaSelected(newSeat.getAreaCategoryCode());
            if (seatsArea != null && list.size() >= seatsArea.getSeatsToAllocate()) {
                SeatSelected deselect = list.get(0);
                seatsSelected.remove(deselect);
                drawUnSelectedSeat(Integer.toString(deselect.getAreaNumber()), deselect.getRowIndex(),
                        deselect.getColumnIndex());
            }
            if (seatsArea != null) {
                seatsSelected.add(newSeat);
            }
        } else {
            list = new ArrayList<>();
            Observable.from(seatsSelected)
                    .filter(seat -> !seat.compare(newSeat))
                    .subscribe(list::add);
            seatsSelected = list;
        }
    }
    /**
     * Finds the tapped seat the same way as clickUnselectedSeatArea and moves its status: empty or
     * reserved becomes Selected, Selected goes back to its original status, Special becomes
     * Selected and shows an alert, any other status except sold, broken and house becomes
     * Selected. The list is updated through onSelected, and the view redraws whenever a seat was
     * found.
     */
    public void drawSelectedSeat(float x, float y, Area area) {
        Rect areaLimits = areasLimits.get(area.getAreaNumber());
        int areaHeight  = areaLimits.bottom - areaLimits.top;
        int areaWidth   = areaLimits.right - areaLimits.left;

        float seatHeight = (areaHeight * 1.0f) / (area.getRowCount() * 1.0f); // basada en la altura del area
        float seatWidth  = (areaWidth * 1.0f) / (area.getColumnCount() * 1.0f);

        int row = (int) (y / seatHeight);
        int column = (int) (area.getColumnCount() - x / seatWidth);
        row = area.getRowCount() - (row + 1);

        if (seatsMap.containsKey(Integer.toString(area.getAreaNumber())) &&
                seatsMap.get(Integer.toString(area.getAreaNumber())).containsKey(row)) {

            Seat rowSeat = seatsMap.get(Integer.toString(area.getAreaNumber())).get(row).get(column);
            if (rowSeat != null) {
                if (rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_empty)) ||
                        rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_reserved))) {
                    rowSeat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), row, column, true);
                } else if (rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_selected))) {
                    // Restoring from the untouched map returns a deselected Special or reserved
                    // seat to that status instead of to empty.
                    rowSeat.setStatus(getOriginalStatus(Integer.toString(area.getAreaNumber()), row, column));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), row, column, false);
                } else if (rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_special))) {
                    rowSeat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), row, column, true);
                    DialogBuilder.showAlertDialog(getContext().getString(R.string.seat_selection_special_seat_alert), getContext().getString(R.string.accept), getContext(), true);
                } else if (!rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_sold))
                        && !rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_broken))
                        && !rowSeat.getStatus().equals(getContext().getString(R.string.seat_status_house))) {
                    rowSeat.setStatus(getContext().getString(R.string.seat_status_selected));
                    onSelected(area.getAreaNumber(), area.getAreaCategoryCode(), row, column, true);
                }
                invalidate();
            }
        }
    }

    /**
     * Marks a seat Selected without touching seatsSelected or redrawing; used for preselected
     * seats, which are already in the list.
     */
    public void drawSelectedSeat(String areaNumber, int row, int column) {
        if (seatsMap.containsKey(areaNumber) && seatsMap.get(areaNumber).containsKey(row)) {
            Seat rowSeat = seatsMap.get(areaNumber).get(row).get(column);
            if (rowSeat != null) {
                rowSeat.setStatus(getContext().getString(R.string.seat_status_selected));
            }
        }
    }

    /**
     * Restores a seat's response status; onSelected calls it when the oldest seat is dropped.
     */
    public void drawUnSelectedSeat(String areaNumber, int row, int column) {
        if (seatsMap.containsKey(areaNumber) && seatsMap.get(areaNumber).containsKey(row)) {
            Seat rowSeat = seatsMap.get(areaNumber).get(row).get(column);
            if (rowSeat != null) {
                rowSeat.setStatus(getOriginalStatus(areaNumber, row, column));
            }
        }
    }

    /**
     * Returns the first category whose code equals the area's category code, or null.
     */
    private AreaCategory getAreaCategory(Area area) {
        for (AreaCategory areaCate : seats.getSeatsLayout().getAreasCategories()) {
            if (areaCate.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                return areaCate;
            }
        }
        return null;
    }

    /**
     * Returns the first category with the given code, or null if none matches.
     */
    private AreaCategory getAreaSelected(String areaCategoryCode) {

        List<AreaCategory> areaCatFilter = new ArrayList<>();
        Observable.from(seats.getSeatsLayout().getAreasCategories())
                .filter(mwAreaCategory -> mwAreaCategory.getAreaCategoryCode().equals(areaCategoryCode))
                .subscribe(areaCatFilter::add);

        if (areaCatFilter.size() > 0) {
            return areaCatFilter.get(0);
        }

        return null;
    }
    /**
     * Returns the seat's status from the response, or the empty status when that area, row or
     * column is not in the original map.
     */
    private String getOriginalStatus(String areaNumber, int row, int column) {
        String status = getContext().getString(R.string.seat_status_empty);
        if (originalSeatsMap.containsKey(areaNumber) && originalSeatsMap.get(areaNumber).containsKey(row)) {
            Seat rowSeat = originalSeatsMap.get(areaNumber).get(row).get(column);
            if (rowSeat != null) {
                status = rowSeat.getStatus();
            }
        }
        return status;
    }

    /**
     * Returns the 1-based position of the area's category in the category list; with categories X,
     * Y and Z an area of Y gets 2. If no category matches, the result is the list size plus one.
     */
    private int getAreaCategoryNumber(Area area) {
        int count = 1;
        for (AreaCategory areaCat : seats.getSeatsLayout().getAreasCategories()) {
            if (areaCat.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                break;
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Statuses are matched exactly and case-sensitively. Any status not listed picks a zone icon
     * from the category position modulo 5: 1 to 4 give zones a to d, and multiples of 5 give zone
     * e, so position 6 wraps back to zone a.
     */
    private Bitmap getBitmapSeat(String status, int areaNumber) {
        Bitmap bitmap;
        switch (status) {
            case "Sold":
                // Sold and Placeholder seats take the next custom image in rotation when custom
                // images are on, otherwise the occupied icon.
                bitmap = showCustomImages?getCustomSoldSeat() : mapSeatStatus.get("ocupado");
                break;
            case "Placeholder":
                bitmap = showCustomImages?getCustomSoldSeat() : mapSeatStatus.get("ocupado");
                break;
            case "Special":
                bitmap = mapSeatStatus.get("especial");
                specialSeats = true;
                break;
            case "Selected":
                bitmap = mapSeatStatus.get("seleccionado");
                break;
            case "Broken":
                bitmap = mapSeatStatus.get("broken");
                break;
            case "House":
                bitmap = mapSeatStatus.get("house");
                break;
            default:
                switch (areaNumber%5) {
                    case 1:
                        bitmap =  mapSeatStatus.get("zona_a");
                        break;
                    case 2:
                        bitmap =  mapSeatStatus.get("zona_b");
                        break;
                    case 3:
                        bitmap =  mapSeatStatus.get("zona_c");
                        break;
                    case 4:
                        bitmap =  mapSeatStatus.get("zona_d");
                        break;
                    default:
                        bitmap =  mapSeatStatus.get("zona_e");
                        break;
                }

        }
        return bitmap;
    }

    /**
     * True once any draw has met a Special seat; it stays true afterwards.
     */
    public boolean hasSpecialSeats() {
        return specialSeats;
    }

    public void setMapSeatSelectionViewCallback(MapSeatSelectionViewCallback mapSeatSelectionViewCallback) {
        this.mapSeatSelectionViewCallback = mapSeatSelectionViewCallback;
    }
}
