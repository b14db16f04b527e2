/*
 * Placeholder screen that inflates the in-process layout and inherits the base fragment's location
 * tracking and instrumentation.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import mx.com.ia.cinepolis4.R;

public class FragmentEmpty extends BaseFragmentNoVMP {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.screen_in_process, container, false);
    }
}
