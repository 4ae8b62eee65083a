package lifecycle.group;

/** Receives the start, stop and destroy calls of a lifecycle and hands them on. */
public interface LifecycleComponent {

    /**
     * Called in lifecycle order: start, then stop, then destroy.
     */
    void dispatchStart();

    void dispatchStop();

    void dispatchDestroy();
}
