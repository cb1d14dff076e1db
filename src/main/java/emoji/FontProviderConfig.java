package emoji;

/** Emoji configuration whose metadata comes from a font provider. */
public class FontProviderConfig {
    public final MetadataLoader loader;

    public FontProviderConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
