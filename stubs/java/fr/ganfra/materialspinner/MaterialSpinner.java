// Stand-in for the material-spinner library (fr.ganfra:material-spinner, not served): a spinner with an optional hint.
// The hint is the spinner's android:prompt (no custom attribute). With a hint, position 0 of the spinner is the hint, so
// getSelectedItemPosition() and setSelection() count it, while the item-selected listener and getItemAtPosition() use
// positions of the caller's adapter (the hint is -1).
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Draws only a plain spinner with the hint as an extra first row; the library's spinner also
 * paints an underline, a floating label and error text, which this stub leaves out.
 */
public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;

    /**
     * Built from code, this spinner reads no prompt and keeps no hint, and the stub offers no
     * setHint, while the library's spinner can still be given a hint in code.
     */
    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readHint();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readHint();
    }

    private void readHint() {
        CharSequence prompt = getPrompt();
        hint = TextUtils.isEmpty(prompt) ? null : prompt;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (hint == null || adapter == null) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HintAdapter(adapter, hint));
        }
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (hint == null || listener == null) {
            super.setOnItemSelectedListener(listener);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public Object getItemAtPosition(int position) {
        if (hint == null) {
            return super.getItemAtPosition(position);
        }
        return super.getItemAtPosition(position + 1);
    }

    /**
     * The caller's adapter with the hint as a first row.
     */
    private static class HintAdapter extends BaseAdapter {

        private static final Object HINT_VIEW = new Object();

        private final SpinnerAdapter adapter;
        private final CharSequence hint;

        HintAdapter(SpinnerAdapter adapter, CharSequence hint) {
            this.adapter = adapter;
            this.hint = hint;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(parent, android.R.layout.simple_spinner_item);
            }
            return adapter.getView(position - 1, reusable(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(parent, android.R.layout.simple_spinner_dropdown_item);
            }
            return adapter.getDropDownView(position - 1, reusable(convertView), parent);
        }

        private View reusable(View convertView) {
            return convertView != null && convertView.getTag() == HINT_VIEW ? null : convertView;
        }

        private View hintView(ViewGroup parent, int layout) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            view.setText(hint);
            ColorStateList hintColors = view.getHintTextColors();
            if (hintColors != null) {
                view.setTextColor(hintColors);
            }
            view.setTag(HINT_VIEW);
            return view;
        }
    }
}
