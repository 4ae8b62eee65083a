/*
 * Two static helpers over int arrays that treat equal neighbouring values as one run: runIndices
 * labels each position with its run number, and removeConsecutiveDuplicates keeps one value per
 * run.
 */
package app.util.numeric;

import java.util.ArrayList;
import java.util.List;

public class IntArrayUtils {

    public static int[] runIndices(int[] intArray) {
        int[] runIndices = new int[intArray.length];

        if (intArray.length == 0) {
            return runIndices;
        }

        int currentRunIndex = 0;
        runIndices[0] = currentRunIndex;

        for (int i = 1; i < intArray.length; i++) {
            // A new run starts wherever a value differs from its predecessor; for example,
            // {5,5,2,5} gives {0,0,1,2}.
            if (intArray[i] != intArray[i - 1]) {
                currentRunIndex++;
            }
            runIndices[i] = currentRunIndex;
        }

        return runIndices;
    }

    public static int[] removeConsecutiveDuplicates(int[] intArray) {
        List<Integer> filteredList = new ArrayList<>();

        int lastValue = -1;

        for (int value : intArray) {
            // The isEmpty check always keeps the first value, so the -1 seed never drops a leading
            // -1; for example, {-1,-1,3} gives {-1,3}.
            if (filteredList.isEmpty() || lastValue != value) {
                filteredList.add(value);
            }
            lastValue = value;
        }

        int[] filteredArray = new int[filteredList.size()];

        for (int i = 0; i < filteredList.size(); i++) {
            filteredArray[i] = filteredList.get(i);
        }

        return filteredArray;
    }
}
