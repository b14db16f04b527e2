/*
 * Shows the order detail screen by handing the launching intent's extras to a new
 * DetallePedidoFragment, and closes when the toolbar's up button is pressed.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.base.BaseFragmentActivity;

/**
 * Hosts DetallePedidoFragment. Its extras ("Codigo", "TipoCompra", "Boletos", "CompraResponse",
 * "BoockingID", "TransactionNumber", "PaymentMethod") become the fragment's arguments.
 */
public class DetallePedidoActivity extends BaseFragmentActivity {

    @Override
    protected Fragment getInitialFragment() {
        DetallePedidoFragment fragment = new DetallePedidoFragment();
        // Copies the extras so the fragment never gets null arguments; with no extras it gets an
        // empty Bundle.
        Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
