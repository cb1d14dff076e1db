package app.media.core;

import model.MediaEntry;
import params.BuildParams;

/** Creates {@link Source} instances with a configured set of options. */
public interface ConfigBuilder {

    /** Sets whether the option is enabled. */
    ConfigBuilder setEnabled(boolean enabled);

    /** Sets the parameters used for building. */
    ConfigBuilder setParams(BuildParams params);

    /** Builds a {@link Source} for the given media entry. */
    Source build(MediaEntry effect);
}
