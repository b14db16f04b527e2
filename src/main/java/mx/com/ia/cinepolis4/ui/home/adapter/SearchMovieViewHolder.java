/*
 * Holds the name, genre, duration and poster views of a movie search-result row. It looks each one
 * up once, when the row layout is inflated.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mx.com.ia.cinepolis4.R;

public class SearchMovieViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvNombre;
    public final TextView tvGenero;
    public final TextView tvDuracion;
    public final ImageView imgCartel;

    public SearchMovieViewHolder(View itemView) {
        super(itemView);

        tvNombre = itemView.findViewById(R.id.tv_name);
        tvGenero = itemView.findViewById(R.id.tv_genero);
        tvDuracion = itemView.findViewById(R.id.tv_duracion);
        imgCartel = itemView.findViewById(R.id.img_poster);
    }
}
