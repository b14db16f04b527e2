/*
 * Holds lists of countries and cities together with the user's chosen country, city and cinema and
 * the chosen city's settings. Cities can be read back only through getCitiesByCountry, which
 * filters them by country code. The other members are plain accessors.
 */
package mx.com.ia.cinepolis4.ui.cities;

import com.ia.alimentoscinepolis.models.Cinema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;
import mx.com.ia.cinepolis4.ui.base.models.CitySettings;

import rx.Observable;

/**
 * Serializable, but writing it succeeds only if the held Country, City, CitySettings and Cinema
 * objects serialize too.
 */
public class CountriesModel implements Serializable {

  private List<Country> countries;

  private List<City> cities;

  private String errorMessage;

  private String selectedCountry; //Iso

  private String selectedCountryName;

  /**
   * The id and selectedCityName are stored separately and nothing here derives one from the other,
   * so set them together.
   */
  private Integer selectedCity; //IdCity

  private String selectedCityName;

  private CitySettings citySettings;

  private Cinema selectedCinema;

  private String selectedCinemaName;





  public List<Country> getCountries() {
    return countries;
  }

  public void setCountries(List<Country> countries) {
    this.countries = countries;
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
   * setCities must already have been given a non-null list, and iso must be non-null. The result
   * is a new list of the matching cities in original order, and a code with no match gives an
   * empty list.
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

  public String getSelectedCountryName() {
    return selectedCountryName;
  }

  public void setSelectedCountryName(String selectedCountryName) {
    this.selectedCountryName = selectedCountryName;
  }

  public Integer getSelectedCity() {
    return selectedCity;
  }
  public void setSelectedCity(Integer selectedCity) {
    this.selectedCity = selectedCity;
  }

  public String getSelectedCityName() {
    return selectedCityName;
  }
  public void setSelectedCityName(String selectedCityName) {
    this.selectedCityName = selectedCityName;
  }

  /**
   * Reads and writes the citySettings field, whose name differs from these accessors.
   */
  public void setSelectedCitySettings(CitySettings selectedCitySettings) {this.citySettings = selectedCitySettings;}

  public CitySettings getSelectedCitySettings() { return citySettings;}

  public Cinema getSelectedCinema() {
    return selectedCinema;
  }

  public void setSelectedCinema(Cinema selectedCinema) {
    this.selectedCinema = selectedCinema;
  }
}
