/*
 * Declares what a network interceptor needs: session and token checks, the parts of a token
 * refresh, building failure exceptions and reporting failed API calls. Because apiPaths is an
 * interface field it is implicitly static and final, yet the list itself stays mutable and is
 * filled by ApiPathRegistry.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public interface NetworkInterceptorRepository {

  // API paths whose failures are flagged on the current session's app rating
  public static final List<String> apiPaths = new ArrayList();

  boolean hasValidSession();

  ResponseIoException buildNetworkError(String message);

  CommonNetworkApiAttributes parseAttributes(String json);

  String getTokenEndpoint();

  String buildRefreshRequestBody();

  ResponseFailureException buildFailureResponse(String url, String message);

  boolean isTokenExpiringSoon();

  String getIdToken2();

  void storeTokenResponse(String json);

  void handleApiFailure(String url, CommonNetworkApiAttributes commonNetworkApiAttributes);

  ResponseFailureException checkSessionError(String url, String message);

  HashSet<String> getStoredCookies();
}
