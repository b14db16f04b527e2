package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Position of a seat: its area and its row and column indexes inside that area.
 */
public class SeatPosition extends BaseBean {

    @SerializedName("area_number")
    @Expose
    protected int areaNumber;

    @SerializedName("row_index")
    @Expose
    protected int rowIndex;

    @SerializedName("column_index")
    @Expose
    protected int columnIndex;

    public int getAreaNumber() {
        return areaNumber;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
