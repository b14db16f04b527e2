/*
 * Binds one row per format of a movie at a cinema, showing the format name, language and icon, and
 * hosting a three-column grid of showtimes. The formats list is held as given, not copied. The
 * cinema, movie and showtimeV2 from the constructor are handed to every inner ShowTimesAdapter,
 * together with the row's format name and language.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.adapter.ShowTimesAdapter;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;

public class FormatScheduleHorizontalAdapter extends RecyclerView.Adapter<FormatScheduleHorizontalAdapter.ViewHolder> {
  private Activity context;
  private List<FormatShowTimesV2> formats;
  private Cinema cinema;
  private Movie movie;
  private ShowtimeV2 showtimeV2;
  
  public FormatScheduleHorizontalAdapter(Activity context, List<FormatShowTimesV2> formats, Cinema cinema, Movie movie, ShowtimeV2 showtimeV2) {
      this.context = context;
      this.formats = formats;
      this.cinema = cinema;
      this.movie = movie;
      this.showtimeV2 = showtimeV2;
  }

  @Override
  public FormatScheduleHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(context).inflate(R.layout.item_schedule_format_horizontal, parent,
              false);
      return new FormatScheduleHorizontalAdapter.ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(FormatScheduleHorizontalAdapter.ViewHolder holder, int position) {
      FormatShowTimesV2 format = formats.get(position);
    
      // Writes this row's language onto the shared Movie, so after any bind, including a rebind
      // while scrolling, the movie carries the most recently bound row's language.
      movie.setLenguage(format.getLanguage());

      holder.showtime.setText(format.getNameFormat());
      holder.language.setText(format.getLanguage());

      // Rows without an icon skip the image load and clear any previous image.
      if (format.getIcon() != null) {
          Glide.with(context).load(format.getIcon()).into(holder.imgFormato);
      } else {
          // Cancels any pending load into this recycled view, so an image requested for an earlier
          // row cannot appear here.
          Glide.clear(holder.imgFormato);
          holder.imgFormato.setImageDrawable(null);
      }

      // The format name and language travel with the showtimes, so each cell knows which version
      // it belongs to.
      holder.adapter = new ShowTimesAdapter(context, format.getShowtimes(), cinema, movie, format.getNameFormat(), format.getLanguage(), showtimeV2);
      // Three showtimes per grid row.
      holder.recyclerViewShowTimes.setLayoutManager(new GridLayoutManager(context, 3));
      holder.recyclerViewShowTimes.setAdapter(holder.adapter);
      holder.recyclerViewShowTimes.setHasFixedSize(true);
      // The grid does not scroll by itself; scrolling is left to the enclosing list.
      holder.recyclerViewShowTimes.setNestedScrollingEnabled(false);
  }

  @Override
  public int getItemCount() {
      return formats.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
      public TextView showtime;
      public TextView language;
      public ImageView imgFormato;
      public ShowTimesAdapter adapter;
      public RecyclerView recyclerViewShowTimes;

      public ViewHolder(View v) {
          super(v);
          imgFormato = (ImageView) v.findViewById(R.id.image_format);
          showtime = (TextView) v.findViewById(R.id.format);
          language = (TextView) v.findViewById(R.id.language);
          recyclerViewShowTimes = (RecyclerView) v.findViewById(R.id.recycler_view_showtimes);
      }
  }
}
