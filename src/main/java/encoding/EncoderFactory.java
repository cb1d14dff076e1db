/*
 * One method that builds an untyped encoder, failing with any Exception.
 */
package encoding;

import video.VideoSpec;
import videoio.AudioSettings;

import java.util.concurrent.Executor;

/** Creates video encoders. */
public interface EncoderFactory {
    Object createEncoder(Executor executor, VideoSpec spec, AudioSettings profiles) throws Exception;
}
