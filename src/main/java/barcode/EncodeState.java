package barcode;

/**
 * A Data Matrix encoding in progress: the text and the position in it, the codewords written so far,
 * the encodation to switch to and the symbol size chosen.
 */
public class EncodeState {
    // Data codewords of the symbol sizes, square and rectangular, smallest first.
    private static final int[] CAPACITIES = {3, 5, 8, 10, 12, 16, 18, 22, 30, 32, 36, 44, 49, 62, 86, 114, 144, 174,
            204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

    public final String text;
    public final StringBuilder codewords = new StringBuilder();
    public int pos;
    // -1 while the current encodation goes on.
    public int nextMode = -1;
    public int skipAtEnd;
    public Symbol symbolInfo;

    public EncodeState(String text) {
        this.text = text;
    }

    public boolean hasMore() {
        return pos < text.length() - skipAtEnd;
    }

    public char currentChar() {
        return text.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks the smallest symbol that holds len codewords, unless the chosen one already does. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo != null && len <= symbolInfo.dataCapacity) {
            return;
        }
        for (int capacity : CAPACITIES) {
            if (capacity >= len) {
                symbolInfo = new Symbol(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + len);
    }

    public static final class Symbol {
        public final int dataCapacity;

        Symbol(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
