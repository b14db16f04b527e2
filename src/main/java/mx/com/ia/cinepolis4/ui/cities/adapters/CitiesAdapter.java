/*
 * Supplies a list view with city names from a caller-supplied list, showing a filtered subset that
 * a search query narrows. The filter method rebuilds resultList from allItemsList, and getCount,
 * getItem and getView all read resultList. getCityPosition maps a shown row back to its index in
 * the full list. After each filter call, the callback learns whether nothing matched, and then the
 * view is refreshed.
 */
package mx.com.ia.cinepolis4.ui.cities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CitiesAdapter extends BaseAdapter {

    /**
     * Full list, kept by reference from the constructor; filtering never changes it. resultList
     * holds the rows actually shown, and filterItemsList is scratch space reused by each filter
     * call.
     */
    private List<String> allItemsList;
    private List<String> filterItemsList;
    private List<String> resultList;

    private Context context;
    private LayoutInflater inflater;

    private CitiesAdapterCallback mListener;


    public CitiesAdapter(Context context, List<String> itemsList, CitiesAdapterCallback listener) {
        this.allItemsList = itemsList;
        this.filterItemsList = new ArrayList<>();
        this.context = context;
        this.resultList = new ArrayList<>();
        this.resultList.addAll(allItemsList);

        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The inflater is created on the first getView call and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        ViewHolder holder;
        // Only a newly inflated row looks up its TextView; recycled rows take the holder back from
        // their tag.
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder();
            holder.textView = view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(resultList.get(position));
        return view;
    }

    /**
     * Turns a shown position into the city's index in the full list; with duplicate names, indexOf
     * returns the first match.
     */
    public int getCityPosition(int position) {
        return allItemsList.indexOf(resultList.get(position));
    }

    public static class ViewHolder {
        TextView textView;
    }

    // Keeps the cities having a word that starts with the normalized query
    public void filter(String charText) {
        // Normalizes the query the same way as each row, so " Méx" becomes "mex".
        charText = arrangeString(charText);
        resultList.clear();
        // An empty or all-blank query restores every city.
        if (charText.isEmpty()) {
            resultList.addAll(allItemsList);
        } else {
            filterItemsList.clear();
            for (String itemRow : allItemsList) {
                String arrangedRow = arrangeString(itemRow);
                StringTokenizer st = new StringTokenizer(arrangedRow, " ");
                while (st.hasMoreTokens()) {
                    // Parentheses are removed so a bracketed word can match: for the query "cen",
                    // "Monterrey (Centro)" yields the tokens "monterrey" and "centro", and
                    // "centro" matches.
                    String token = st.nextToken().replaceAll("[(]", "").replaceAll("[)]", "");
                    if (token.startsWith(charText)) {
                        filterItemsList.add(itemRow);
                        // Stops at the first matching word so a row is added only once.
                        break;
                    }
                }

            }
            resultList.addAll(filterItemsList);
        }

        // mListener must be non-null here; it receives true when nothing matched, before the list
        // redraws.
        mListener.onQueryResult(resultList.isEmpty());
        notifyDataSetChanged();

    }

    /**
     * Trims, lowercases with the default locale, and replaces only the five acute-accented
     * lowercase vowels; characters such as ñ or ü pass through unchanged.
     */
    private String arrangeString(String text) {
        return text.trim()
                .toLowerCase()
                .replaceAll("á", "a")
                .replaceAll("é", "e")
                .replaceAll("í", "i")
                .replaceAll("ó", "o")
                .replaceAll("ú", "u");
    }

    public interface CitiesAdapterCallback{
        void onQueryResult(Boolean isEmpty);
    }
}
