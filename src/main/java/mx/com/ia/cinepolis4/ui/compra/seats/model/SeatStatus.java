/*
 * Plain holder for one legend entry: a label and either a bitmap or a file name to display.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.graphics.Bitmap;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatStatus extends BaseBean {

    public String status;
    public Bitmap imageSeat;
    public String fileName;

}
