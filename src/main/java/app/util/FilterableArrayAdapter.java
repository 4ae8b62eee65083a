/*
 * An ArrayAdapter whose filter never changes the shown list. Filtering always returns the same
 * empty results and publishing does nothing, so every item stays visible whatever the user types,
 * for example in an autocomplete field.
 */
package app.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public class FilterableArrayAdapter<T> extends ArrayAdapter<T> {
    private final List<T> items;
    private final Filter noOpFilter;

    public FilterableArrayAdapter(Context context, int textViewResourceId, List<T> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        noOpFilter = new Filter() {
            // A single empty result object, created once and reused for every query.
            private final FilterResults emptyResults = new FilterResults();
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                return emptyResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) { }
        };
    }

    @Override
    public Filter getFilter() {
        return noOpFilter;
    }
}
