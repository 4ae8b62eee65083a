package app.review;

import app.util.TextBuilder;

import reviews.ReviewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;

import tasks.ResultTask;

public class InAppReviewManagerImpl implements InAppReviewManager {

    private final static TextBuilder log = new TextBuilder("InAppReviewManagerImpl");
    private final ReviewClient manager;
    /**
     * Set only by a successful request. It stays null until then and keeps its value if a later
     * request fails.
     */
    private ReviewInfo reviewInfo;

    public InAppReviewManagerImpl(ReviewClient manager) {
        this.manager = manager;
    }

    private void onRequestComplete(ResultTask<ReviewInfo> task) {
        if (task.isSuccessful()) {
            log.withText("Success requestReviewFlow");
            reviewInfo = task.getResult();
        } else {
            log.withText("Failure requestReviewFlow");
        }
    }

    private static void onLaunchComplete(ResultTask<Void> task) {
        log.withText( "Success launchReviewFlow");
    }

    @Override
    public void launchReviewFlow(AppCompatActivity activity) {
        log.withText("launchReviewFlow");
        // No review is shown until a requestReviewFlow call has completed successfully.
        if (reviewInfo == null) return;

        ResultTask<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(InAppReviewManagerImpl::onLaunchComplete);
    }

    @Override
    public void requestReviewFlow() {
        log.withText("init");
        ResultTask<ReviewInfo> managerInfoTask = manager.requestReviewFlow();
        // reviewInfo changes only when this listener runs with a successful task, not when this
        // method returns.
        managerInfoTask.addOnCompleteListener(this::onRequestComplete);
    }
}
