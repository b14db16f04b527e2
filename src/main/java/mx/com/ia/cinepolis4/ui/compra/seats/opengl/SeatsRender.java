/*
 * Turns a seat layout into square cells in view pixels, then draws each cell with OpenGL ES 2.0 as
 * a SeatRender that carries a status picture and a seat-number label texture. The UI thread does
 * not draw. It queues pan and zoom through setOffsets and setScale, and changes statuses through
 * onTouchEvent and unselecSeat. The GL thread folds the queued gestures in at the start of each
 * onDrawFrame and builds any missing textures and renders there. The cells list is the lock for
 * the state the two threads share. Drawing waits for onSurfaceCreated, which links the program and
 * drops textures left from an earlier context.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatRender;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelectedListener;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.utils.Utils;

/**
 * Draws the seat map with OpenGL ES 2.0, one SeatRender per seat, laid out as
 * MapSeatSelectionView lays it out. Pan and zoom deltas set from the UI thread are applied on the
 * next frame; a tap toggles the seat under it and reports it to the listener.
 */
public class SeatsRender implements GLSurfaceView.Renderer {

    /**
     * Locations in the program linked in onSurfaceCreated, set again on each new surface; being
     * static, they hold the values from the most recent surface of any instance.
     */
    public static int mPositionHandle;
    public static int mTextCordHandle;
    public static int mTextureHandle;
    public static int mMVPMatrixHandle;
    /**
     * Orthographic projection times the pan and zoom view matrix, rewritten under the cells lock
     * at the start of every frame before any cell is drawn.
     */
    public static float[] projectionMatrix = new float[16];

    /**
     * Places each vertex with uMVPMatrix and passes its texture coordinate on unchanged.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;"
                    + "attribute vec4 vPosition;"
                    + "attribute vec2 aTexCoord;"
                    + "varying vec2 vTexCoord;"
                    + "void main() {"
                    + "  gl_Position = uMVPMatrix * vPosition;"
                    + "  vTexCoord = aTexCoord;"
                    + "}";

    /**
     * Colours each fragment from the bound texture alone, so a seat's look comes only from its
     * status and label bitmaps.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;"
                    + "uniform sampler2D uTexture;"
                    + "varying vec2 vTexCoord;"
                    + "void main() {"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);"
                    + "}";

    /**
     * Zoom is clamped to 1x..4x after every pinch, so the map is never shown smaller than its
     * fitted size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    /**
     * Side of the square label bitmap in pixels; the text size and the baseline are fractions of
     * it.
     */
    private static final int LABEL_SIZE = 64;

    private final Context context;
    /**
     * View size given at construction; the layout and the focus fractions of setScale are measured
     * against it, not against the surface size from onSurfaceChanged.
     */
    private final int height;
    private final int width;
    private final SeatSelectedListener listener;
    private final List<SeatCell> cells = new ArrayList<>();
    /**
     * Texture ids per status key and per label text, so cells with the same picture or the same
     * number share one texture; both maps are emptied on each new surface.
     */
    private final Map<String, Integer> statusTextures = new HashMap<>();
    private final Map<String, Integer> labelTextures = new HashMap<>();
    private final float[] orthoMatrix = new float[16];
    private final float[] viewMatrix = new float[16];

    /**
     * Applied pan, focus and zoom, used by both the view matrix and onTouchEvent: a map point p
     * appears on screen at (p - focus) * scaleFactor + focus + pos.
     */
    private float posX;
    private float posY;
    private float scaleFactor = 1f;
    private float focusX;
    private float focusY;
    /**
     * Gestures queued from the UI thread and folded into the fields above by applyPendingGestures;
     * pendingScale stays 1 while no zoom is waiting.
     */
    private float pendingDx;
    private float pendingDy;
    private float pendingScale = 1f;
    private float pendingFocusX;
    private float pendingFocusY;
    /**
     * False until the first onSurfaceCreated; until then onDrawFrame only clears the screen.
     */
    private boolean texturesReady;

    /**
     * Builds the cells without any GL call, so it can run off the GL thread. Seats already chosen
     * come back as selected while originalStatus keeps their layout status for a later tap to
     * restore. A chosen seat with no matching area, row and column is ignored.
     */
    public SeatsRender(Context context, int height, int width, SeatsLayout seatsLayout,
                       SeatSelectedListener listener, List<SeatSelected> seatsSelected) {
        this.context = context;
        this.height = height;
        this.width = width;
        this.listener = listener;
        buildCells(seatsLayout);
        for (SeatSelected selected : seatsSelected) {
            SeatCell cell = findCell(selected.getAreaNumber(), selected.getRowIndex(), selected.getColumnIndex());
            if (cell != null) {
                cell.status = status(R.string.seat_status_selected);
            }
        }
    }

