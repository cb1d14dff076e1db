package io.sentry.internal.debugmeta;

import static org.junit.Assert.*;

import io.sentry.ILogger;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchingHandlerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static final ILogger LOG = (ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class[] {ILogger.class}, (p, m, a) -> null);

    @Test
    public void debugMetaLoadsEachFileAndSkipsMalformed() throws Exception {
        File d = tmp.newFolder(), f = new File(d, "sentry-debug-meta.properties");
        Files.write(f.toPath(), "id=7".getBytes());
        DispatchingHandler h = new DispatchingHandler(LOG);
        h.secondary = new URLClassLoader(new URL[] {d.toURI().toURL()}, null);
        assertEquals("7", ((Properties) h.loadDebugMeta().get(0)).get("id"));
        Files.write(f.toPath(), "id=\\u12".getBytes());
        assertNull(h.loadDebugMeta());
    }
}
