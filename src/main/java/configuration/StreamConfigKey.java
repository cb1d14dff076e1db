package configuration;

/** A use case's config. */
public interface StreamConfigKey extends ConfigView {
    OptionKey CAPTURE_TYPE = new OptionKey("camerax.core.useCase.captureType");
}
