package startup;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Prepares a Play in-app review when a screen starts and offers it once the screen's flow has
 * finished. Play decides whether the review sheet is actually shown.
 */
public class StartupHelper {

    private final ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    public StartupHelper(ReviewManager reviewManager) {
        this.reviewManager = reviewManager;
    }

    public void initialize() {
        // The review info arrives asynchronously. A failed request leaves reviewInfo null, so the
        // later offer is skipped, and so is a finish that comes before the answer.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });
    }

    public void onActivityFinished(Activity activity) {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(activity, reviewInfo);
            // A ReviewInfo serves one launch. Clearing it means a second finish offers nothing
            // until initialize() runs again.
            reviewInfo = null;
        }
    }
}
