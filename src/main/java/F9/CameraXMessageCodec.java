package F9;

import B9.ChannelCodec;

/** The camera plugin's message codec. */
public class CameraXMessageCodec implements ChannelCodec {
    public final int kind;

    public CameraXMessageCodec(int kind) {
        this.kind = kind;
    }
}
