/*
 * Chains comparators for connected devices: compare asks each one, in the order given to the
 * constructor, and returns the first non-zero result, so later comparators only break ties left by
 * earlier ones.
 */
package com.galnodex.ctl_droid_wrap.adapter.connecteddevices;

import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Orders devices by the first of its comparators that tells them apart. */
public class CompositeComparator implements Comparator<ConnectedDevice> {
    private final List<Comparator<ConnectedDevice>> comparators;

    @SafeVarargs
    public CompositeComparator(Comparator<ConnectedDevice>... comparators) {
        this.comparators = Arrays.asList(comparators);
    }

    @Override
    public int compare(ConnectedDevice left, ConnectedDevice right) {
        for (Comparator<ConnectedDevice> comparator : comparators) {
            int result = comparator.compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        // Reached when every comparator ties, or when none was given, so the two devices count as
        // equal.
        return 0;
    }
}
