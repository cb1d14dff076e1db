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
}
