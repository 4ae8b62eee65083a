package outage;

/**
 * One check of the account's outages: whether it succeeded and how the outages compare with the
 * ones stored from the check before (the HSI_OUTAGE_* codes of OutageRepository).
 */
public class OutageResult {

    private final boolean success;
    private final String code;
    private final boolean resolved;

    public OutageResult(boolean success, String code, boolean resolved) {
        this.success = success;
        this.code = code;
        // resolved is true when a successful check found no outages, and always false on failure.
        this.resolved = resolved;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public boolean isResolved() {
        return resolved;
    }
}
