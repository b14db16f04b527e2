package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.base.BaseFragmentActivity;

/**
 * Hosts ComentariosFragment with the comment passed under "editCommentKey"; the fragment sets the
 * result.
 */
public class ComentariosActivity extends BaseFragmentActivity {

    @Override
    protected Fragment getInitialFragment() {
        String comentario = getIntent().getStringExtra("editCommentKey");
        return ComentariosFragment.newInstance(comentario != null ? comentario : "");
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
