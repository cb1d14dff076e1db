package F9;

import B9.m_2;

/** Registrar of the camera plugin's API instances; it creates their codec once. */
public class i0_2 {
    private m_2 codec;

    public synchronized m_2 q() {
        if (codec == null) {
            codec = new p_2(0);
        }
        return codec;
    }
}
