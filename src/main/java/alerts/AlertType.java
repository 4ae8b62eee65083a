package alerts;

/** The kind of a home alert, which sets how its card looks and where it leads. */
public enum AlertType {
    /**
     * Renaming a constant changes its name() and what valueOf() accepts.
     */
    INFO_BORDER,
    OUTAGE,
    SUSPENDED
}
