/*
 * ListView adapter that shows each CinemaModel as a row with its name and, when known, its
 * distance. Every getView call inflates a fresh row from item_cinemas_distance and does not read
 * convertView.
 */
package mx.com.ia.cinepolis4.ui.cinemas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinemas.model.CinemaModel;

public class CinemasDistanceAdapter extends BaseAdapter {

    private Context mContext;
    private List<CinemaModel> mList;

    public CinemasDistanceAdapter(Context context, List<CinemaModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so it must be non-null, and later changes to it change
        // the count.
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the cinema.
        return (long) position;
    }

    public CinemaModel getCinemasItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CinemaModel cinemas = getCinemasItem(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cinemas_distance, parent, false);
        TextView cinemasName = (TextView) view.findViewById(R.id.cinemas_name);
        TextView cinemasDistance = (TextView) view.findViewById(R.id.cinemas_distance);
        // Removes every occurrence of the cinepolis string resource from the name, so a name made
        // only of that text becomes empty.
        String name = cinemas.getCinemaName().replace(mContext.getString(R.string.cinepolis), "");
        cinemasName.setText(name);
        // A distance of exactly 0, the CinemaModel default, counts as unknown and hides the
        // distance view; any other value, such as 2.5, is formatted through km_format.
        if(cinemas.getDistance() != 0){
            cinemasDistance.setText(String.format(mContext.getString(R.string.km_format), cinemas.getDistance()));
        }else {
            cinemasDistance.setVisibility(View.GONE);
        }
        return view;
    }
}
