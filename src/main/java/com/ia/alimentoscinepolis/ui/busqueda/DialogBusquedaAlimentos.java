/*
 * Runs a product search inside a dialog, showing results as the user types. newInstance stores the
 * parent category id and key as arguments, and onCreate reads them back. onCreateDialog inflates
 * and binds the views and creates the DBHelper. onActivityCreated then attaches the adapter, the
 * clear button and the text watcher, so no search can run before those steps. Each text change
 * lowercases and trims the query, asks DBHelper for matches in every category or in the parent
 * category, and hands them to the adapter.
 */
package com.ia.alimentoscinepolis.ui.busqueda;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.busqueda.adapters.AlimentosBusquedaAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogBusquedaAlimentos extends DialogFragment {

    @BindView(R.id.toolbar)         Toolbar mToolbar;
    @BindView(R.id.input_search)    EditText etBusqueda;
    @BindView(R.id.img_clear)       ImageView imgLimpiar;
    @BindView(R.id.rv_alimentos)    RecyclerView rvBusqueda;
    @BindView(R.id.rv_busquedas_recientes)    RecyclerView rvBusquedasRecientes;
    @BindView(R.id.tv_busqueda_sin_resultados)   TextView tvBusuedaSinResultados;

    private AlimentosBusquedaAdapter adapter;
    /**
     * The adapter keeps this same list object, and its update method clears and refills it in
     * place.
     */
    private List<Producto> mSearchItemList = new ArrayList<>();
    private String claveCategoriaPadre;
    private DBHelper dbHelper;
    /**
     * 0 means there is no parent category, so search covers every product; any other value limits
     * the search to that category.
     */
    private int idCategoriaPadre;

    /**
     * The values travel in the arguments Bundle so they are still there when the system recreates
     * the fragment.
     */
    public static DialogBusquedaAlimentos newInstance(int idCategoriaPadre, String claveCategoriaPadre) {
        DialogBusquedaAlimentos mFrag = new DialogBusquedaAlimentos();
        Bundle bundle = new Bundle();
        bundle.putInt("idCategoriaPadre", idCategoriaPadre);
        bundle.putString("claveCategoriaPadre", claveCategoriaPadre);
        mFrag.setArguments(bundle);
        return mFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the dialog was built through newInstance.
        idCategoriaPadre = getArguments().getInt("idCategoriaPadre");
        claveCategoriaPadre = getArguments().getString("claveCategoriaPadre");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        // The parent is null because AlertDialog.setView attaches the view. ButterKnife must fill
        // the @BindView fields before setupToolbarConfig touches mToolbar.
        View view = mLayoutInflater.inflate(R.layout.dialog_busqueda, null);
        ButterKnife.bind(this, view);
        setupToolbarConfig();

        // dbHelper has to exist before the first search, which can only come from the text watcher
        // added in onActivityCreated.
        dbHelper = new DBHelper(getActivity());

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogSearch)
                .setView(view)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InstrumentationCallbacks.setOnClickListenerCalled(imgLimpiar, clickListener);
        // The parent key goes to the adapter, which uses it for placeholder icons and for the
        // category key sent when a row is clicked.
        adapter = new AlimentosBusquedaAdapter(getActivity(), mSearchItemList, claveCategoriaPadre);
        rvBusqueda.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvBusqueda.setAdapter(adapter);
        etBusqueda.addTextChangedListener(textWatcher);
    }

    protected void setupToolbarConfig() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The toolbar's back arrow closes the whole dialog.
        mToolbar.setNavigationOnClickListener(view -> dismiss());
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the text fires onTextChanged, which hides the clear icon and the list and
            // runs a search with an empty query.
            etBusqueda.setText("");
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String str = etBusqueda.getText().toString();
            if(str.length() > 0){
                imgLimpiar.setVisibility(View.VISIBLE);
                rvBusqueda.setVisibility(View.VISIBLE);
            } else{
                imgLimpiar.setVisibility(View.INVISIBLE);
                rvBusqueda.setVisibility(View.GONE);
            }
            // Visibility depends on the untrimmed length, but the search uses the trimmed text.
            // For example, "  " shows the list and the clear icon yet searches "", while " Café "
            // searches "café".
            search(str.toLowerCase().trim());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void search(String pt_busqueda){

        List<Producto> data;

        // For example, newInstance(0, "") searches all products, and newInstance(5, "cafe")
        // searches only within category 5.
        if(idCategoriaPadre == 0){
            data = dbHelper.buscar(pt_busqueda);
        } else{
            data = dbHelper.buscar(idCategoriaPadre, pt_busqueda);
        }

        // An empty query never shows the no-results label, even with no data. The label appears
        // only when a non-empty query finds nothing.
        if(pt_busqueda.isEmpty()){
            tvBusuedaSinResultados.setVisibility(View.GONE);
        } else{
            if(data.isEmpty()){
                tvBusuedaSinResultados.setVisibility(View.VISIBLE);
            } else{
                tvBusuedaSinResultados.setVisibility(View.GONE);
            }
        }
        // The adapter is updated for every query, including the empty one, so the list always
        // holds whatever the database returned last.
        adapter.update(data);
    }

    @Override
    public void onPause() {
        // Each lifecycle override reports the event to the instrumentation callbacks before
        // calling super.
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
