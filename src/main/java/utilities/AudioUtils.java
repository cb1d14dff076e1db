/*
 * Queries content providers that answer the emoji font load intent, and builds a font provider
 * config from the first one installed as a system app.
 */
package utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import emoji.FontMetadataLoader;
import emoji.FontProviderConfig;

/** Finds the system's emoji font provider. */
public final class AudioUtils {
    private AudioUtils() {
    }

    /** The first system app's provider of the emoji font, or null when there is none. */
    public static FontProviderConfig findFontProvider(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Providers are checked in the order the package manager returns them, and the loop stops
        // at the first match.
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            // A provider without ProviderInfo or ApplicationInfo is skipped, as is one whose app
            // lacks FLAG_SYSTEM.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // The request names the provider's authority and package along with the emoji font
                // query.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new FontProviderConfig(new FontMetadataLoader(context, request));
            }
        }
        // Also returned when the query finds no providers.
        return null;
    }
}
