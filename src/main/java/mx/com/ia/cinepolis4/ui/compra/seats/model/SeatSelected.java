/*
 * Identifies a chosen seat by its area category code plus the area, row and column numbers
 * inherited from SeatPosition, and serializes the code as area_category_code.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelected extends SeatPosition {

    @SerializedName("area_category_code")
    @Expose
    private String areaCategoryCode;


    public SeatSelected(String areaCategoryCode, int areaNumber, int rowIndex,int columnIndex) {
        this.areaCategoryCode = areaCategoryCode;
        this.areaNumber = areaNumber;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    /**
     * Returns true only when all four values match. The code is compared with equals, so this
     * object's areaCategoryCode must be non-null, and a null argument throws NullPointerException.
     */
    public boolean compare(SeatSelected seatSelected){

        if(!areaCategoryCode.equals(seatSelected.getAreaCategoryCode())){
            return false;
        }
        if(areaNumber != seatSelected.getAreaNumber()){
            return false;
        }
        if(rowIndex != seatSelected.getRowIndex()){
            return false;
        }
        if(columnIndex != seatSelected.getColumnIndex()){
            return false;
        }
        return true;
    }
}
