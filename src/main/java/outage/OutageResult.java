package outage;

/**
 * One check of the account's outages: whether it succeeded and how the outages compare with the
 * ones stored from the check before (the HSI_OUTAGE_* codes of OutageRepository).
 */
public class OutageResult {

    private final boolean success;
    private final String code;

    public OutageResult(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
