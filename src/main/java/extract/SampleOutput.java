package extract;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** A track's output: the sample bytes, and per committed sample {timeUs, flags, size, offset}. */
public final class SampleOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final ArrayList<long[]> samples = new ArrayList<>();
}
