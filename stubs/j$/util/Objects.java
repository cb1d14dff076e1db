// Stand-in for desugar_jdk_libs: j$.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static String toString(Object value, String nullDefault) {
        return java.util.Objects.toString(value, nullDefault);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
