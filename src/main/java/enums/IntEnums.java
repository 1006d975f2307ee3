/*
 * Builds the array 1..count for enums stored as ints; a count of 0 gives an empty array.
 */
package enums;

/**
 * The values of an enum kept as the ints 1..n.
 */
public final class IntEnums {
    private IntEnums() {}

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
