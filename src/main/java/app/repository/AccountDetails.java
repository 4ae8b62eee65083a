/*
 * Reads fields of the account currently held in a LocalCache session, guarding against both a
 * missing session and a missing current account. Each getter asks the session for its current
 * account on every call, so results follow whatever account the session holds at that moment, and
 * no value is kept here. Most getters fall back to null, while getTechId falls back to an empty
 * string and isC2E to false.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import app.banner.BannerItem;
import app.cache.LocalCache;

import java.util.List;
import java.util.TreeMap;

public final class AccountDetails {

  /**
   * May be null; each getter checks it before use.
   */
  private LocalCache session;

  public AccountDetails(LocalCache session) {
    this.session = session;
  }

  public String getAccountNumber() {
    if (session == null) {
      return null;
    }
    UserAccount userAccount = session.getCurrentAccount();
    return userAccount != null ? userAccount.getNumber() : null;
  }

  public TreeMap<Integer, List<BannerItem>> getAlerts() {
    if (session == null) {
      return null;
    }
    UserAccount userAccount = session.getCurrentAccount();
    return userAccount != null ? userAccount.getAlertsMap() : null;
  }

  public ProfileType getProfileType() {
    if (session == null) {
      return null;
    }
    UserAccount userAccount = session.getCurrentAccount();
    return userAccount != null ? userAccount.getProfileType() : null;
  }

  /**
   * Null when the session, the account or its appointment message details are absent; otherwise
   * the list held by those details.
   */
  public List<AppointmentMessageInteractionDetails> getAppointmentDetails() {
    if (session == null) {
      return null;
    }
    UserAccount userAccount = session.getCurrentAccount();
    if (userAccount != null) {
      AppointmentMessageDetails appointmentMessageDetails = userAccount.getAppointmentMessageDetails();
      return appointmentMessageDetails != null ? appointmentMessageDetails.getAppointmentMessageInteractionDetailsList() : null;
    }
    return null;
  }

  /**
   * Returns an empty string, never null, for every missing step, including a null tech id on
   * details that are present.
   */
  public String getTechId() {
    if (session == null) {
      return "";
    }
    UserAccount userAccount = session.getCurrentAccount();
    if (userAccount != null) {
      AppointmentMessageDetails appointmentMessageDetails = userAccount.getAppointmentMessageDetails();
      String techId = appointmentMessageDetails != null ? appointmentMessageDetails.getTechId() : null;
      return techId == null ? "" : techId;
    }
    return "";
  }

  public boolean isC2E() {
    if (session == null) {
      return false;
    }
    UserAccount userAccount = session.getCurrentAccount();
    return userAccount != null && userAccount.isC2EAccount();
  }
}
