package loading;

/**
 * A screen that can hold its orientation while it loads.
 */
public interface LoadableScreen {
    /**
     * true holds the current orientation; false releases it.
     */
    void lockOrientation(boolean lock);
}
