package listeners;

/**
 * What a host activity offers a screen that runs a request: a progress overlay while it runs, and
 * the technical-error screen when it fails for no reason the screen can name.
 */
public interface ProgressListener {
    /**
     * Pair each call with hideProgress, on failure paths too.
     */
    void showProgress();

    void hideProgress();

    void showTechnicalError();
}
