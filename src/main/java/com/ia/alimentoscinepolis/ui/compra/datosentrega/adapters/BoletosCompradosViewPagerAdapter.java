/*
 * Pages through Delivery items in a ViewPager, one ticket card per page. Each instantiateItem call
 * inflates the card layout and fills title, cinema, date, time, ticket count, room and seats from
 * the Delivery. It then loads the poster with Glide and attaches the view to the container, and
 * destroyItem detaches it again. The page key object is the view itself, which isViewFromObject
 * and destroyItem cast to LinearLayout.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.List;

public class BoletosCompradosViewPagerAdapter  extends PagerAdapter {

    private Context context;
    private List<Delivery> items;
    private BoletosCompradosAdapter.OnBoletoSelected mOnBoletoSelected;

    public BoletosCompradosViewPagerAdapter(Context context, List<Delivery> items, BoletosCompradosAdapter.OnBoletoSelected mOnBoletoSelected) {
        this.context = context;
        this.items = items;
        this.mOnBoletoSelected = mOnBoletoSelected;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the inflated view, so this holds only while the root of
        // item_boleto_datos_entrega is a LinearLayout; any other root type makes this cast throw.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_boleto_datos_entrega, container, false);

        ImageView imgPoster = (ImageView) view.findViewById(R.id.img_poster);
        TextView tvTitulo = (TextView) view.findViewById(R.id.tv_titulo);
        TextView tvCinema = (TextView) view.findViewById(R.id.tv_cinema);
        TextView tvFecha = (TextView) view.findViewById(R.id.tv_fecha);
        TextView tvHora = (TextView) view.findViewById(R.id.tv_hora);
        TextView tvBoletos = (TextView) view.findViewById(R.id.tv_boletos);
        TextView tvSala = (TextView) view.findViewById(R.id.tv_sala);
        TextView tvAsientos = (TextView) view.findViewById(R.id.tv_asientos);

        Delivery delivery = items.get(position);

        tvTitulo.setText(delivery.getNombrePelicula());
        tvCinema.setText(delivery.getNombreCinema());
        // Date and time both come from the same original-format show time string, which DateUtil
        // formats separately.
        tvFecha.setText(DateUtil.getDateComingSoonComplete(delivery.getHoraFuncionOriginalFormat()));
        tvHora.setText(DateUtil.getShowTime(delivery.getHoraFuncionOriginalFormat()));
        tvBoletos.setText(delivery.getTickets());
        tvSala.setText(delivery.getNumeroSala());
        tvAsientos.setText((delivery.getAsientos()));
        // The generic poster drawable shows while the image loads and also replaces it when
        // loading fails.
        Glide.with(context)
                .load(delivery.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(imgPoster);

        InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // PagerAdapter leaves adding the page to the adapter, so without this call the page would
        // never be shown.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Clears before copying, as in BoletosCompradosAdapter, so the argument must not be the held
     * list; notifyDataSetChanged makes the pager recount its pages.
     */
    public void update(List<Delivery> list){
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
