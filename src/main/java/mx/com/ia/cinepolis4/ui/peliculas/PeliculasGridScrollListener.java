/*
 * Turns the pull-to-refresh control on or off as the movie grid scrolls, using the fragment's
 * package-private swipe and moviesGrid fields. It acts only when a swipe control has been set and
 * the grid has at least one child view.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.widget.AbsListView;

class PeliculasGridScrollListener implements AbsListView.OnScrollListener {

    final PeliculasGridFragment fragment;

    PeliculasGridScrollListener(PeliculasGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.swipe != null) {
            if (fragment.moviesGrid.getChildAt(0) != null) {
                // Pull-to-refresh only while the grid is scrolled to the very top
                boolean enable = fragment.moviesGrid.getFirstVisiblePosition() == 0;
                int top = fragment.moviesGrid.getChildAt(0).getTop();
                // top >= 0 means the first row is fully in view, not partly scrolled off.
                if (enable && top >= 0) {
                    fragment.swipe.setEnabled(true);
                } else {
                    fragment.swipe.setEnabled(false);
                }
            }
        }
    }
}
