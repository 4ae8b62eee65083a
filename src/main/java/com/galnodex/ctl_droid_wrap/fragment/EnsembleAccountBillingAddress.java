/*
 * Reuses the street-address form. When editing is turned off, it disables every text field and
 * spinner in the form's view tree once the parent has set the view up.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The billing (mailing) address form of an Ensemble account: the street-address form, which a
 * screen may show read-only (editing off).
 */
public class EnsembleAccountBillingAddress extends StreetAddress {
    private boolean editEnabled = true;

    /**
     * Takes effect only if set before onViewCreated runs; a view that is already built keeps its
     * inputs as they were.
     */
    public void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's setup runs first, so the disabling below comes after it.
        super.onViewCreated(view, savedInstanceState);
        if (!editEnabled) {
            disableInputs(view);
        }
    }

    /**
     * Walks the view tree recursively. Only EditText and Spinner views are disabled; buttons and
     * other views stay enabled.
     */
    private static void disableInputs(View view) {
        if (view instanceof EditText || view instanceof Spinner) {
            view.setEnabled(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                disableInputs(group.getChildAt(i));
            }
        }
    }
}
