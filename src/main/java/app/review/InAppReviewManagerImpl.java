/*
 * Wraps a Play Core ReviewManager in two asynchronous steps. requestReviewFlow asks the manager
 * for a ReviewInfo and caches it when the task succeeds. launchReviewFlow hands that cached info
 * to the manager to show the review. The two methods share only the reviewInfo field, so a launch
 * must come after a request has completed successfully.
 */
package app.review;

import app.util.TextBuilder;

import com.google.android.play.core.review.ReviewManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.tasks.Task;

public class InAppReviewManagerImpl implements InAppReviewManager {

    private final static TextBuilder log = new TextBuilder("InAppReviewManagerImpl");
    private final ReviewManager manager;
    /**
     * Null until a request task succeeds; a failed request leaves any earlier value in place.
     */
    private ReviewInfo reviewInfo;

    public InAppReviewManagerImpl(ReviewManager manager) {
        this.manager = manager;
    }

    private void onRequestComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            log.withText("Success requestReviewFlow");
            reviewInfo = task.getResult();
        } else {
            log.withText("Failure requestReviewFlow");
        }
    }

    private static void onLaunchComplete(Task<Void> task) {
        log.withText( "Success launchReviewFlow");
    }

    @Override
    public void launchReviewFlow(AppCompatActivity activity) {
        log.withText("launchReviewFlow");
        // Returns without launching while no request has succeeded yet, so callers must call
        // requestReviewFlow first and let its task finish.
        if (reviewInfo == null) return;

        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(InAppReviewManagerImpl::onLaunchComplete);
    }

    @Override
    public void requestReviewFlow() {
        log.withText("init");
        Task<ReviewInfo> managerInfoTask = manager.requestReviewFlow();
        managerInfoTask.addOnCompleteListener(this::onRequestComplete);
    }
}
