package com.galnodex.ctl_droid_wrap.common;

import android.content.Context;

import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * The sign-in through the identity service (the older screens' "Gluu" sign-in): posts the user
 * name and password and hands back the service's answer as text, the profile on success or the
 * failure's message ("Failed to authenticate.", "Your account is locked.", ...).
 */
public class LoginRequest {
    static final String LOGIN_URL = "https://eam.example/eam/api/gluu/login.do";
    private final ApiService apiService;

    public LoginRequest(Context context) {
        Context appContext = context.getApplicationContext();
        ApiClientConfig config = new ApiClientConfig(appContext);
        apiService = appContext instanceof GalnoDex ? ((GalnoDex) appContext).getApiService(config) : config.getApiService();
    }

    public Observable<String> login(String userName, String password) {
        JSONObject body = new JSONObject();
        try {
            body.put("userName", userName == null ? "" : userName.trim());
            body.put("password", password);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return apiService.post(LOGIN_URL, AccountNumberUtil.createRequestBody(body, "application/json"));
    }
}
