/*
 * One Retrofit POST serves every profile endpoint: @Url takes the full address on each call, and
 * the map is sent as the body.
 */
package profile;

import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Profile endpoints behind the settings change dialogs.
 */
public interface ProfileSettingsApi {
    @POST
    Single<StatusInfoResponse> updateProfile(@Url String url, @Body Map<String, Object> body);
}
