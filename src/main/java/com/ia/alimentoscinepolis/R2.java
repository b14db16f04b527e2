/*
 * Holds compile-time int constants for view ids, numbered 7001 to 7021 in the alphabetical order
 * of their names. Because each one is static final and set to a literal, it can be used in
 * annotation values and switch labels, where a non-constant field is not allowed.
 */
package com.ia.alimentoscinepolis;

public final class R2 {
  /**
   * Each value here is unique, and the numbering ends at 7021, so a new id needs a number not used
   * yet.
   */
  public static final class id {
    public static final int btnRealizarCompra = 7001;
    public static final int expandableLinearLayout = 7002;
    public static final int flDetalleBoletos = 7003;
    public static final int imgExpandCollapse = 7004;
    public static final int lblTotal = 7005;
    public static final int llServiceCharge = 7006;
    public static final int mainContent = 7007;
    public static final int rlCarritoVacio = 7008;
    public static final int rlExpandCollapse = 7009;
    public static final int rvProductos = 7010;
    public static final int tvBoletos = 7011;
    public static final int tvBoletosAsientos = 7012;
    public static final int tvBoletosCinemaName = 7013;
    public static final int tvBoletosFuncion = 7014;
    public static final int tvBoletosMovieName = 7015;
    public static final int tvBoletosSala = 7016;
    public static final int tvBookingFeeValue = 7017;
    public static final int tvFecha = 7018;
    public static final int tvLabelExpandColapse = 7019;
    public static final int tvPrecios = 7020;
    public static final int tvTotal = 7021;
  }
}
