/*
 * Groups mutable public static defaults, with nested classes for zoom bounds and frame-count
 * bounds; any assignment changes the value for every reader in the process.
 */
package app.util.numeric;

public class DisplayDefaults {
    public static boolean enabled = false;
    public static float scaleFactor = 0.3f;
    public static float maxValue = 256.0f;
    public static int stepSize = 1;

    static public class ScaleDefaults {
        public static float maxZoom = 10.0f;
        public static float minZoom = 1.0f;
    }

    public static class LimitDefaults {
        public static int maxFrames = 120;
        public static int minFrames = 6;
    }
}
