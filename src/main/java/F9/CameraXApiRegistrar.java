package F9;

import B9.ChannelCodec;

/** Registrar of the camera plugin's API instances; it creates their codec once. */
public class CameraXApiRegistrar {
    private ChannelCodec codec;

    public synchronized ChannelCodec getCodec() {
        if (codec == null) {
            codec = new CameraXMessageCodec(0);
        }
        return codec;
    }
}
