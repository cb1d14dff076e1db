package emoji;

import support.LoaderCallback;

/** Loads emoji metadata and reports it to the callback. */
public interface MetadataLoader {
    void load(LoaderCallback callback);
}
