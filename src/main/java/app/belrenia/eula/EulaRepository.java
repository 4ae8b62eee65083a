/*
 * Keeps the cached modem lookup and EULA state for the EULA flow and posts a EULA acceptance
 * request. Modem lookup data is read from and saved to modemState, and the posted EULA and integer
 * settings go through configStore. requestEula builds an EulaRequest from the cached lookup and
 * posts it through client. onEulaPosted then saves the reply and passes it, with this repository
 * and the current accepted flag, to a new PostEulaHandler, whose outcome is wrapped in
 * Result.Success. getStep derives the flow step from the cached SSID list and the wifi-networks
 * flag.
 */
package app.belrenia.eula;

import app.util.ResourceReader;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.belrenia.EulaRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.NetworkReadiness;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEulaWrapper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.belrenia.PostEulaHandler;

import app.network.api.BelreNiaApi;

import belrenia.presenter.BelreNiaContract;

import app.cache.LocalCache;

public class EulaRepository implements EulaSource {

    private final BelreNiaContract modemState;

    private final DateFormatter subscriberProvider;

    private final TextHelper ssidValidator;

    private final LocalCache configStore;

    private final ResourceReader api;

    private final BelreNiaApi client;


    public EulaRepository(LocalCache configStore, ResourceReader api, BelreNiaApi belreNiaClient, BelreNiaContract modemState, TextHelper ssidValidator, DateFormatter subscriberProvider) {
        this.configStore = configStore;
        this.api = api;
        this.client = belreNiaClient;
        this.modemState = modemState;
        this.ssidValidator = ssidValidator;
        this.subscriberProvider = subscriberProvider;
    }

    @Override
    public LookUpModemDto getLookUpModem() {
        return modemState.getLookUpModem();
    }

    @Override
    public void saveModem(LookUpModemDto lookUpModemDto) {
        modemState.saveLookUpModem(lookUpModemDto);
    }

    @Override
    public void saveEula(PostEula postEula) {

        configStore.savePostEula(postEula);
    }

    public boolean isModemReady() {
        return modemState.hasWifiNetworks();
    }

    public boolean isEulaAccepted() {
        return modemState.isLoggedIn();
    }

    /**
     * The SSID check runs first, so it wins even when wifi networks exist. Otherwise the step is 1
     * when modemState reports wifi networks and 2 when it does not.
     */
    @Override
    public int getStep() {
        if (hasValidSsid())
            return 0;
        else if (isModemReady())
            return 1;
        else
            return 2;
    }

    /**
     * True when a lookup and modem exist and either the SSID list is empty or its first entry is
     * non-null with a name that ssidValidator.isBlank accepts. Each getLookUpModem call reads
     * modemState again.
     */
    private boolean hasValidSsid() {
        return getLookUpModem() != null && getLookUpModem().getModem() != null &&
                (getLookUpModem().getModem().getSsidList().isEmpty() || (getLookUpModem().getModem().getSsidList().get(0) != null &&
                        ssidValidator.isBlank(getLookUpModem().getModem().getSsidList().get(0).getSSIDName())));
    }


    /**
     * Only keys 2, 3, 30 and 30000 are mapped, to the two retry counts, the status-check delay and
     * the ACS retry delay. A null setting falls back to 3, 3, 30 and 30 in that order. For
     * example, key 30 with a null StatusCheckEULADelayInSec returns 30. The value is unboxed to
     * long and then narrowed to int.
     */
    @Override
    public int getConfigValue(int key) {
        try {
            if (configStore.getConfig() != null && configStore.getConfig().getBelreNia() != null) {
                if (key == 2) {
                    if (configStore.getConfig().getBelreNia().getPostEulaAcsRetry() != null) {
                        return (int) (long) configStore.getConfig().getBelreNia().getPostEulaAcsRetry();
                    }
                    return 3;
                } else if (key == 3) {
                    if (configStore.getConfig().getBelreNia().getStatusCheckEULARetryCnt() != null) {
                        return (int) (long) configStore.getConfig().getBelreNia().getStatusCheckEULARetryCnt();
                    }
                    return 3;
                } else if (key == 30) {
                    if (configStore.getConfig().getBelreNia().getStatusCheckEULADelayInSec() != null) {
                        return (int) (long) configStore.getConfig().getBelreNia().getStatusCheckEULADelayInSec();
                    }
                    return 30;
                } else if (key == 30000) {
                    if (configStore.getConfig().getBelreNia().getPostEulaAcsRetryDelayInSec() != null) {
                        return (int) (long) configStore.getConfig().getBelreNia().getPostEulaAcsRetryDelayInSec();
                    }
                    return 30;
                }
            }
        } catch (Exception e) {
        }

        // Reached when the config or its BelreNia section is null, when the key is unmapped, or
        // when a getter threw, since the catch discards the exception.
        return 0;
    }

    @Override
    public Single<Result<PostEulaWrapper>> requestEula(String token, String modemId, int retries, int retryDelay, boolean wifiSteeringFlag) {
        // These three stay null when the lookup, its network readiness or its modem is missing,
        // and are then passed as null into the request.
        String overallProvisioningStatus = null;
        String dueDate = null;
        String eaiModelResponse = null;
        if (getLookUpModem() != null) {
            NetworkReadiness networkReadiness = getLookUpModem().getNetworkReadiness();
            if (networkReadiness != null) {
                overallProvisioningStatus = networkReadiness.getOverallProvisioningStatus();
                dueDate = networkReadiness.getDueDate();
            }
            Modem modem = getLookUpModem().getModem();
            if (modem != null) {
                eaiModelResponse = modem.getWorkingTelephoneNumber();
            }
        }
        // Besides the given modemId, the request is built from the date given by
        // subscriberProvider, an empty string, a fixed agreement title and the three lookup
        // values.
        EulaRequest eulaRequest = new EulaRequest(subscriberProvider.getFormattedDate(), "", "HSI Combined Modem & Subscriber Agmt", modemId,
                overallProvisioningStatus, dueDate, eaiModelResponse);
        // onEulaPosted runs only after postEula succeeds. A failed post reaches the subscriber as
        // a Single error, not as a Result.
        return client.postEula(token, eulaRequest).flatMap(eula -> onEulaPosted(token, retries, retryDelay, wifiSteeringFlag, eula));
    }

    /**
     * The reply is stored before the handler runs. isEulaAccepted is read at the moment the reply
     * arrives and not when the request was made.
     */
    private SingleSource onEulaPosted(String token, int retries, int retryDelay, boolean wifiSteeringFlag, PostEula eula) {
        saveEula(eula);
        return Single.just(new Result.Success<>(new PostEulaHandler(this, api, ssidValidator).handleResponse(token, eula, retries, retryDelay, wifiSteeringFlag, isEulaAccepted())));
    }
}
