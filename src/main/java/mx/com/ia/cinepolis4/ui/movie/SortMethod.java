/*
 * Orderings SchedulesFragment can apply to its cinema schedule rows.
 */
package mx.com.ia.cinepolis4.ui.movie;

enum SortMethod {
  SORT_BY_NAME,
  SORT_BY_POSITION,
  SORT_BY_DISTANCE;
}
