/*
 * String ArrayAdapter that draws rows with custom_spinner_item and returns a filter that does
 * nothing, so typed constraints never change the items shown.
 */
package app.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.galnodex.ctl_droid_wrap.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    /**
     * A single filter instance is created per adapter and returned on every call.
     */
    private Filter filter = new EmptyFilter();

    public SpinnerAdapter(Context context, List<String> objects) {
        super(context, R.layout.custom_spinner_item, objects);

    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    // Filter that never narrows the list
    private static class EmptyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // An empty result is returned, and publishResults ignores it, so the adapter data is
            // never touched.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

        }
    }
}
