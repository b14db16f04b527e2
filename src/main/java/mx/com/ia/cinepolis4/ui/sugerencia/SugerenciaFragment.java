/*
 * Shows the food suggestion step of a purchase: the ticket summary from the Boletos argument, a
 * fixed suggestion image and two buttons. The views are bound in onCreateView and filled in
 * onViewCreated, where the click listeners are also set. One button moves the host CompraActivity
 * on to UserDataFragment; the other removes this fragment and starts the food flow, but only when
 * Boletos is present. onResume updates the activity title, hides its back arrow and refreshes its
 * options menu.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.UserDataFragment;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class SugerenciaFragment extends BaseFragmentNoVMP {

    /**
     * From the InfoTicket argument; it is null when there are no arguments or no such key, and the
     * summary views are then left unfilled.
     */
    private Boletos boletos;
    private ShowtimeDetails showTime;

    @BindView(R.id.goToMenu)
    Button goToMenu;
    @BindView(R.id.buyTickets)
    Button buyTickets;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_cinema_name)
    TextView tv_cinema_name;
    @BindView(R.id.img_poster_movie)
    ImageView img_poster_movie;
    @BindView(R.id.img_sug_alimento)
    ImageView img_sug_alimento;
    @BindView(R.id.tv_datetime)
    TextView tv_datetime;
    @BindView(R.id.tv_showticketsn)
    TextView tv_showticketsn;
    @BindView(R.id.tv_showtime)
    TextView tv_showtime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    public static SugerenciaFragment newInstance() {
        SugerenciaFragment fragment = new SugerenciaFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            boletos = (Boletos) getArguments().getSerializable("InfoTicket");
            showTime = (ShowtimeDetails) getArguments().getSerializable("ShowTime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sugerenciaalimentos,container,false);

        // Binds the annotated fields to the inflated layout so they exist before onViewCreated
        // fills them.
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

        // Only the summary depends on Boletos; the suggestion image and both listeners are set in
        // every case.
        if(boletos != null) {

            tv_cinema_name.setText(boletos.getComplejo());

            if(boletos.getDetalleFuncion() != null) {
                tv_datetime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
                tv_showtime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora(), getContext()));
                tvScreen.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
            }

            if(boletos.getPelicula() != null) {
                tv_movie_name.setText(boletos.getPelicula().getNombrePelicula());

                // Glide is tied to this fragment, so the load follows its lifecycle; the generic
                // poster shows while loading and on failure.
                Glide.with(this)
                        .load(boletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(img_poster_movie));
            }

            // Uses the same join as the combo screen: each type becomes Tipo (Cantidad) with " \n"
            // between entries, e.g. "General (3) \nNiño (1)"; a null or empty list gives an empty
            // text.
            List<TipoBoleto> tipoBoletos = boletos.getTiposBoletos();
            String stringTipoBoletos = "";

            if (tipoBoletos != null) {
                if (!boletos.getTiposBoletos().isEmpty()) {
                    for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                        if (stringTipoBoletos.isEmpty()) {
                            stringTipoBoletos = stringTipoBoletos.concat(tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")");
                        } else {
                            stringTipoBoletos = stringTipoBoletos.concat(" \n" + tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")");
                        }
                    }
                }
            }

            tv_showticketsn.setText(stringTipoBoletos);
        }
        img_sug_alimento.setImageResource(R.drawable.suggestions);

        InstrumentationCallbacks.setOnClickListenerCalled(buyTickets, buyTicketsClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(goToMenu, goToMenuClickListener);

    }

    /**
     * Goes straight to UserDataFragment and skips the food flow; the host must be a CompraActivity
     * or the cast fails.
     */
    private View.OnClickListener buyTicketsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CompraActivity) getActivity()).startNextFragment(new UserDataFragment());
        }
    };

    /**
     * Does nothing without Boletos; otherwise it removes this fragment before the activity starts
     * the food flow.
     */
    private View.OnClickListener goToMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(boletos != null) {
                ((CompraActivity) getActivity()).removeFragment();
                ((CompraActivity) getActivity()).startAlimentos();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity to rebuild its options menu, then sets the title and hides the back
        // arrow; both casts require CompraActivity as host.
        getActivity().invalidateOptionsMenu();
        ((CompraActivity)getContext()).setTitle(getString(R.string.dialog_question_food_selection));
        ((CompraActivity)getActivity()).hideBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
