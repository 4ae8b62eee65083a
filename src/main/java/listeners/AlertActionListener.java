package listeners;

import app.banner.BannerItem;

/**
 * Actions on the alert banners a screen shows; a screen overrides the ones it handles.
 */
public interface AlertActionListener {

    default void onItemSelected(BannerItem item) {
    }

    default void onItemUpdated(BannerItem item, int position) {
    }

    /**
     * Without an override, both click forms end in onItemSelected.
     */
    default void onAlertClick(BannerItem item) {
        onItemSelected(item);
    }

    default void onAlertClick(BannerItem item, int position) {
        // The position is dropped unless this overload is overridden.
        onAlertClick(item);
    }

    default void onDismiss(BannerItem item) {
    }
}
