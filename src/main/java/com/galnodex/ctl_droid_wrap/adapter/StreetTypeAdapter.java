package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.StreetType;

import java.util.List;

/**
 * The street-address form's street types, shown by name. The selected row carries its street type
 * as its tag, which the form reads the code from.
 */
public class StreetTypeAdapter extends ArrayAdapter<StreetType> {
    public StreetTypeAdapter(Context context, List<StreetType> streetTypes) {
        // Only a layout resource is passed, with no text-view id, so the root of
        // spinner_selected_text_alignment must itself be a TextView.
        super(context, R.layout.spinner_selected_text_alignment, streetTypes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The tag is set on every call because a reused view would otherwise keep an earlier row's
        // street type.
        view.setTag(getItem(position));
        return view;
    }

    /** The position of the street type with this code (in any case), else 0 (none). */
    public int findPosition(String code) {
        // A null code or one that matches nothing gives 0, the same as the first entry. Every
        // street type needs a non-null code.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getCode().equalsIgnoreCase(code)) {
                return i;
            }
        }
        return 0;
    }
}
