/*
 * Records shown pages and decides whether this session should ask for a rating.
 */
package app.rating;

public interface RatingPrompt {
  void onPageShown(String key);
  boolean shouldShowRating();
  void resetSessionState();
}
