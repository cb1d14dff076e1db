/*
 * A mutable record of one picked media file; create fills every field except sandboxPath, which
 * stays null until something assigns it.
 */
package I3;

/** A picked media file. */
public class LocalMedia {
    public long id;
    /** The path (a uri or a file path). */
    public String path;
    public String realPath;
    public String fileName;
    /** The parent folder's name. */
    public String parentFolderName;
    public long duration;
    public int chooseModel;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long bucketId;
    /**
     * MediaDateComparator orders by this value with larger values first, so the newest media come
     * first in a sorted list.
     */
    public long dateAdded;
    /** The copy in the app's sandbox, if any. */
    public String sandboxPath;

    /**
     * Each argument is stored exactly as given, with no checks, so null strings and zero sizes or
     * durations pass straight through.
     */
    public static LocalMedia create(long id, String path, String realPath, String fileName, String parentFolderName, long duration,
            int chooseModel, String mimeType, int width, int height, long size, long bucketId, long dateAdded) {
        LocalMedia media = new LocalMedia();
        media.id = id;
        media.path = path;
        media.realPath = realPath;
        media.fileName = fileName;
        media.parentFolderName = parentFolderName;
        media.duration = duration;
        media.chooseModel = chooseModel;
        media.mimeType = mimeType;
        media.width = width;
        media.height = height;
        media.size = size;
        media.bucketId = bucketId;
        media.dateAdded = dateAdded;
        return media;
    }

    public String getMimeType() {
        return mimeType;
    }
}
