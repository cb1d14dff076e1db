package F9;

import B9.m_2;

/** The camera plugin's message codec. */
public class p_2 implements m_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
