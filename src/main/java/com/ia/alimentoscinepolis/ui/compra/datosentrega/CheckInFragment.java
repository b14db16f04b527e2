/*
 * Shows the show details of the ticket linked to a food order (movie, cinema, date, time, room,
 * seats and poster) and asks whether the user is already at the cinema. onCreate reads the
 * delivery data from the fragment arguments and the question, button and title texts from the
 * stored configuration, before the view code uses them. Either button hands control back to the
 * host CompraAlimentosActivity through generarOrden: the btn_en_cine button passes false and the
 * btn_aun_no button passes true.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.utils.DateUtil;

public class CheckInFragment extends BaseFragmentNoVMP {
    @BindView(R.id.tv_titulo)
    TextView tvTitulo;
    @BindView(R.id.tv_cinema)
    TextView tvCinema;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.tv_fecha)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_hora)
    TextView tvHoraFuncion;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.tv_checkin_question)
    TextView tvCheckInQuestion;
    @BindView(R.id.btn_en_cine)
    Button btnSi;
    @BindView(R.id.btn_aun_no)
    Button btnNo;

    private Delivery datosEntrega;
    private ConfigurationResponse configuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a Delivery under "DatosEntrega". A fragment created without
        // arguments gets null from getArguments, and this line throws.
        datosEntrega = (Delivery) getArguments().getSerializable("DatosEntrega");
        // configuration and its others field must be non-null, because onViewCreated and onResume
        // dereference them without checks.
        configuration = (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setText calls below, since they use the @BindView fields.
        ButterKnife.bind(this, view);
        tvCheckInQuestion.setText(configuration.others.checkInQuestion);
        btnSi.setText(configuration.others.checkInYes);
        btnNo.setText(configuration.others.checkInNo);
        btnSi.setOnClickListener(enCineClickListener);
        btnNo.setOnClickListener(aunNoClickListener);

        tvTitulo.setText(datosEntrega.getNombrePelicula());
        tvCinema.setText(datosEntrega.getNombreCinema());

        // The date and the time are both derived by DateUtil from the same show time string in its
        // original format.
        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(datosEntrega.getHoraFuncionOriginalFormat()));
        tvHoraFuncion.setText(DateUtil.getShowTime(datosEntrega.getHoraFuncionOriginalFormat()));
        tvAsientos.setText(datosEntrega.getAsiento());
        tvSala.setText(datosEntrega.getNumeroSala());

        // Glide loads the poster as a bitmap and shows the generic image both while loading and on
        // failure.
        Glide.with(this)
                .load(datosEntrega.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(imgPoster);
    }

    /**
     * Casts the host to CompraAlimentosActivity, so hosting this fragment in any other activity
     * throws ClassCastException on click.
     */
    private View.OnClickListener enCineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CompraAlimentosActivity) getActivity()).generarOrden(false);
        }
    };

    private View.OnClickListener aunNoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CompraAlimentosActivity) getActivity()).generarOrden(true);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is shown again when the user returns to this
        // fragment.
        getActivity().setTitle(configuration.others.checkInTitle);
    }
}
