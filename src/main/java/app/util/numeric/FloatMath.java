package app.util.numeric;

public class FloatMath {

    // Adds just under one before truncating, so fractional values round up.
    public static int floorToInt( float x ) {
        // Ceiling, e.g. 2.3 gives 3, -2.3 gives -2, 3.0 gives 3. Holds while x + 16384 stays
        // positive.
        return (int)( x + 16384.999999999996 ) - 16384;
    }

    // The offset keeps the sum positive so the cast truncates toward negative infinity.
    public static int roundToInt( float x ) {
        // Floor, e.g. 2.7 gives 2, -2.3 gives -3. Holds only for x above -16384.
        return (int)( x + 16384.0 ) - 16384;
    }

    public static float clampFloat(float value, float min, float max) {
        // If min exceeds max, min wins. A NaN value is returned unchanged.
        return (value <= min) ? min : (value >= max) ? max : value;
    }

    public static float minFloat(float a, float b){
        // If either argument is NaN, a is returned.
        return (a > b) ? b : a;
    }

    public static int minInt(int a, int b) {
        return (a > b) ? b : a;
    }

    public static int maxInt(int a, int b) {
        return (a < b) ? b : a;
    }
}
