/*
 * Hands a MediaMetadataRetriever its data from an input whose type each implementation defines.
 */
package app.media;

import android.media.MediaMetadataRetriever;

public interface MetadataSourceSetter {
    void setDataSource(MediaMetadataRetriever retriever, Object input);
}
