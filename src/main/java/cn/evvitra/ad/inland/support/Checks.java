/*
 * Guard methods that throw the standard unchecked exceptions, so a caller can check an input in
 * one line.
 */
package cn.evvitra.ad.inland.support;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * An index must not be negative.
     */
    public static void checkIndex(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }

    /**
     * Returns index when 0 <= index < size.
     */
    public static int checkRange(int index, int size) {
        // For example, checkRange(3, 3) throws "3 of 3", while checkRange(2, 3) returns 2.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index + " of " + size);
        }
        return index;
    }
}
