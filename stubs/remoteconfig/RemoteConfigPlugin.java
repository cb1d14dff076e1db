// Stand-in for the firebase_remote_config Flutter plugin (FlutterFirebaseRemoteConfigPlugin).
package remoteconfig;

import config.RemoteConfig;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Flutter plugin of Remote Config. */
public class RemoteConfigPlugin {
    public static Map<String, Object> getConfigProperties(RemoteConfig config) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("fetchTimeout", config.fetchTimeoutSeconds);
        properties.put("minimumFetchInterval", config.minimumFetchIntervalSeconds);
        properties.put("lastFetchTime", config.lastFetchTimeMillis);
        properties.put("lastFetchStatus", config.lastFetchStatus);
        return properties;
    }

    /** Each parameter as {value: its bytes, source: "remote"}. */
    public static Map<String, Object> describeParameters(Map<String, String> values) {
        Map<String, Object> parameters = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("value", entry.getValue().getBytes(StandardCharsets.UTF_8));
            // Always "remote" here; the firebase_remote_config plugin maps each value's actual
            // source, which may also be default or static.
            parameter.put("source", "remote");
            parameters.put(entry.getKey(), parameter);
        }
        return parameters;
    }
}
