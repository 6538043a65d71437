package com.tellevio.util;

public class RangeUtils {

    /**
     * True when lo <= value < hi.
     */
    public static boolean inRange(int value, int lo, int hi) {
        // hi is exclusive, so inRange(5, 0, 5) is false.
        return value >= lo && value < hi;
    }
}
