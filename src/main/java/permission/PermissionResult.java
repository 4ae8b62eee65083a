package permission;

/**
 * Outcome of a runtime permission request, as handed to the callback a {@link PermissionRequester}
 * registered.
 */
public abstract class PermissionResult {

    /**
     * The private constructor leaves the nested classes as the only kinds.
     */
    private PermissionResult() {
    }

    /** Every requested permission was granted. */
    public static final class Granted extends PermissionResult {
    }

    /** At least one permission was refused; the app may still ask again. */
    public static class Denied extends PermissionResult {
    }

    /** A permission was refused and the system will not show its prompt again. */
    public static final class PermanentlyDenied extends Denied {
    }

    /** The request ended without an answer (the prompt was dismissed or cancelled). */
    public static final class Rejected extends PermissionResult {
    }
}
