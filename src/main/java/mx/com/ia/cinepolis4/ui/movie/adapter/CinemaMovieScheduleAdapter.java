/*
 * Shows one row per cinema for a movie: the cinema name, an optional distance, and a nested
 * vertical list of formats handled by FormatScheduleHorizontalAdapter. The list passed to the
 * constructor is kept, not copied, and setFormats clears and refills that same list. Before adding
 * new data, setFormats fills in each schedule entry's display name and icon URL from the format
 * detail whose id matches. The showtimeV2 given to setFormats is stored and handed to every nested
 * adapter created on bind.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Observable;

public class CinemaMovieScheduleAdapter extends RecyclerView.Adapter<CinemaMovieScheduleAdapter.ViewHolder> {

  private Activity context;
  private List<MovieSchedulesV2> moviesSchedules;
  /**
   * Stays null until setFormats is called, so nested adapters bound before then receive null.
   */
  private ShowtimeV2 showtimeV2;

  public CinemaMovieScheduleAdapter(Activity context, List<MovieSchedulesV2> moviesSchedules) {
    this.context = context;
    this.moviesSchedules = moviesSchedules;
  }

  @Override
  public CinemaMovieScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_cinema_schedule_list_adapter, parent, false);
    return new CinemaMovieScheduleAdapter.ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(CinemaMovieScheduleAdapter.ViewHolder holder, int position) {
    MovieSchedulesV2 movieSchedules = moviesSchedules.get(position);
    Cinema cinema = movieSchedules.cinema;

    // Rows whose cinema is null are not bound.
    if (cinema != null) {
      // Reset on every bind because holders are recycled and either branch below may hide the
      // separator.
      holder.tvCinemaSeparator.setVisibility(View.VISIBLE);
      holder.cinemaDistance.setText("");
      String cinemaName = cinema.getName();
      // First letter uppercased, rest unchanged, passed as two arguments: "cinepolis centro" gives
      // "C" and "inepolis centro". An empty name hides the separator and leaves the name text
      // untouched.
      if (!cinemaName.isEmpty()) {
        String title = String.format(context.getString(R.string.movie_format), cinemaName.substring(0, 1).toUpperCase(), cinemaName.substring(1, cinemaName.length()));
        holder.cinemaName.setText(title);
      } else {
        holder.tvCinemaSeparator.setVisibility(View.GONE);
      }

      PreferencesHelper pref = CinepolisApplication.getInstance().getPreferences();
      // Distance shows only if the stored location flag is true and the distance is positive;
      // commas become dots, so a locale writing "2,5" shows "2.5".
      if (pref.getBoolean("location.granted", false) && cinema.getDistance() > 0) {
        holder.cinemaDistance.setText(String.format(context.getString(R.string.km_format), cinema.getDistance()).replace(",", "."));
      } else {
        holder.tvCinemaSeparator.setVisibility(View.GONE);
      }

      // A new nested adapter is built on every bind from this row's schedules, cinema and movie.
      holder.adapter = new FormatScheduleHorizontalAdapter(context, movieSchedules.schedule, movieSchedules.cinema, movieSchedules.movie, showtimeV2);
      holder.recyclerViewFormats.setLayoutManager(new LinearLayoutManager(context));
      holder.recyclerViewFormats.setAdapter(holder.adapter);
      holder.recyclerViewFormats.setHasFixedSize(true);
      // The inner list does not scroll by itself; scrolling is left to the outer list.
      holder.recyclerViewFormats.setNestedScrollingEnabled(false);
    }
  }

  public void setFormats(List<MovieSchedulesV2> moviesSchedulesV2, List<FormatShowTimeDetails> formatShowTimeDetails, String showtimeIconUrl, ShowtimeV2 showtimeV2) {
    // Cleared first, so a null input leaves the adapter empty and still refreshes it.
    moviesSchedules.clear();
    this.showtimeV2 = showtimeV2;

    if (moviesSchedulesV2 == null) {
      moviesSchedulesV2 = new ArrayList<>();
    }

    for (MovieSchedulesV2 movieSchedules : moviesSchedulesV2) {
      for (FormatShowTimesV2 schedule : movieSchedules.schedule) {
        FormatShowTimeDetails detail = getFormatDetail(formatShowTimeDetails, schedule.getFormatID());
        if (detail == null) {
          // Schedules with no matching detail keep whatever name and icon they already had.
          continue;
        }
        schedule.setNameFormat(detail.getDisplayName());
        schedule.setIcon(showtimeIconUrl.concat(detail.getIcon()));
      }
    }

    moviesSchedules.addAll(moviesSchedulesV2);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return moviesSchedules.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView cinemaName;
    TextView cinemaDistance;
    TextView tvCinemaSeparator;
    RecyclerView recyclerViewFormats;
    FormatScheduleHorizontalAdapter adapter;

    public ViewHolder(View v) {
      super(v);
      cinemaName = (TextView) v.findViewById(R.id.cinema_name);
      cinemaDistance = (TextView) v.findViewById(R.id.distance);
      tvCinemaSeparator = (TextView) v.findViewById(R.id.cinema_separator);
      recyclerViewFormats = (RecyclerView) v.findViewById(R.id.recycler_view_schedules);
    }
  }

  /**
   * Obtiene los detalles del formato de la pelicula, o null si no hay ninguno con ese id.
   */
  private FormatShowTimeDetails getFormatDetail(List<FormatShowTimeDetails> formatShowTimeDetails, int classification) {
    // Collects every detail with a matching id through a synchronous Observable; when ids repeat,
    // the one earliest in the list is returned.
    List<FormatShowTimeDetails> list = new ArrayList<>();
    Observable.from(formatShowTimeDetails)
      .filter(details -> details.getId() == classification)
      .subscribe(list::add);

    if (list.size() > 0) {
      return list.get(0);
    } else {
      return null;
    }
  }
}
