/*
 * Holds a loaded city list, an error message and the user's chosen country and city, each kept as
 * a code or id plus a display name. Country and per-country city lists are derived on demand from
 * the city list.
 */
package mx.com.ia.cinepolis4.ui.cities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import rx.Observable;

/**
 * Serializable, but writing it succeeds only if the City objects it holds serialize too.
 */
public class CitiesModel implements Serializable {

  private List<City> cities;

  private String errorMessage;

  private String selectedCountry; //Iso

  private Integer selectedCity; //IdCity

  private String selectedCountryName;

  private String selectedCityName;

  public List<City> getCities() {
    return cities;
  }

  public void setCities(List<City> cities) {
    this.cities = cities;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Runs synchronously, so the list is full on return. distinct keeps the first Country seen for
   * each code, in city order; for example, cities in MX, US and MX give [MX, US].
   */
  public List<Country> getCountriesList() {
    List<Country> countries = new ArrayList<>();
    Observable.from(cities)
        .map(City::getCountry)
        .distinct(Country::getCode)
        .subscribe(countries::add);
    return countries;
  }

  /**
   * iso must be non-null because it is the receiver of equals. The returned list is new and keeps
   * the cities' original order.
   */
  public List<City> getCitiesByCountry(String iso) {
    List<City> cityList = new ArrayList<>();
    Observable.from(cities)
        .filter(city -> iso.equals(city.getCountry().getCode()))
        .subscribe(cityList::add);
    return cityList;
  }

  public String getSelectedCountry() {
    return selectedCountry;
  }

  public void setSelectedCountry(String selectedCountry) {
    this.selectedCountry = selectedCountry;
  }

  public Integer getSelectedCity() {
    return selectedCity;
  }

  public void setSelectedCity(Integer selectedCity) {
    this.selectedCity = selectedCity;
  }

  public String getSelectedCountryName() {
    return selectedCountryName;
  }

  /**
   * Stores the display name despite the parameter's name; the ISO code lives in selectedCountry.
   */
  public void setSelectedCountryName(String selectedCountry) {
    this.selectedCountryName = selectedCountry;
  }

  public String getSelectedCityName() {
    return selectedCityName;
  }

  /**
   * Stores the display name; the numeric id lives in selectedCity.
   */
  public void setSelectedCityName(String selectedCity) {
    this.selectedCityName = selectedCity;
  }
}
