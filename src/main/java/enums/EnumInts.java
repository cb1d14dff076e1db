package enums;

/** Enum values stored as ordinal + 1 (0 is null). */
public final class EnumInts {
    private EnumInts() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No enum value");
        }
        return value - 1;
    }

    /** The values of an enum with count constants, in ordinal order. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
