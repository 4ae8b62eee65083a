package app.res.style;

/**
 * Style resource reference.
 */
public final class ThemeStyles {
    /**
     * Packed resource ID; it must match the generated table, so it is never typed in by hand.
     */
    public static final int appTheme = 2132018333;
}
