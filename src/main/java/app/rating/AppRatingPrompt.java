package app.rating;

import com.galnodex.ctl_droid_wrap.model.apputil.AppRating;

import app.cache.LocalCache;

/**
 * Manages the business logic for app rating functionality.
 */
public class AppRatingPrompt implements RatingPrompt {

  private final LocalCache sessionProvider;

  public AppRatingPrompt(LocalCache localCacheProvider) {
    this.sessionProvider = localCacheProvider;
  }

  /**
   * Record that a page has been shown and determine if it should trigger rating
   *
   * @param pageKey the page identifier that was shown
   */
  @Override
  public void onPageShown(String pageKey) {
    // Without the cache, the config or the rating settings, this does nothing.
    if (sessionProvider == null
        || sessionProvider.getAppConfig() == null
        || sessionProvider.getAppConfig().getAppRating() == null) {
      return;
    }

    AppRating appRating = sessionProvider.getAppConfig().getAppRating();

    // A page qualifies only when Android is enabled and its map entry is exactly Boolean.TRUE.
    // Missing keys and false entries do not qualify.
    boolean eligiblePage =
        appRating.isAndroidEnabled()
            && appRating.getPagesAllowedForRatingDialogMap() != null
            && appRating.getPagesAllowedForRatingDialogMap().get(pageKey) != null
            && Boolean.TRUE.equals(appRating.getPagesAllowedForRatingDialogMap().get(pageKey));

    // The flag is only ever set here, never cleared. One eligible page keeps it true until
    // resetSessionState runs.
    if (eligiblePage) {
      appRating.setCurrentSessionShouldShowRating(true);
    }
  }

  /**
   * Determine if the rating dialog should be displayed in the current session, based on session
   * state and any previous API failures.
   *
   * @return true if rating dialog should be shown, false otherwise
   */
  @Override
  public boolean shouldShowRating() {
    if (sessionProvider == null
        || sessionProvider.getAppConfig() == null
        || sessionProvider.getAppConfig().getAppRating() == null) {
      return false;
    }

    AppRating appRating = sessionProvider.getAppConfig().getAppRating();

    // An API failure in the session suppresses the dialog even after an eligible page has been
    // shown.
    return appRating.isAndroidEnabled()
        && !appRating.hasCurrentSessionApiFailure()
        && appRating.isCurrentSessionShouldShowRating();
  }

  /** Reset session state flags */
  @Override
  public void resetSessionState() {
    if (sessionProvider == null
        || sessionProvider.getAppConfig() == null
        || sessionProvider.getAppConfig().getAppRating() == null) {
      return;
    }

    AppRating appRating = sessionProvider.getAppConfig().getAppRating();
    // Both session flags are cleared together, so the next session starts with no failure and no
    // pending prompt.
    appRating.setHasCurrentSessionApiFailure(false);
    appRating.setCurrentSessionShouldShowRating(false);
  }
}
