/*
 * Hosts the suggestions screen. It copies the product id and optional Upsale from its launching
 * intent into the arguments of a SugerenciasFragment, and closes with a result whose "ApplyUpsale"
 * flag tells the caller whether to apply the upsale.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivity;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.Upsale;

public class SugerenciasActivity extends BaseFragmentActivity {

    private int idProducto;
    private Upsale upsale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation icon is removed and onBackPressed is empty, so this screen is left only
        // through sendResult.
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected Fragment getInitialFragment() {
        // A missing IdProducto defaults to 0, and a missing Upsale gives null, which the fragment
        // handles by hiding the upsale card.
        idProducto = getIntent().getIntExtra("IdProducto", 0);
        upsale = (Upsale)getIntent().getSerializableExtra("Upsale");

        SugerenciasFragment fragment = new SugerenciasFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("IdProducto", idProducto);
        bundle.putSerializable("Upsale", upsale);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBackPressed() { }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getString(R.string.title_sugerencias));
    }

    /**
     * The result code is always RESULT_OK, so the user's choice travels only in the boolean extra.
     */
    public void sendResult(boolean applyUpsale) {
        Intent intent = new Intent();
        intent.putExtra("ApplyUpsale", applyUpsale);
        setResult(RESULT_OK, intent);
        finish();
    }
}
