/*
 * Enables swipe-to-refresh only while the categories list is scrolled to its first item.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.widget.AbsListView;

class CategoriasScrollListener implements AbsListView.OnScrollListener {

    final CategoriasFragment fragment;

    CategoriasScrollListener(CategoriasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        //empty
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Null until the fragment's setSwipe has been called; a first visible item of 0 enables
        // the refresh gesture and any other value disables it.
        if(fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setEnabled(firstVisibleItem == 0);
        }
    }

}
