/*
 * On creation the screen posts the agreement version from its launching intent, with the stored
 * scan result, to the post-agreement endpoint. The request runs off the main thread and its answer
 * is handled back on the main thread. A successful answer is given to the tracker and picks one of
 * three follow-up screens from the order's networks and verified flag. A failed request or a
 * non-success answer shows the error fragment, whose secondary link returns to the start. The
 * pending subscription is kept so onDestroy can dispose of it.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Self-install step after the licence agreement: sends the accepted agreement for the scanned
 * modem (startBelreNiaPostEula.do), keeps the activated order in the session and goes on to the
 * matching end screen: no network name yet, a modem other than the ordered one, or nice work.
 */
public class BelreNiaInterstitialTwoActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {
    private static final String POST_EULA_URL = "https://belrenia.isp.example/eam/loginTrouble/api/startBelreNiaPostEula.do";
    /**
     * Also the prefix of every error page and action name this screen tracks.
     */
    private static final String PAGE_NAME = "myctl|preauth|self_install|interstitial_activate_modem";
    /**
     * Given to the error fragment and compared in onSecondaryAction, so only this screen's error
     * link leads back to the start.
     */
    private static final String ERROR_TAG = "postEulaError";
    /**
     * Kept so onDestroy can dispose of it and a late response no longer reaches onAnswer after the
     * screen is gone.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_help_interstitial_two);
        tracker.trackPageView(PAGE_NAME);
        // A missing extra is sent as an empty agreement version (see postEula).
        postEula(getIntent().getStringExtra("AgreementVersion"));
    }

    private void postEula(String agreementVersion) {
        // Without a connection nothing is posted and request stays null, which onDestroy allows
        // for.
        if (!isNetworkConnected(true)) {
            return;
        }
        JSONObject json = new JSONObject();
        // A JSONException is only printed; the request still goes out with whichever fields were
        // put before it.
        try {
            // Empty string when no scan result has been stored.
            json.put("serialNoOrMacId", getAppPreferences().getString("scanResult", ""));
            json.put("agreementVersion", agreementVersion == null ? "" : agreementVersion);
            json.put("appInfo", getAppInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subscribed on the io scheduler and observed on the main thread, because onAnswer starts
        // activities and the error path shows a fragment.
        request = new ApiClientConfig(this).createApiService()
                .post(AccountNumberUtil.createRequestBody(json, "application/json"), POST_EULA_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAnswer, error -> showActivationError(PAGE_NAME + "|error|api_error"));
    }

    private void onAnswer(String response) {
        AccountData answer = new Gson().fromJson(response, AccountData.class);
        // A null answer, a missing status, or any result other than "success" (case ignored) is
        // treated as a technical difficulty.
        if (answer == null || answer.getStatus() == null || !"success".equalsIgnoreCase(answer.getStatus().getResult())) {
            showActivationError(PAGE_NAME + "|error|tech_diff");
            return;
        }
        tracker.setAccountData(answer);
        Class<?> next;
        // Branch order matters: an order with no networks goes to the empty-network screen even
        // when verified is false; only with networks does verified == false choose the unverified
        // screen, and verified null or true gives the nice-work screen.
        if (answer.getOrder() == null || answer.getOrder().getNetworks() == null || answer.getOrder().getNetworks().isEmpty()) {
            next = BelreNiaNiceWorkEmptySSIDActivity.class;
        } else if (answer.getOrder().getVerified() != null && !answer.getOrder().getVerified()) {
            next = BelreNiaNiceWorkUnverifiedActivity.class;
        } else {
            next = BelreNiaNiceWorkActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }

    private void showActivationError(String pageName) {
        // The tracked page differs by cause: "|error|api_error" for a failed request,
        // "|error|tech_diff" for an unsuccessful answer.
        showBelreNiaError(getString(R.string.something_went_wrong), getString(R.string.experiencing_temporary_technical_difficulties),
                "", getString(R.string.return_to_start), ERROR_TAG, pageName);
    }

    // Back navigation is disabled while the modem is being activated.
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPrimaryAction(String from) {
    }

    @Override
    public void onSecondaryAction(String from) {
        if (ERROR_TAG.equals(from)) {
            // Always tracked under the tech_diff name, also when the error came from a failed
            // request.
            tracker.trackAction(PAGE_NAME + "|error|tech_diff|link|return_to_start");
            returnToStart();
        }
    }
}
