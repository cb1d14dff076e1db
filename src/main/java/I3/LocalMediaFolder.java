package I3;

import java.util.ArrayList;

/** A folder of media: bucket id (X), name (Y), first file's path (Z) and mime type (b0), count and files. */
public class LocalMediaFolder {
    public long X;
    public String Y;
    public String Z;
    public String b0;
    public int c0;
    public ArrayList<LocalMedia> h0;
}
