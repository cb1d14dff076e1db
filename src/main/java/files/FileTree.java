package files;

import java.io.File;

/** File helpers. */
public final class FileTree {
    private FileTree() {
    }

    /** Deletes the file, or the directory with all it holds; null is ignored. */
    public static boolean deleteAll(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        return file.delete();
    }
}
