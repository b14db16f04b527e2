/*
 * A category of the food catalogue that is also a tile of an asymmetric grid. Its type and its
 * column and row spans change together, only through the four span setters, and travel in a Parcel
 * in a fixed order. The product list is set separately and is not written to the Parcel.
 */
package com.ia.alimentoscinepolis.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Product category of the food catalogue, shown as a tile of the asymmetric grid. The grid has
 * nine columns: a horizontal big tile fills the row, a horizontal tile two thirds of it, a
 * vertical tile one third, and a vertical big tile one third over two rows.
 */
public class Categoria extends BaseBean implements AsymmetricItem {

    public enum CategoryType {
        VERTICAL_NORMAL, VERTICAL_BIG, HORIZONTAL_NORMAL, HORIZONTAL_BIG
    }

    /**
     * Spans are measured against a nine-column grid: 3 columns is one third, 6 is two thirds and 9
     * is the full width.
     */
    private static final int COLUMN_SPAN_THIRD = 3;
    private static final int COLUMN_SPAN_TWO_THIRDS = 6;
    private static final int COLUMN_SPAN_FULL = 9;
    /**
     * One tile row is 4 grid rows, and the bigger vertical tile uses 8, which is two tile rows.
     */
    private static final int ROW_SPAN = 4;
    private static final int ROW_SPAN_BIGGER = 8;

    private int id;
    private int idPadre;
    private String nombre;
    private int orden;
    private String clave;
    private String imagen;
    private List<Producto> productos;
    /**
     * A new category starts as HORIZONTAL_BIG with 9 columns and 4 rows until a span setter
     * changes it.
     */
    private CategoryType categoryType = CategoryType.HORIZONTAL_BIG;
    private int columnSpan = COLUMN_SPAN_FULL;
    private int rowSpan = ROW_SPAN;

    public Categoria() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one method
     * must be made in the other too. productos is not read, so a copy rebuilt from a Parcel has a
     * null product list.
     */
    protected Categoria(Parcel in) {
        id = in.readInt();
        idPadre = in.readInt();
        nombre = in.readString();
        orden = in.readInt();
        clave = in.readString();
        imagen = in.readString();
        // The type is restored from its ordinal, so reordering CategoryType changes what existing
        // parcels decode to.
        categoryType = CategoryType.values()[in.readInt()];
        columnSpan = in.readInt();
        rowSpan = in.readInt();
    }

    public static final Parcelable.Creator<Categoria> CREATOR = new Parcelable.Creator<Categoria>() {
        @Override
        public Categoria createFromParcel(Parcel source) {
            return new Categoria(source);
        }

        @Override
        public Categoria[] newArray(int size) {
            return new Categoria[size];
        }
    };

    public void setVerticalSpan() {
        setSpan(CategoryType.VERTICAL_NORMAL, COLUMN_SPAN_THIRD, ROW_SPAN);
    }

    /**
     * Gives a tile 3 of 9 columns and 8 rows, one third of the width across two tile rows.
     */
    public void setVerticalBiggerSpan() {
        setSpan(CategoryType.VERTICAL_BIG, COLUMN_SPAN_THIRD, ROW_SPAN_BIGGER);
    }

    /**
     * Gives a tile 6 of 9 columns, so one vertical tile of 3 columns still fits in the same row.
     */
    public void setHorizontalSpan() {
        setSpan(CategoryType.HORIZONTAL_NORMAL, COLUMN_SPAN_TWO_THIRDS, ROW_SPAN);
    }

    public void setHorizontalBiggerSpan() {
        setSpan(CategoryType.HORIZONTAL_BIG, COLUMN_SPAN_FULL, ROW_SPAN);
    }

    /**
     * Keeping all three assignments together stops the type from disagreeing with the spans.
     */
    private void setSpan(CategoryType type, int columns, int rows) {
        categoryType = type;
        columnSpan = columns;
        rowSpan = rows;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idPadre);
        dest.writeString(nombre);
        dest.writeInt(orden);
        dest.writeString(clave);
        dest.writeString(imagen);
        // Writes the type as its ordinal, which the Parcel constructor turns back into a value.
        dest.writeInt(categoryType.ordinal());
        dest.writeInt(columnSpan);
        dest.writeInt(rowSpan);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPadre(int idPadre) {
        this.idPadre = idPadre;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public List<Producto> getProductos() {
        return productos;
    }
}
