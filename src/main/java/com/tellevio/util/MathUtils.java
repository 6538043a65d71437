package com.tellevio.util;

public class MathUtils {

    public static int greatestCommonDivisor(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /**
     * Smallest positive multiple of both; a zero count leaves the other value.
     */
    public static int leastCommonMultiple(int a, int b) {
        if (a == 0 || b == 0) {
            // With both zero, the result is 0.
            return a == 0 ? b : a;
        }
        // Dividing before multiplying keeps the intermediate value small. For 4 and 6, this is 4 /
        // 2 * 6 = 12.
        return a / greatestCommonDivisor(a, b) * b;
    }
}
