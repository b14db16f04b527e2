/*
 * Runs ticket-related requests through TicketsEntity as RxJava subscriptions and delivers their
 * results on the Android main thread to one of two listeners: OnGetTickets for tickets and ticket
 * settings, and ValidaPaseAnualListener for pass validation. getTickets is the entry point; it
 * either fetches and stores folio benefits before the tickets or asks for the tickets directly.
 * Every request method writes the single subscription field, so stop() cancels only the most
 * recent request. Failures are mapped the same way in each method: IOException becomes
 * CinepolisNetworkException, CinepolisException is passed through, and anything else is wrapped in
 * a new CinepolisException.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTicketsInteractor {

  public interface ValidaPaseAnualListener {
    void onPaseValido();

    void onValidaPaseError(Exception e);
  }

  public interface OnGetTickets {
    void onGetTickets(TicketsResponse ticketsResponse);

    void onGetTicketsException(Exception e);

    void onGetTicketsSettings(TicketsSettingsResponse ticketsSettingsResponse);

    void onGetTicketsSettingsError(Exception e);
  }

  private TicketsEntity ticketsEntity;

  private OnGetTickets listener;

  private ValidaPaseAnualListener validaPaseAnualListener;

  private Subscription subscription;

  /**
   * Helper for SharedPreferences
   */
  private PreferencesHelper preferencesHelper;

  public GetTicketsInteractor(TicketsEntity entity) {
    ticketsEntity = entity;
    // Preferences come from the application singleton at construction and are read on every
    // country lookup, so country changes made later are still picked up.
    preferencesHelper = CinepolisApplication.getInstance().getPreferences();
  }

  public void setListener(OnGetTickets listener) {
    this.listener = listener;
  }

  public void setValidaPaseAnualListener(ValidaPaseAnualListener validaPaseAnualListener) {
    this.validaPaseAnualListener = validaPaseAnualListener;
  }

  /**
   * Entry point
   *
   * @param request Request object for tickets
   */
  public void getTickets(TicketsRequest request) {
    final CinepolisApplication application = CinepolisApplication.getInstance();

    // Benefits are fetched first only when the application asks for them and they are not saved
    // yet; in the other two cases the tickets are requested directly through call().
    if (application.shouldCallBenefits()) {
      if (application.benefitsAreSaved()) {
        call(request);
      } else {
        // The country is read under the key "current.country" and falls back to "ES" when nothing
        // is stored.
        String country = preferencesHelper.getString("current.country", "ES");
        getBenefitsAndTickets(country, request);
      }
    } else {
      call(request);
    }
  }

  /**
   * Loads and stores the folio benefits, then gets the tickets.
   * On any error it falls back to {@link #call(TicketsRequest)}.
   * @param country Country.
   * @param request Tickets request.
   */
  public void getBenefitsAndTickets(String country, TicketsRequest request) {
    // flatMap makes the tickets request wait for the benefits response, so the benefits list is
    // stored on the application before any tickets reach the listener.
    subscription = ticketsEntity.getFoliosBenefits(country)
        .flatMap(foliosRedemptionResponses -> {
          CinepolisApplication.getInstance()
              .setFoliosRedemptionResponseList(foliosRedemptionResponses);
          // The subscribeOn(Schedulers.io()) below applies to both chained requests; the other
          // methods rely on the entity's own scheduling.
          return ticketsEntity.getTickets(request);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ticketsResponse -> {
          if (listener != null) {
            listener.onGetTickets(ticketsResponse);
          }
        }, throwable -> {
          // An error from either step, the benefits request or the chained tickets request, is not
          // reported here. It retries through call(), which asks for the tickets again, replaces
          // the subscription and sends any new failure to the listener.
          call(request);
        });
  }

  /**
   * Get the tickets from the repository
   */
  public void call(TicketsRequest request) {
    subscription = ticketsEntity.getTickets(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ticketsResponse -> {
          if (listener != null) {
            listener.onGetTickets(ticketsResponse);
          }
        }, e -> {
          if (listener != null) {
            // A network-level failure is wrapped so the listener can tell connectivity problems
            // apart from server errors.
            if (e instanceof IOException) {
              listener.onGetTicketsException(
                  new CinepolisNetworkException("Network error", e));
            } else if (e instanceof CinepolisException
                || e instanceof CinepolisUnknownHttpException) {
              listener.onGetTicketsException((CinepolisException) e);
            } else {
              listener.onGetTicketsException(
                  new CinepolisException("Unknown exception", e));
            }
          }
        });
  }

  /**
   * Results go to the ticket-settings callbacks of OnGetTickets rather than the ticket callbacks,
   * so one listener can handle both kinds of request.
   */
  public void getSettings(String showtimeId, String cinemaId) {
    // The country comes from preferences, defaulting to "ES". Showtime and cinema ids are passed
    // as given.
    subscription = ticketsEntity.getTicketsSettings(preferencesHelper
        .getString("current.country", "ES"), showtimeId, cinemaId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          if (listener != null) {
            listener.onGetTicketsSettings(response);
          }
        }, e -> {
          if (listener != null) {
            if (e instanceof IOException) {
              listener.onGetTicketsSettingsError(
                  new CinepolisNetworkException("Network error", e));
            } else if (e instanceof CinepolisException) {
              listener.onGetTicketsSettingsError((CinepolisException) e);
            } else {
              listener.onGetTicketsSettingsError(
                  new CinepolisException("Unknown exception", e));
            }
          }
        });
  }

  public void validaPaseAnual(String number, String pin) {
    // The request nests the pass number and PIN in a PaseAnual and adds the current country from
    // preferences.
    ValidaPaseAnualRequest request = new ValidaPaseAnualRequest();
    PaseAnual paseAnual = new PaseAnual();
    paseAnual.setNumber(number);
    paseAnual.setPin(pin);
    request.setPass(paseAnual);
    request.setCountryCode(preferencesHelper
        .getString("current.country", "ES"));
    subscription = ticketsEntity.validaPaseAnual(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          if (validaPaseAnualListener != null) {
            validaPaseAnualListener.onPaseValido();
          }
        }, e -> {
          // Validation results go only to validaPaseAnualListener; if it is not set, both success
          // and failure are dropped silently.
          if (validaPaseAnualListener != null) {
            if (e instanceof IOException) {
              validaPaseAnualListener.onValidaPaseError(
                  new CinepolisNetworkException("Network error", e));
            } else if (e instanceof CinepolisException) {
              validaPaseAnualListener.onValidaPaseError((CinepolisException) e);
            } else {
              validaPaseAnualListener.onValidaPaseError(
                  new CinepolisException("Unknown exception", e));
            }
          }
        });
  }

  public void getTicketsPaseAnual(TicketsPaseAnualRequest request) {
    // Annual-pass tickets reuse onGetTickets and onGetTicketsException, so the listener receives
    // them exactly as it receives regular tickets.
    subscription = ticketsEntity.getTicketsPaseAnual(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ticketsResponse -> {
          if (listener != null) {
            listener.onGetTickets(ticketsResponse);
          }
        }, e -> {
          if (listener != null) {
            if (e instanceof IOException) {
              listener.onGetTicketsException(
                  new CinepolisNetworkException("Network error", e));
            } else if (e instanceof CinepolisException) {
              listener.onGetTicketsException((CinepolisException) e);
            } else {
              listener.onGetTicketsException(
                  new CinepolisException("Unknown exception", e));
            }
          }
        });
  }

  /**
   * Unsubscribes the current request
   */
  public void stop() {
    // The null check covers stop() being called before any request has started.
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }
}
