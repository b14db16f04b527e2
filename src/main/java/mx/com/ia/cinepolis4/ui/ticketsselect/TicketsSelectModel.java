/*
 * Groups request and response objects for tickets, seats and ticket settings, plus the selected
 * tickets, showtime details, an error message, three flags and a PaseAnual. Each member is a plain
 * field with a getter and a setter that store or return the reference as given, with no validation
 * or copying. Callers therefore share any list or object they pass in. Because the class
 * implements Serializable, every non-null field object must also be serializable when an instance
 * is written, or writing fails with NotSerializableException.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing a field changes it and breaks reading instances written earlier.
 */
public class TicketsSelectModel implements Serializable {

  private TicketsRequest ticketsRequest;
  private TicketsResponse ticketsResponse;
  private String errorMessage;
  private SeatsResponse seatsResponse;
  private TicketsSettingsResponse ticketsSettings;
  private SeatsRequest seatsRequest;
  private List<TicketSelected> ticketsSelected;
  private SeatsSelectResponse seatsSelectResponse;
  private ShowtimeDetails showtimeDetails;
  /**
   * The three boolean fields start false until set. Every object field starts null, so getters may
   * return null.
   */
  private boolean isZeroTicket;
  private boolean isRequestFolio;
  /**
   * ticketsResponse, ticketsResponseFolio and ticketsResponseOriginal are stored separately, and
   * setting one leaves the others unchanged.
   */
  private TicketsResponse ticketsResponseFolio;
  private TicketsResponse ticketsResponseOriginal;
  private boolean isBuyWithAnnualPass;
  private PaseAnual anualPass;


  public TicketsResponse getTicketsResponse() {
    return ticketsResponse;
  }

  public void setTicketsResponse(TicketsResponse ticketsResponse) {
    this.ticketsResponse = ticketsResponse;
  }

  public TicketsRequest getTicketsRequest() {
    return ticketsRequest;
  }

  public void setTicketsRequest(TicketsRequest ticketsRequest) {
    this.ticketsRequest = ticketsRequest;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public SeatsResponse getSeatsResponse() {
    return seatsResponse;
  }

  public void setSeatsResponse(SeatsResponse seatsResponse) {
    this.seatsResponse = seatsResponse;
  }

  public TicketsSettingsResponse getTicketsSettings() {
    return ticketsSettings;
  }

  public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
    this.ticketsSettings = ticketsSettings;
  }

  public SeatsRequest getSeatsRequest() {
    return seatsRequest;
  }

  public void setSeatsRequest(SeatsRequest seatsRequest) {
    this.seatsRequest = seatsRequest;
  }

  public List<TicketSelected> getTicketsSelected() {
    return ticketsSelected;
  }

  /**
   * The list is kept as passed, so later changes made by the caller show up through
   * getTicketsSelected.
   */
  public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
    this.ticketsSelected = ticketsSelected;
  }

  public void setSeatsSelectResponse(SeatsSelectResponse seatsSelectResponse) {
    this.seatsSelectResponse = seatsSelectResponse;
  }

  public SeatsSelectResponse getSeatsSelectResponse() {
    return seatsSelectResponse;
  }

  public ShowtimeDetails getShowtimeDetails() {
    return showtimeDetails;
  }

  public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
    this.showtimeDetails = showtimeDetails;
  }

  public boolean isZeroTicket() {
    return isZeroTicket;
  }

  /**
   * The parameter zeroTicket writes the field isZeroTicket. Together with isZeroTicket(), this
   * gives bean tools a property named zeroTicket.
   */
  public void setZeroTicket(boolean zeroTicket) {
    isZeroTicket = zeroTicket;
  }

  public boolean isRequestFolio() {
    return isRequestFolio;
  }

  public void setRequestFolio(boolean requestFolio) {
    isRequestFolio = requestFolio;
  }

  public TicketsResponse getTicketsResponseFolio() {
    return ticketsResponseFolio;
  }

  public void setTicketsResponseFolio(TicketsResponse ticketsResponseFolio) {
    this.ticketsResponseFolio = ticketsResponseFolio;
  }

  public TicketsResponse getTicketsResponseOriginal() {
    return ticketsResponseOriginal;
  }

  public void setTicketsResponseOriginal(TicketsResponse ticketsResponseOriginal) {
    this.ticketsResponseOriginal = ticketsResponseOriginal;
  }

  public boolean isBuyWithAnnualPass() {
    return isBuyWithAnnualPass;
  }

  public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
    isBuyWithAnnualPass = buyWithAnnualPass;
  }

  public PaseAnual getAnualPass() {
    return anualPass;
  }

  public void setAnualPass(PaseAnual anualPass) {
    this.anualPass = anualPass;
  }

}
