package I3;

import java.util.ArrayList;

/** A folder of media: bucket id, name, first file's path and mime type, count and files. */
public class LocalMediaFolder {
    public long bucketId;
    public String folderName;
    public String firstMediaPath;
    public String firstMimeType;
    public int mediaCount;
    public ArrayList<LocalMedia> mediaList;
}
