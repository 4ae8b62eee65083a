/*
 * Groups prepaid past statements by year for a list whose rows open and close. The statements list
 * is created once and filled through getStatements. toggleExpanded flips the flag and calls
 * notifyChange so data-bound views rebind.
 */
package com.galnodex.ctl_droid_wrap.model;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

/** One year of prepaid past statements; its list opens and closes. Groups of the same year are equal. */
public class StatementGroup extends BaseObservable {
    private int year;
    private boolean expanded;
    private final List<PastStatement> statements = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<PastStatement> getStatements() {
        return statements;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyChange();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use year alone, so two groups of the same year match even with
        // different statements or expanded state. Set the year before the group goes into a
        // hash-based collection.
        return o instanceof StatementGroup && ((StatementGroup) o).year == year;
    }

    @Override
    public int hashCode() {
        return year;
    }
}
