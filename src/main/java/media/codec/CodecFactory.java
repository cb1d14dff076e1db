package media.codec;

import java.io.IOException;

/**
 * Creates and configures the codec adapter for one configuration.
 */
public interface CodecFactory {
    AsyncAdapterOwner createCodec(Configuration configuration) throws IOException;
}