    /**
     * Seat cells in view pixels, as MapSeatSelectionView places them: the layout is scaled to the
     * view, areas keep their share and seats fill their area from the right and from the bottom.
     */
    private void buildCells(SeatsLayout seatsLayout) {
        // Layout units: the width runs between the left and right boundaries and the height from
        // boundaryTop up to 100. Example: boundaries 0..100 and top 0 in a 1000 x 1000 view give
        // scale min(10, 10) = 10, mapWidth 1000 and no offsets; the smaller ratio wins and the
        // slack is split to centre the map.
        double layoutWidth = seatsLayout.getBoundaryRight() - seatsLayout.getBoundaryLeft();
        double layoutHeight = 100.0 - seatsLayout.getBoundaryTop();
        double scale = Math.min(width / layoutWidth, height / layoutHeight);
        float mapWidth = (float) (scale * layoutWidth);
        float offsetHorizontal = (width - mapWidth) / 2f;
        float offsetVertical = (float) (height - scale * layoutHeight) / 2f;

        for (Area area : seatsLayout.getAreas()) {
            float areaWidth = (float) (area.getWidth() * scale);
            float areaHeight = (float) (area.getHeight() * scale);
            // Example at scale 10: area top 60 and height 40 give areaHeight 400 and top (100 -
            // 60) * 10 - 400 = 0; area left 0 and width 50 give areaWidth 500 and left 1000 - (500
            // + 0) = 500, so an area at the layout's left edge lands on the view's right half.
            float top = (float) ((100.0 - area.getTop()) * scale) - areaHeight + offsetVertical;
            float left = (float) (mapWidth - (areaWidth + (area.getLeft() - seatsLayout.getBoundaryLeft()) * scale)) + offsetHorizontal;
            float seatWidth = areaWidth / area.getColumnCount();
            float seatHeight = areaHeight / area.getRowCount();
            // Seats are square, the smaller of the two pitches, centred in their slot by half the
            // leftover.
            float seatSize = Math.min(seatWidth, seatHeight);
            // The 1-based category position modulo 5, e.g. the first category gives 1 and the
            // fifth gives 0; it picks the zone picture in statusBitmap.
            int zone = categoryNumber(seatsLayout, area) % 5;

            for (SeatsRow row : area.getRows()) {
                for (Seat seat : row.getSeats()) {
                    int rowIndex = seat.getPosition().getRowIndex();
                    int columnIndex = seat.getPosition().getColumnIndex();
                    // Columns count from the right and rows from the bottom. Example with left
                    // 500, areaWidth 500, top 0, areaHeight 400 and 50-pixel seats: column 0, row
                    // 0 gives x = 500 + 500 - 50 = 950 and y = 0 + 400 - 50 = 350.
                    float x = left + areaWidth - (columnIndex + 1) * seatWidth + (seatWidth - seatSize) / 2f;
                    float y = top + areaHeight - (rowIndex + 1) * seatHeight + (seatHeight - seatSize) / 2f;
                    SeatCell cell = new SeatCell();
                    cell.areaNumber = area.getAreaNumber();
                    cell.category = area.getAreaCategoryCode();
                    cell.row = rowIndex;
                    cell.column = columnIndex;
                    cell.id = seat.getId();
                    cell.zone = zone;
                    cell.originalStatus = seat.getStatus();
                    cell.status = seat.getStatus();
                    cell.bounds = new RectF(x, y, x + seatSize, y + seatSize);
                    cells.add(cell);
                }
            }
        }
    }

