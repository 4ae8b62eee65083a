package app.res.misc;

/**
 * Miscellaneous application resource references.
 */
public final class MiscResources {
    /**
     * Resource ID; kept in step with the resource table that is built alongside it.
     */
    public static final int resourceId = 2130969485;
}
