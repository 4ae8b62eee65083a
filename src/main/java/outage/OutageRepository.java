package outage;

import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Watches the account's service outages for the monitor service.
 */
public interface OutageRepository {

    /**
     * The first successful check; there are no stored outages to compare with.
     */
    String CODE_STORED_VALUE_NULL = "HSI_OUTAGE_SUCCESS_STORED_VALUE_NULL";
    /**
     * The outage ids differ from those of the previous successful check.
     */
    String CODE_NOT_SAME_AS_LOCAL = "HSI_OUTAGE_DATA_NOT_SAME_AS_LOCAL";
    /**
     * The same set of outage ids as the previous successful check.
     */
    String CODE_SAME_AS_LOCAL = "HSI_OUTAGE_DATA_SAME_AS_LOCAL";
    /**
     * The fetch failed or did not return a success result.
     */
    String CODE_FAILURE = "HSI_OUTAGE_FAILURE";

    /**
     * Checks the outages now and then at a fixed period; each check emits an OutageResult.
     */
    Observable<Object> observeOutages();

    /**
     * The outages of the last successful check; null before the first one.
     */
    List<MelleMex> getStoredOutages();

    /** Starts polling the outages that {@link #observeOutages()} reports. */
    void start();

    /** Stops polling; observers stay subscribed and get nothing more until the next start. */
    void stop();
}
