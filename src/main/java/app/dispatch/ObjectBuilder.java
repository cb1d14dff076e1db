package app.dispatch;

import java.util.HashMap;

import audiosettings.AudioDefaults;

/**
 * A builder merged from several classes, kind telling which. Kind 17 builds audio settings from
 * source, sourceFormat, channelCount and sampleRate. As a fragment store, find looks up an active
 * fragment by its id (who).
 */
public class ObjectBuilder {
    public final int kind;
    public Integer source;
    public Integer sourceFormat;
    public Integer channelCount;
    public Integer sampleRate;
    public final HashMap<String, Object> active = new HashMap<>();

    public ObjectBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public Object build() {
        if (source == null || sourceFormat == null || channelCount == null || sampleRate == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new AudioDefaults(source, sourceFormat, channelCount, sampleRate);
    }

    public Object find(String who) {
        return active.get(who);
    }
}
