package app.belrenia;

import com.galnodex.ctl_droid_wrap.model.apputil.BelreNia;
import com.galnodex.ctl_droid_wrap.model.belrenia.SsidList;

/**
 * Defines the contract for accessing self-install related user and modem data.
 *
 * It supports operations for checking eligibility for self-install,
 * SSID count and details, and whether the modem is an Assia modem.
 *
 */

public interface BelreNiaDataSource {

    /**
     * Checks if a modem is eligible for self-install.
     *
     * @return true if the modem is eligible for self-install.
     */
    boolean isEligibleForBelreNia();

    /**
     * Returns total number of SSIDs of the modem.
     * @return SSID count if 1 or more are available. 0 otherwise
     */
    int getSsidCount();

    /**
     * Gets the SSID name of the modem.
     *
     * @param index the index of the SSID.
     * @return the name of SSID.
     */
    String getSsidName(int index);


    /**
     * Returns the self-install configuration
     * @return BelreNia object, or null when unavailable
     */
    BelreNia getBelreNia();

    /**
     * Checks if the modem is an Assia modem or NOT.
     *
     * @return true if the modem is an Assia modem, false otherwise.
     */
    boolean isAssiaModem();

    /**
     * Retrieves the SsidList object at the specified index from the data source.
     *
     * @param index The zero-based position of the required SsidList object (SSID) in the list.
     * @return The SsidList object at the specified index, or null if there is no list or the index is past its end.
     */
    SsidList getSsidAt(int index);
}
