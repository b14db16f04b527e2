/*
 * Models one selected seat as a Realm object that can also be Java-serialized. An area category
 * code and area number pick the area, and row and column indexes pick the seat inside it. Each
 * field has a plain getter and setter with no checks, so any int, negatives included, is kept as
 * given.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class RealmSeatSelected extends RealmObject implements Serializable{

    private String areaCategoryCode;
    private int areaNumber;
    private int columnIndex;
    private int rowIndex;

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(int areaNumber) {
        this.areaNumber = areaNumber;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Arguments come row first, then column, which is not the order the fields are declared in.
     */
    public RealmSeatSelected(String areaCategoryCode, int areaNumber, int rowIndex, int columnIndex) {
        this.areaCategoryCode = areaCategoryCode;
        this.areaNumber = areaNumber;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /**
     * Realm needs this public no-argument constructor; it leaves the code null and every index
     * zero.
     */
    public RealmSeatSelected() {
    }
}
