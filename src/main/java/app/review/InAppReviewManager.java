/*
 * Contract for first requesting review info, then launching the in-app review flow.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

public interface InAppReviewManager {
    void launchReviewFlow(AppCompatActivity activity);
    void requestReviewFlow();
}
