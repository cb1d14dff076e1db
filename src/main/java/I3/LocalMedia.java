package I3;

/** A picked media file. */
public class LocalMedia {
    public long id;
    /** The path (a uri or a file path). */
    public String Y;
    public String realPath;
    public String fileName;
    /** The parent folder's name. */
    public String x0;
    public long duration;
    public int chooseModel;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long B0;
    public long dateAdded;
    /** The copy in the app's sandbox, if any. */
    public String e0;

    public static LocalMedia i(long id, String path, String realPath, String fileName, String parentFolderName, long duration,
            int chooseModel, String mimeType, int width, int height, long size, long bucketId, long dateAdded) {
        LocalMedia media = new LocalMedia();
        media.id = id;
        media.Y = path;
        media.realPath = realPath;
        media.fileName = fileName;
        media.x0 = parentFolderName;
        media.duration = duration;
        media.chooseModel = chooseModel;
        media.mimeType = mimeType;
        media.width = width;
        media.height = height;
        media.size = size;
        media.B0 = bucketId;
        media.dateAdded = dateAdded;
        return media;
    }

    public String b() {
        return mimeType;
    }
}
