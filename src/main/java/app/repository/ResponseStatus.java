package app.repository;

/**
 * Outcome of a repository call carried by ApiResponse.
 */
public enum ResponseStatus {
    /**
     * Only two outcomes exist; a call still in progress has no status.
     */
    SUCCESS,
    ERROR
}
