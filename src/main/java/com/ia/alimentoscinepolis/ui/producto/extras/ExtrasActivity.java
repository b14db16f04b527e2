package com.ia.alimentoscinepolis.ui.producto.extras;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.ui.producto.adapters.ExtraSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Checklist of the extras of a product ("IdProducto"), starting from those already chosen
 * ("Extras"). Accepting returns the chosen ids as the int array "Extras" with RESULT_OK; leaving
 * any other way changes nothing.
 */
public class ExtrasActivity extends AppCompatActivity implements ExtraSelectAdapter.ExtrasSelectListener {

    private List<ExtraAlimentos> extrasSeleccionados;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extras);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });

        int idProducto = getIntent().getIntExtra("IdProducto", 0);
        List<ExtraAlimentos> seleccionados = (List<ExtraAlimentos>) getIntent().getSerializableExtra("Extras");
        extrasSeleccionados = seleccionados != null ? new ArrayList<>(seleccionados) : new ArrayList<ExtraAlimentos>();

        List<ExtraAlimentos> extras = new DBHelper(App.getInstance().getApplicationContext()).getExtras(idProducto);
        ExtraSelectAdapter adapter = new ExtraSelectAdapter(this, extras, extrasSeleccionados);
        adapter.setListener(this);
        RecyclerView rvExtras = (RecyclerView) findViewById(R.id.rv_extras);
        rvExtras.setLayoutManager(new LinearLayoutManager(this));
        rvExtras.setAdapter(adapter);

        Button btnAgregar = (Button) findViewById(R.id.btn_agregar);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAgregar, clickListenerAgregar);
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        App.getInstance().setCurrentActivity(this);
    }

    private View.OnClickListener clickListenerAgregar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int[] ids = new int[extrasSeleccionados.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = extrasSeleccionados.get(i).getId();
            }
            Intent data = new Intent();
            data.putExtra("Extras", ids);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    };

    @Override
    public void onExtraSelected(ExtraAlimentos extra) {
        for (ExtraAlimentos seleccionado : extrasSeleccionados) {
            if (seleccionado.getId() == extra.getId()) {
                return;
            }
        }
        extrasSeleccionados.add(extra);
    }

    @Override
    public void onExtraUnselected(ExtraAlimentos extra) {
        for (int i = extrasSeleccionados.size() - 1; i >= 0; i--) {
            if (extrasSeleccionados.get(i).getId() == extra.getId()) {
                extrasSeleccionados.remove(i);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        App.getInstance().refreshUserInactivityTimer();
    }
}
