package recording;

import android.media.MediaFormat;

import java.util.function.Supplier;

/** Kind 17: the encoder's output config, which is its media format. */
public final class FormatSupplier implements Supplier<MediaFormat> {
    private final int kind;
    private final MediaFormat format;

    public FormatSupplier(int kind, MediaFormat format) {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public MediaFormat get() {
        return format;
    }
}
