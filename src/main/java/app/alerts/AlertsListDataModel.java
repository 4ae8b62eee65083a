/*
 * Holds one row of the alerts list: its view type, title, subtitle, identifier, banner data and a
 * flag for the empty-list state, with value equality over all six fields. A shared DiffUtil
 * callback compares rows by that equality, so a list adapter can compute the updates between two
 * lists. The fields stay mutable through setters, and any change alters both the hash and the
 * equality result.
 */
package app.alerts;

import androidx.recyclerview.widget.DiffUtil;

import app.banner.BannerItem;
import app.ui.ListItemType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertsListDataModel {
    /**
     * Single holder whose getter exposes the shared diff callback to callers that use
     * Companion.getDiffCallback().
     */
    public static final Companion Companion = new Companion(null);

    private ListItemType listViewTypes;
    private String alertTitle;
    private String alertSubtitle;
    private String uniqueIdentifier;
    private BannerItem alertData;
    private boolean isAlertListEmpty;

    /**
     * It keeps no state of its own, so one instance serves every list that uses it.
     */
    private static final DiffUtil.ItemCallback<AlertsListDataModel> diffCallback = new DiffUtil.ItemCallback<AlertsListDataModel>() {
        @Override
        public boolean areItemsTheSame(AlertsListDataModel oldItem, AlertsListDataModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two rows count as the same item when their hash codes match, and hashCode covers all
            // six fields, so a row whose title changes is normally seen as a different item rather
            // than an updated one.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(AlertsListDataModel oldItem, AlertsListDataModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match only under full equals; given the check above, this runs only for
            // rows whose hashes already match.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    /**
     * Empty row: null view type and banner, empty strings for the three texts, and the flag false.
     */
    public AlertsListDataModel() {
        this(null, "", "", "", null, false);
    }

    public AlertsListDataModel(ListItemType listViewTypes, String alertTitle, String alertSubtitle, 
                               String uniqueIdentifier, BannerItem alertData, boolean isAlertListEmpty) {
        this.listViewTypes = listViewTypes;
        this.alertTitle = alertTitle;
        this.alertSubtitle = alertSubtitle;
        this.uniqueIdentifier = uniqueIdentifier;
        this.alertData = alertData;
        this.isAlertListEmpty = isAlertListEmpty;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AlertsListDataModel(ListItemType listViewTypes, String alertTitle, String alertSubtitle,
                               String uniqueIdentifier, BannerItem alertData, boolean isAlertListEmpty,
                               int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 0x12 sets bits 0x02 and 0x10, so alertTitle becomes an empty
        // string and alertData becomes null, while the other four arguments pass through
        // unchanged.
        this((defaultsMask & 1) != 0 ? null : listViewTypes,
             (defaultsMask & 2) != 0 ? "" : alertTitle,
             (defaultsMask & 4) != 0 ? "" : alertSubtitle,
             (defaultsMask & 8) != 0 ? "" : uniqueIdentifier,
             (defaultsMask & 0x10) != 0 ? null : alertData,
             (defaultsMask & 0x20) != 0 ? false : isAlertListEmpty);
    }

    /**
     * Returns the raw type; Companion.getDiffCallback returns the same instance with its element
     * type attached.
     */
    public static final DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }

    public final ListItemType getListViewTypes() { return listViewTypes; }
    public final void setListViewTypes(ListItemType listViewTypes) { this.listViewTypes = listViewTypes; }
    public final String getAlertTitle() { return alertTitle; }
    public final void setAlertTitle(String alertTitle) { this.alertTitle = alertTitle; }
    public final String getAlertSubtitle() { return alertSubtitle; }
    public final void setAlertSubtitle(String alertSubtitle) { this.alertSubtitle = alertSubtitle; }
    public final BannerItem getAlertData() { return alertData; }
    public final void setAlertData(BannerItem alertData) { this.alertData = alertData; }
    public final boolean isAlertListEmpty() { return isAlertListEmpty; }
    public final void setAlertListEmpty(boolean alertListEmpty) { isAlertListEmpty = alertListEmpty; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlertsListDataModel)) return false;
        AlertsListDataModel that = (AlertsListDataModel) other;
        // The view type is compared by reference and the other objects through null-safe equality,
        // so two null titles count as equal.
        return listViewTypes == that.listViewTypes &&
               Intrinsics.areEqual(alertTitle, that.alertTitle) &&
               Intrinsics.areEqual(alertSubtitle, that.alertSubtitle) &&
               Intrinsics.areEqual(uniqueIdentifier, that.uniqueIdentifier) &&
               Intrinsics.areEqual(alertData, that.alertData) &&
               isAlertListEmpty == that.isAlertListEmpty;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that equals compares, so equal rows always get equal
        // hashes; null fields are accepted.
        return java.util.Objects.hash(listViewTypes, alertTitle, alertSubtitle, uniqueIdentifier, alertData, isAlertListEmpty);
    }

    @Override
    public String toString() {
        return "AlertsListDataModel(listViewTypes=" + listViewTypes +
               ", alertTitle=" + alertTitle +
               ", alertSubtitle=" + alertSubtitle +
               ", uniqueIdentifier=" + uniqueIdentifier +
               ", alertData=" + alertData +
               ", isAlertListEmpty=" + isAlertListEmpty + ")";
    }

    /**
     * The marker-taking constructor only delegates to the private one, which lets the outer class
     * build its single Companion instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DiffUtil.ItemCallback<AlertsListDataModel> getDiffCallback() {
            return AlertsListDataModel.getDiffCallback();
        }
    }
}
