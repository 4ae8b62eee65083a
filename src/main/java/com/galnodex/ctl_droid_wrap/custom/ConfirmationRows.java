package com.galnodex.ctl_droid_wrap.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.jsoup.nodes.Element;

/**
 * Builds the payment confirmation's rows from the payment page: a label and its value per row,
 * and one text block per details table.
 */
public final class ConfirmationRows {
    private ConfirmationRows() {
    }

    /** A label/value row; the last row of a group is bold. */
    public static View createRow(Context context, String label, String value, boolean lastOfGroup) {
        TableRow row = new TableRow(context);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        TextView valueView = new TextView(context);
        valueView.setText(value);
        valueView.setPadding(16, 0, 0, 0);
        if (lastOfGroup) {
            labelView.setTypeface(Typeface.DEFAULT_BOLD);
            valueView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        row.addView(labelView);
        row.addView(valueView);
        return row;
    }

    /** The text of a details table, one line per table row. */
    public static View createDetailsView(Context context, Element table) {
        LinearLayout details = new LinearLayout(context);
        details.setOrientation(LinearLayout.VERTICAL);
        for (Element row : table.select("tr")) {
            if (!row.text().isEmpty()) {
                TextView line = new TextView(context);
                line.setText(row.text());
                details.addView(line);
            }
        }
        return details;
    }

    /** The same as createDetailsView (the pay-my-bill screen's name). */
    public static View createDetailView(Context context, Element table) {
        return createDetailsView(context, table);
    }

    /** A row of one line of text (the AutoPay confirmation's notes). */
    public static View createRow(Context context, String text) {
        TextView line = new TextView(context);
        line.setText(text);
        line.setPadding(0, 8, 0, 8);
        return line;
    }
}
