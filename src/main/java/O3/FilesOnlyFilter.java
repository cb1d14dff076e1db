/*
 * A FileFilter that accepts every path that is not a directory, missing paths included.
 */
package O3;

import java.io.File;
import java.io.FileFilter;

/** Accepts files, not directories. */
public class FilesOnlyFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return !file.isDirectory();
    }
}