    /**
     * 1-based position of the area's category in the layout's category list; with no match it
     * returns the list size plus one.
     */
    private int categoryNumber(SeatsLayout seatsLayout, Area area) {
        int count = 1;
        for (AreaCategory category : seatsLayout.getAreasCategories()) {
            if (category.getAreaCategoryCode().equals(area.getAreaCategoryCode())) {
                break;
            }
            count++;
        }
        return count;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // White background and alpha blending, so the transparent parts of seat pictures and
        // labels show what lies under them.
        GLES20.glClearColor(1f, 1f, 1f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);

        mPositionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        mTextCordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        mTextureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        // Textures belong to the GL context, so a new surface needs them made again.
        statusTextures.clear();
        labelTextures.clear();
        // Dropping every render makes onDrawFrame build each cell again with textures of the new
        // context.
        synchronized (cells) {
            for (SeatCell cell : cells) {
                cell.render = null;
            }
        }
        texturesReady = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int surfaceWidth, int surfaceHeight) {
        // Ortho with bottom = surfaceHeight and top = 0 puts the origin at the top left with y
        // going down, the same frame as the cell bounds and touch points.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        Matrix.orthoM(orthoMatrix, 0, 0, surfaceWidth, surfaceHeight, 0, -1, 1);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (!texturesReady) {
            return;
        }
        // The whole frame holds the cells lock, so gestures and status changes from the UI thread
        // land between frames, never halfway through one.
        synchronized (cells) {
            applyPendingGestures();
            Matrix.setIdentityM(viewMatrix, 0);
            // View matrix = translate(pos + focus) * scale * translate(-focus): zoom around the
            // focus point, then pan.
            Matrix.translateM(viewMatrix, 0, posX + focusX, posY + focusY, 0);
            Matrix.scaleM(viewMatrix, 0, scaleFactor, scaleFactor, 1);
            Matrix.translateM(viewMatrix, 0, -focusX, -focusY, 0);
            Matrix.multiplyMM(projectionMatrix, 0, orthoMatrix, 0, viewMatrix, 0);

            for (SeatCell cell : cells) {
                // Looked up every frame, which builds a status texture on first need on this GL
                // thread.
                int texture = statusTexture(cell);
                // A cell gets its render on the first frame after construction or a new surface;
                // later, a status differing from the render's swaps both picture and label, since
                // the label also depends on status.
                if (cell.render == null) {
                    cell.render = new SeatRender(cell.bounds.left, cell.bounds.top, cell.bounds.width(),
                            cell.bounds.height(), texture, labelTexture(cell), cell.status);
                } else if (!cell.status.equals(cell.render.getStatus())) {
                    cell.render.setStatus(cell.status);
                    cell.render.setTextureId(texture);
                    cell.render.setTextureTextId(labelTexture(cell));
                }
                cell.render.draw();
            }
        }
    }

    /**
     * Runs only inside onDrawFrame's lock. Before the focus moves, pos gains (oldFocus - newFocus)
     * * (1 - scaleFactor) so no point jumps; the zoom then scales around the new focus. Example:
     * scale 2 and focus 100 to 300 add 200 to posX, and map x 300 stays at 500 + posX. A zoom of
     * 3.5 times 1.5 = 5.25 is clamped to 4.
     */
    private void applyPendingGestures() {
        posX += pendingDx;
        posY += pendingDy;
        pendingDx = 0;
        pendingDy = 0;
        if (pendingScale != 1f) {
            posX += (focusX - pendingFocusX) * (1 - scaleFactor);
            posY += (focusY - pendingFocusY) * (1 - scaleFactor);
            focusX = pendingFocusX;
            focusY = pendingFocusY;
            scaleFactor = Math.max(MIN_SCALE, Math.min(scaleFactor * pendingScale, MAX_SCALE));
            pendingScale = 1f;
        }
    }

    /**
     * Adds a pan, in view pixels, to be applied on the next frame.
     */
    public void setOffsets(float dx, float dy) {
        synchronized (cells) {
            // Deltas add up until the next frame, so several moves between frames are all kept.
            pendingDx += dx;
            pendingDy += dy;
        }
    }

    /**
     * Adds a zoom around a focus given as a fraction (0..1) of the view's width and height.
     */
    public void setScale(float factor, float focusFractionX, float focusFractionY) {
        synchronized (cells) {
            // Factors multiply, e.g. 1.1 then 1.2 gives 1.32 on the next frame; only the latest
            // focus is kept.
            pendingScale *= factor;
            pendingFocusX = focusFractionX * width;
            pendingFocusY = focusFractionY * height;
        }
    }

    /**
     * A tap at view pixels x, y: an available seat becomes selected, a selected one goes back to
     * its first status. Sold, broken and house seats do not change.
     */
    public void onTouchEvent(float x, float y) {
        SeatCell touched = null;
        boolean selected = false;
        synchronized (cells) {
            // Inverse of the view matrix, using the state applied on the last frame; queued
            // gestures not yet drawn are not counted. Example: pos 0, focus 500, scale 2, tap at x
            // 700 maps to (700 - 500) / 2 + 500 = 600.
            float mapX = (x - posX - focusX) / scaleFactor + focusX;
            float mapY = (y - posY - focusY) / scaleFactor + focusY;
            // The first cell in layout order whose bounds hold the point wins; a tap between seats
            // does nothing.
            for (SeatCell cell : cells) {
                if (cell.bounds.contains(mapX, mapY)) {
                    touched = cell;
                    break;
                }
            }
            if (touched == null) {
                return;
            }
            // Status names come from string resources; undoing a selection reports selected =
            // false.
            if (touched.status.equals(status(R.string.seat_status_selected))) {
                touched.status = touched.originalStatus;
            } else if (!touched.status.equals(status(R.string.seat_status_sold))
                    && !touched.status.equals(status(R.string.seat_status_broken))
                    && !touched.status.equals(status(R.string.seat_status_house))) {
                touched.status = status(R.string.seat_status_selected);
                selected = true;
            } else {
                return;
            }
        }
        // The listener is called after the lock is released.
        listener.onSelected(touched.areaNumber, touched.category, touched.row, touched.column, selected);
    }

    /**
     * Gives a seat of the area category back its first status, when the area's allowance made the
     * view drop it.
     */
    public void unselecSeat(String areaCategoryCode, int row, int column) {
        synchronized (cells) {
            for (SeatCell cell : cells) {
                // Matches by category, row and column, so that row and column in every area of the
                // category go back to their first status; no listener is told and the picture
                // changes on the next frame.
                if (cell.category.equals(areaCategoryCode) && cell.row == row && cell.column == column) {
                    cell.status = cell.originalStatus;
                }
            }
        }
    }

    /**
     * Unlocked; only the constructor calls it, before the renderer is shared. Returns the first
     * match or null.
     */
    private SeatCell findCell(int areaNumber, int row, int column) {
        for (SeatCell cell : cells) {
            if (cell.areaNumber == areaNumber && cell.row == row && cell.column == column) {
                return cell;
            }
        }
        return null;
    }

    private String status(int resId) {
        return context.getString(resId);
    }

    private int statusTexture(SeatCell cell) {
        String key;
        // Status names map to a texture key; Sold and Placeholder share one picture, and any other
        // status uses its zone's picture, e.g. zona_3.
        switch (cell.status) {
            case "Sold":
            case "Placeholder":
                key = "ocupado";
                break;
            case "Special":
                key = "especial";
                break;
            case "Selected":
                key = "seleccionado";
                break;
            case "Broken":
                key = "broken";
                break;
            case "House":
                key = "house";
                break;
            default:
                key = "zona_" + cell.zone;
                break;
        }
        Integer texture = statusTextures.get(key);
        // Built once per key and per GL context; a miss loads the bitmap and uploads it here, on
        // the GL thread.
        if (texture == null) {
            texture = loadTexture(statusBitmap(key, cell.zone));
            statusTextures.put(key, texture);
        }
        return texture;
    }

    private Bitmap statusBitmap(String key, int zone) {
        int asset;
        switch (key) {
            case "ocupado":
                asset = R.string.seat_ocupado;
                break;
            case "especial":
                return Utils.getBitmapFromVectorDrawable(context, R.drawable.ic_new_wheel_chair);
            case "seleccionado":
                asset = R.string.seat_seleccion;
                break;
            case "broken":
                asset = R.string.seat_broken;
                break;
            case "house":
                asset = R.string.seat_house;
                break;
            default:
                // Indexed by zone 0..4, so zone 0, from the fifth category and every fifth after
                // it, uses seat_zona_e.
                int[] zones = {R.string.seat_zona_e, R.string.seat_zona_a, R.string.seat_zona_b,
                        R.string.seat_zona_c, R.string.seat_zona_d};
                asset = zones[zone];
                break;
        }
        // The string resource names the asset handed with the AssetManager to
        // FileHelper.getBitmapFromSVG.
        return FileHelper.getBitmapFromSVG(context.getAssets(), context.getString(asset), 1.0f);
    }

    /**
     * The seat number drawn in white; broken, house and special seats get no number.
     */
    private int labelTexture(SeatCell cell) {
        // A null id also gets the empty label, so all unnumbered seats share one blank texture.
        String label = cell.id;
        if (label == null || cell.status.equals("Broken") || cell.status.equals("House")
                || cell.status.equals("Special")) {
            label = "";
        }
        Integer texture = labelTextures.get(label);
        if (texture == null) {
            Bitmap bitmap = Bitmap.createBitmap(LABEL_SIZE, LABEL_SIZE, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // Text is a third of the bitmap, centred horizontally; the baseline sits a third of
            // the text size below the middle to centre it roughly, e.g. 32 + 21.3 / 3 ≈ 39.1.
            paint.setTextSize(LABEL_SIZE / 3f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(label, LABEL_SIZE / 2f, LABEL_SIZE / 2f + paint.getTextSize() / 3f, paint);
            texture = loadTexture(bitmap);
            labelTextures.put(label, texture);
        }
        return texture;
    }

    /**
     * Must run on the GL thread with a current context. The bitmap is recycled after the upload,
     * so callers hand over a bitmap they no longer need; linear filtering and edge clamping keep
     * scaled seats smooth without wrapping at the borders.
     */
    private static int loadTexture(Bitmap bitmap) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return textures[0];
    }

    /**
     * Compiles the given source into a new shader of the given type and returns its id for
     * attaching.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Per-seat state: layout identity, zone, the layout status and the current one, its square in
     * view pixels, and its render, null until the next frame builds it. After construction status
     * changes only under the cells lock.
     */
    private static class SeatCell {
        int areaNumber;
        String category;
        int row;
        int column;
        String id;
        int zone;
        String originalStatus;
        String status;
        RectF bounds;
        SeatRender render;
    }
}
