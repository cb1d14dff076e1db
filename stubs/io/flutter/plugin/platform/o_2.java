// Stand-in for the Flutter embedding (platform views, R8-renamed).
package io.flutter.plugin.platform;

public interface o_2 {
    void e(boolean flag);
}
