package adapters;

import static org.junit.Assert.*;

import android.net.Uri;
import app.compat.DashManifest;
import app.media.core.SourceEventDispatcher;
import dash.DashMediaSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import upstream.DataSourceFactory;
import upstream.ManifestLoadable;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackAdapterTest {
    final DashMediaSource src = new DashMediaSource(Uri.parse("http://a/m"), new DataSourceFactory(), new SourceEventDispatcher(0, null));

    static DashManifest man(boolean dynamic, long... starts) {
        DashManifest m = new DashManifest();
        m.dynamic = dynamic;
        for (long s : starts) m.periods.add(new DashManifest.Period(s));
        return m;
    }

    ManifestLoadable load(DashManifest m) {
        ManifestLoadable l = new ManifestLoadable(src.dataSourceFactory, src.manifestUri, 0, null);
        l.result = m;
        return l;
    }

    @Test
    public void manifestCompletedDropsOldPeriodsAndTakesLocation() {
        src.manifest = man(false, 0, 10000, 20000);
        src.firstPeriodId = 4;
        DashManifest m = man(false, 10000, 20000);
        m.location = Uri.parse("http://b/m");
        new MultiCallbackAdapter(3, src).onLoadCompleted(load(m), 100, 30);
        assertSame(m, src.manifest);
        assertEquals(5, src.firstPeriodId);
        assertEquals(70, src.loadStartTimestampMs);
        assertEquals(m.location, src.manifestUri);
    }
}
