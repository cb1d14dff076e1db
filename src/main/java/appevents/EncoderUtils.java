package appevents;

/**
 * Character classes of the Data Matrix encodations and the look-ahead that picks the encodation.
 * Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256.
 */
public final class EncoderUtils {
    private EncoderUtils() {
    }

    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    private static boolean isUpperOrSpace(char c) {
        return c == ' ' || isDigit(c) || (c >= 'A' && c <= 'Z');
    }

    private static boolean isX12Terminator(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    /**
     * Counts, from pos on, the codewords each encodation needs, and returns the mode that is cheapest:
     * at the text's end, or as soon as it is clearly ahead after four characters.
     */
    public static int lookAhead(String text, int pos, int mode) {
        if (pos >= text.length()) {
            return mode;
        }
        float[] counts = mode == 0 ? new float[] {0, 1, 1, 1, 1, 1.25f} : new float[] {1, 2, 2, 2, 2, 2.25f};
        counts[mode] = 0;
        for (int i = pos; ; ) {
            if (i == text.length()) {
                int[] n = ceil(counts);
                int min = Math.min(n[0], minOf(n, 0));
                if (n[0] == min) {
                    return 0;
                }
                // A single cheapest mode wins; a tie goes to C40.
                int winner = -1;
                for (int m = 1; m < 6; m++) {
                    if (n[m] == min) {
                        winner = winner < 0 ? m : 1;
                    }
                }
                return winner;
            }
            char c = text.charAt(i++);
            boolean ext = isExtendedAscii(c);
            counts[0] = isDigit(c) ? counts[0] + 0.5f : (float) Math.ceil(counts[0]) + (ext ? 2 : 1);
            counts[1] += isUpperOrSpace(c) ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            counts[2] += c == ' ' || isDigit(c) || (c >= 'a' && c <= 'z') ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            counts[3] += isUpperOrSpace(c) || isX12Terminator(c) ? 2f / 3 : ext ? 13f / 3 : 10f / 3;
            counts[4] += c >= ' ' && c <= '^' ? 3f / 4 : ext ? 17f / 4 : 13f / 4;
            counts[5]++;
            if (i - pos < 4) {
                continue;
            }
            int[] n = ceil(counts);
            if (n[0] < minOf(n, 0)) {
                return 0;
            }
            if (n[5] < n[0] || n[5] + 1 < minOf(n, 5, 0)) {
                return 5;
            }
            for (int m : new int[] {4, 2, 3}) {
                if (n[m] + 1 < minOf(n, m)) {
                    return m;
                }
            }
            if (n[1] + 1 < minOf(n, 1, 3)) {
                if (n[1] < n[3]) {
                    return 1;
                }
                if (n[1] == n[3]) {
                    // A tie goes to X12 when an X12 terminator follows before a non-X12 character.
                    for (int p = i + 1; p < text.length() && (isUpperOrSpace(text.charAt(p)) || isX12Terminator(text.charAt(p))); p++) {
                        if (isX12Terminator(text.charAt(p))) {
                            return 3;
                        }
                    }
                    return 1;
                }
            }
        }
    }

    private static int[] ceil(float[] counts) {
        int[] n = new int[counts.length];
        for (int m = 0; m < n.length; m++) {
            n[m] = (int) Math.ceil(counts[m]);
        }
        return n;
    }

    /** The least count of the modes other than the given ones. */
    private static int minOf(int[] n, int... except) {
        int min = Integer.MAX_VALUE;
        for (int m = 0; m < n.length; m++) {
            if (m != except[0] && (except.length == 1 || m != except[1])) {
                min = Math.min(min, n[m]);
            }
        }
        return min;
    }
}
