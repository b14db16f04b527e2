/*
 * Shows a list of Tarjeta entries in a RecyclerView, one item_tarjeta row per entry, with an icon
 * chosen by card type and a text that is either an add prompt or a masked card number.
 * onCreateViewHolder inflates the row, and ViewHolder binds its image and text views.
 * onBindViewHolder then picks the icon, the text and the screen a click opens, from the entry's
 * TipoTarjeta and whether its number is empty. Clicks pass through RxView with a one-second
 * throttle and start another Activity from the stored context. update replaces the list contents
 * in place and refreshes every row.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.AgregarTarjetaBancariaActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;

public class TarjetasAdapter extends RecyclerView.Adapter<TarjetasAdapter.ViewHolder> {


  /**
   * An Activity rather than a plain Context, because it is used to inflate rows, resolve strings
   * and start the next screens.
   */
  private Activity context;
  /**
   * Held by reference, not copied, so update clears and refills the caller's own list.
   */
  private List<Tarjeta> items;

  public TarjetasAdapter(Activity context, List<Tarjeta> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_tarjeta, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // position must lie in 0..size-1, as RecyclerView supplies from getItemCount.
    Tarjeta tarjeta = items.get(position);
    // Any type other than BANCARIA or CLUB_CINEPOLIS, which here means PASE_ANUAL, gets
    // ico_tarjeta_pase.
    if (tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
      holder.imgTarjeta.setImageResource(R.drawable.ico_tarjeta_small);
    } else if (tarjeta.getTipoTarjeta() == TipoTarjeta.CLUB_CINEPOLIS) {
      holder.imgTarjeta.setImageResource(R.drawable.ico_pase_small);
    } else {
      holder.imgTarjeta.setImageResource(R.drawable.ico_tarjeta_pase);
    }

    String numeroTarjeta = tarjeta.getNumeroTarjeta();
    // TextUtils.isEmpty is true for both null and "", and either one turns the row into an add
    // prompt for that card type.
    if (TextUtils.isEmpty(numeroTarjeta)) {
      if (tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
        holder.tvTarjeta.setText(context.getString(R.string.agregar_tarjeta_bancaria));
        setListenerTarjetaBancaria(holder.itemView);
      } else if (tarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
        holder.tvTarjeta.setText(context.getString(R.string.agregar_pase_anual));
        setListenerTarjetaPaseAnual(holder.itemView, false);
      } else if (tarjeta.getTipoTarjeta() == TipoTarjeta.CLUB_CINEPOLIS) {
        holder.tvTarjeta.setText(context.getString(R.string.agregar_club_cinepolis));
        setListenerTarjetaCinepolis(holder.itemView);
      }
    } else {
      // Clears the listener left by an earlier binding of this recycled row before a new click
      // subscription is attached.
      holder.itemView.setOnClickListener(null);
      if (tarjeta.getTipoTarjeta() == TipoTarjeta.BANCARIA) {
        // Needs a number of at least four characters, or substring throws
        // StringIndexOutOfBoundsException. For example, "4111111111111111" has length 16, so
        // substring(12, 16) yields "1111", which is placed into the maskedpan format.
        holder.tvTarjeta.setText(String.format(context.getString(R.string.maskedpan), numeroTarjeta.substring(numeroTarjeta.length() - 4, numeroTarjeta.length())));
        setListenerTarjetaBancaria(holder.itemView);
      } else if (tarjeta.getTipoTarjeta() == TipoTarjeta.CLUB_CINEPOLIS) {
        holder.tvTarjeta.setText(String.format(context.getString(R.string.maskedpan), numeroTarjeta.substring(numeroTarjeta.length() - 4, numeroTarjeta.length())));
        setListenerTarjetaCinepolis(holder.itemView);
      } else if (tarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
        holder.tvTarjeta.setText(String.format(context.getString(R.string.maskedpan), numeroTarjeta.substring(numeroTarjeta.length() - 4, numeroTarjeta.length())));
        setListenerTarjetaPaseAnual(holder.itemView, true);
      }
    }

  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * If list is the same object as items, clear empties it first and the adapter ends up with no
   * rows.
   */
  public void update(List<Tarjeta> list) {
    items.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * An out-of-range position throws IndexOutOfBoundsException from the list.
   */
  public Tarjeta getItem(int position) {
    return items.get(position);
  }

  /**
   * ButterKnife fills imgTarjeta and tvTarjeta from the row by id when the holder is built.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_tarjeta)
    ImageView imgTarjeta;
    @BindView(R.id.tv_tarjeta)
    TextView tvTarjeta;

    public ViewHolder(final View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

  }

  /**
   * throttleFirst lets the first click through and drops the others for 1000 ms, so a double tap
   * 300 ms apart opens one screen. Errors are only printed.
   */
  private void setListenerTarjetaBancaria(View view) {
    RxView.clicks(view)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(unit -> {
          context.startActivity(new Intent(context, AgregarTarjetaBancariaActivity.class));
        }, e -> e.printStackTrace());
  }

  /**
   * true when the entry already has a number, which opens ClubCinepolisActivity with
   * is_annual_pass. false opens PaseAnualActivity instead.
   */
  private void setListenerTarjetaPaseAnual(View view, boolean isAnnualPass) {
    if (isAnnualPass) {
      // This Intent is built once per bind and reused for every click on the row.
      Intent intent = new Intent(context, ClubCinepolisActivity.class);
      intent.putExtra("is_annual_pass", true);
      RxView.clicks(view)
          .throttleFirst(1000, TimeUnit.MILLISECONDS)
          .subscribe(unit -> {
            context.startActivity(intent);
          }, e -> e.printStackTrace());
    } else {
      RxView.clicks(view)
          .throttleFirst(1000, TimeUnit.MILLISECONDS)
          .subscribe(unit -> {
            context.startActivity(new Intent(context, PaseAnualActivity.class));
          }, e -> e.printStackTrace());
    }
  }

  /**
   * Used for both the add prompt and an existing club card. It builds a fresh Intent with
   * is_from_mistarjetas on each click.
   */
  private void setListenerTarjetaCinepolis(View view) {
    RxView.clicks(view)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(unit -> {
          Intent intent = new Intent(context, ClubCinepolisActivity.class);
          intent.putExtra("is_from_mistarjetas", true);
          context.startActivity(intent);
        }, e -> e.printStackTrace());
  }


}
