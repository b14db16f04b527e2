/*
 * Shows one row per FormatShowTimesV2, with format name, language, optional icon and a nested
 * three-column grid of showtimes. Every bind builds a new ShowTimesAdapter for that format's
 * showtimes, passing the shared cinema and movie plus the format name and language. Binding also
 * writes the format's language into the shared Movie.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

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
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;

public class FormatScheduleAdapter extends RecyclerView.Adapter<FormatScheduleAdapter.ViewHolder> {

    private List<FormatShowTimesV2> formats;
    private Activity context;
    private Cinema cinema;
    private Movie movie;

    public FormatScheduleAdapter(Activity context, List<FormatShowTimesV2> formats, Cinema cinema, Movie movie) {
        this.formats = formats;
        this.context = context;
        this.cinema = cinema;
        this.movie = movie;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_schedule_format, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        FormatShowTimesV2 item = formats.get(position);
        // The language is set on the shared Movie just before it is passed to this row's
        // ShowTimesAdapter.
        movie.setLenguage(item.getLanguage());
        holder.showtime.setText(item.getNameFormat());
        holder.language.setText(item.getLanguage());
        if(item.getIcon()!=null){
            Glide.with(context).load(item.getIcon()).into(holder.imgFormato);
        } else {
            // Without an icon, any pending load is cancelled and the image removed, so a recycled
            // row cannot keep the previous format's icon.
            Glide.clear(holder.imgFormato);
            holder.imgFormato.setImageDrawable(null);
        }
        // A new nested adapter is created on every bind and stored in the holder. The last
        // argument is passed as null.
        holder.adapter = new ShowTimesAdapter(context, item.getShowtimes(),cinema,movie, item.getNameFormat(), item.getLanguage(),null);
        // Three showtimes per row.
        holder.recyclerViewShowTimes.setLayoutManager( new GridLayoutManager(context,3));
        holder.recyclerViewShowTimes.setAdapter(holder.adapter);
        holder.recyclerViewShowTimes.setHasFixedSize(true);
        // With nested scrolling off, the inner grid moves with the outer list instead of scrolling
        // on its own.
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
        public RecyclerView recyclerViewShowTimes;
        /**
         * The nested adapter from this row's latest bind, replaced each time.
         */
        public ShowTimesAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFormato = (ImageView) itemView.findViewById(R.id.image_format);
            showtime = (TextView) itemView.findViewById(R.id.format);
            language = (TextView) itemView.findViewById(R.id.language);
            recyclerViewShowTimes = (RecyclerView) itemView.findViewById(R.id.recycler_view_showtimes);
        }
    }
}
