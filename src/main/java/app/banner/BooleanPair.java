/*
 * Holds two package-visible flags and encodes them together as one number from 0 to 3.
 */
package app.banner;

public class BooleanPair {
    boolean firstFlag = false;
    boolean secondFlag = false;

    /**
     * firstFlag counts as 2 and secondFlag as 1. For example, firstFlag alone gives 2 and both
     * flags give 3.
     */
    public int countEnabledFlags(){
        if (firstFlag && secondFlag) {
            return 3;
        } else if (firstFlag) {
            return 2;
        } else if (secondFlag) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }

    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }
}
