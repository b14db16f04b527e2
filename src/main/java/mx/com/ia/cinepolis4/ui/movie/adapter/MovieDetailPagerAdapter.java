/*
 * Supplies the movie detail pages: a schedules page first when a schedule response is set, then a
 * synopsis page. The page count and the page at each position depend on which of the movie and the
 * schedule response have been set. Both setters refresh the pager right away.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.SchedulesFragment;
import mx.com.ia.cinepolis4.ui.movie.SynopsisFragment;

public class MovieDetailPagerAdapter extends FragmentPagerAdapter {
    private MovieSerializable movie;
    private GetSchedulesResponse scheduleResponse;
    private Context context;
    private String showtime;
    
    public MovieDetailPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override public Fragment getItem(int position) {
        // With both set, position 0 is schedules and position 1 is synopsis; with only the movie
        // set, position 0 is the synopsis.
        if (position == 0 && scheduleResponse != null) {
          return SchedulesFragment.newInstance(scheduleResponse, showtime);
        } else {
          return SynopsisFragment.newInstance(movie);
        }
    }

    /**
     * Counts only the pages that have data: 2 when both are set, 1 when only one is set, 0 when
     * neither is.
     */
    @Override public int getCount() {
        if (movie != null && scheduleResponse != null) {
            return 2;
        } else if (movie != null || scheduleResponse != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override public CharSequence getPageTitle(int position) {
      // Uses the same test as getItem, so each tab title matches its page.
      if (position == 0 && scheduleResponse != null) {
        return context.getString(R.string.schedule).toUpperCase();
      } else {
        return context.getString(R.string.synopsis).toUpperCase();
      }
    }

    public void setMovie(MovieSerializable movie) {
        this.movie = movie;
        notifyDataSetChanged();
    }

    /**
     * The icon base URL is stored and passed to SchedulesFragment with the response when that page
     * is created.
     */
    public void setScheduleResponse(GetSchedulesResponse scheduleResponse, String showtimeIconUrl) {
        this.scheduleResponse = scheduleResponse;
        if (showtimeIconUrl != null) {
          this.showtime = showtimeIconUrl;
        } else {
          this.showtime = null;
        }
        notifyDataSetChanged();
    }
}
