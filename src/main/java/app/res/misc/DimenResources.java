/*
 * Holds three consecutive integer constants; as compile-time constants, they are inlined into the
 * code that uses them.
 */
package app.res.misc;

/**
 * Dimension resource references.
 */
public final class DimenResources {
    
    public static final int paddingSmall = 2131165358;
    public static final int paddingMedium = 2131165359;
    public static final int paddingLarge = 2131165360;
}
