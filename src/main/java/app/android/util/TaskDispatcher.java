/*
 * A single class whose behavior is picked by the integer kind given at construction: it implements
 * several callback interfaces, and each interface method switches on that kind to choose its work.
 * The apply path turns a response value or a request context into a result. The setEnabled path
 * switches on one of several static state holders, each run under CrashShield. The provideExecutor
 * path returns one of the registrar's executors or a default one. decodeBitmap is a static helper
 * that does not read kind, and onFailure logs a settings-fetch error.
 */
package app.android.util;

import app.media.core.TrackGroupSet;

import app.media.core.OptionSet;

import app.sdk.AppSettings;
import app.sdk.Configurable;
import app.sdk.ConfigRegistry;
import app.sdk.SettingsParser;

import app.collect.ResultMapper;
import app.collect.StreamHelper;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import errors.TimeOffsetException;

import java.io.IOException;
import java.util.HashSet;

import app.container.ExecutorSource;

import app.listen.Listenable;
import app.subscribe.Subscriber;
import app.subscribe.Subscription;
import app.components.Callback;
import app.components.ExecutorRegistry;
import app.loader.Loader;
import app.listener.Listener;
import app.response.ResponseWrapper;
import app.result.ResultValue;
import app.request.RequestContext;
import app.image.ImageProcessingException;
import app.component.ComponentState;
import app.thread.ThreadState;
import app.state.FeatureState;
import app.state.SettingsState;
import app.state.ConfigState;
import app.state.CacheState;
import app.toggle.ToggleState;
import app.bitmap.StringUtil;
import safety.CrashShield;
import social.SdkSettings;
import app.executor.DefaultExecutor;

public final class TaskDispatcher implements Configurable, Listenable, Subscriber, Callback, Loader, Listener {
    /**
     * Fixed per instance and read by every switch. The same number means different things in
     * different methods: kind 6 maps a ResponseWrapper in apply but falls to the ToggleState
     * default in setEnabled. Values that no case names go to each switch's default branch.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to StringUtil.decode and turns its two checked exceptions into
     * ImageProcessingException. The message carries both data.length and the requested length, so
     * a 100-byte array decoded with length 200 shows both numbers.
     */
    public static Bitmap decodeBitmap(byte[] data, int length) throws ImageProcessingException {
        try {
            return StringUtil.decode(data, length);
        } catch (TimeOffsetException e) {
            throw new ImageProcessingException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = "
                            + length + ")",
                    e);
        } catch (IOException e) {
            // IOException is wrapped with no extra message and is kept as the cause.
            throw new ImageProcessingException(e);
        }
    }

    // Matches the ids COMM and MLLT; for type 2 only the first three characters are compared.
    @Override
    public boolean matchesTag(int type, int char0, int char1, int char2, int char3) {
        // The first three chars must match exactly in either branch; only the fourth check is
        // relaxed by type 2. So with type 2 and an odd fourth char the result is true, while any
        // other type with that same char gives false.
        return (char0 == 67 && char1 == 79 && char2 == 77 && (char3 == 77 || type == 2))
                || (char0 == 77 && char1 == 76 && char2 == 76 && (char3 == 84 || type == 2));
    }

    @Override
    public Object apply(Object obj) {
        // For any kind other than 6 and 13, the input is only cast, so an object that is not a
        // ResultValue throws ClassCastException to the caller.
        switch (kind) {
            case 6:
                return ResultMapper.fromSingle(((ResponseWrapper) obj).value);
            case 13:
                RequestContext requestContext = (RequestContext) obj;
                // ensureReady is called before holder is read, so the holder value is taken after
                // that call has run.
                requestContext.ensureReady();
                TrackGroupSet imageHolder = requestContext.holder;
                // Each call builds a fresh OptionSet and maps the holder's items through
                // StreamHelper.map with it; fromIterable then wraps the mapped items.
                OptionSet imageOptions = new OptionSet(3);
                return ResultMapper.fromIterable(StreamHelper.map(imageHolder.items, imageOptions));
            default:
                return (ResultValue) obj;
        }
    }

    /**
     * Left empty: the subscription is not stored, so this object never requests from it or cancels
     * it.
     */
    @Override
    public void onSubscribe(Subscription subscription) {
    }

    // The unused singleton reads below only make sure the classes are initialized.
    @Override
    public void setEnabled(boolean enabled) {
        // Each kind runs under CrashShield: a class already disabled there is skipped, and any
        // Throwable is passed to CrashShield.handle instead of escaping to the caller.
        switch (kind) {
            // For kinds 0 to 5, a false argument does nothing, so once these flags are set they
            // are not cleared here.
            case 0:
                if (enabled) {
                    ComponentState instance = ComponentState.INSTANCE;
                    if (!CrashShield.isCrashing(ComponentState.class)) {
                        try {
                            // The flag is set before start runs, so it stays true even when start
                            // throws and CrashShield handles the error.
                            ComponentState.enabled = true;
                            ComponentState.INSTANCE.start();
                        } catch (Throwable e) {
                            CrashShield.handle(e, ComponentState.class);
                        }
                    }
                }
                break;
            case 1:
                if (enabled) {
                    ThreadState instance = ThreadState.INSTANCE;
                    if (!CrashShield.isCrashing(ThreadState.class)) {
                        try {
                            // ThreadState keeps its flag in an object with set, unlike the plain
                            // boolean fields of kinds 0 and 2, and its start is a static call.
                            ThreadState.enabled.set(true);
                            ThreadState.start();
                        } catch (Throwable e) {
                            CrashShield.handle(e, ThreadState.class);
                        }
                    }
                }
                break;
            case 2:
                if (enabled) {
                    ConfigState instance = ConfigState.INSTANCE;
                    if (!CrashShield.isCrashing(ConfigState.class)) {
                        try {
                            ConfigState.enabled = true;
                            ConfigState.INSTANCE.start();
                        } catch (Throwable e) {
                            CrashShield.handle(e, ConfigState.class);
                        }
                    }
                }
                break;
            case 3:
                // Two guards are checked: one on the class and one on the singleton instance. A
                // failure while fetching is handled for the instance without skipping the rules
                // check that follows.
                if (enabled && !CrashShield.isCrashing(SettingsState.class)) {
                    try {
                        SettingsState state = SettingsState.INSTANCE;
                        if (!CrashShield.isCrashing(state)) {
                            try {
                                ConfigRegistry registry = ConfigRegistry.INSTANCE;
                                // A null result leaves the rules from an earlier call in place, so
                                // enabled can still become true from those older rules.
                                AppSettings settings = ConfigRegistry.querySettings(SdkSettings.getApplicationId(), false);
                                if (settings != null) {
                                    SettingsState.rules = settings.rules;
                                }
                            } catch (Throwable e) {
                                CrashShield.handle(e, state);
                            }
                        }
                        if (SettingsState.rules != null) {
                            SettingsState.enabled = true;
                        }
                    } catch (Throwable e) {
                        CrashShield.handle(e, SettingsState.class);
                    }
                }

                break;
            case 4:
                if (enabled) {
                    FeatureState instance = FeatureState.INSTANCE;
                    if (!CrashShield.isCrashing(FeatureState.class)) {
                        try {
                            FeatureState state = FeatureState.INSTANCE;
                            if (!CrashShield.isCrashing(state)) {
                                try {
                                    ConfigRegistry registry = ConfigRegistry.INSTANCE;
                                    AppSettings settings = ConfigRegistry.querySettings(SdkSettings.getApplicationId(), false);
                                    if (settings != null) {
                                        // The stored set is replaced only by a non-null parsed
                                        // set. Enabling then needs a non-empty set, whether new or
                                        // kept from an earlier call; an empty parse result still
                                        // replaces the stored set and blocks enabling.
                                        HashSet features = SettingsParser.toSet(settings.features);
                                        if (features != null) {
                                            FeatureState.features = features;
                                        }
                                    }
                                } catch (Throwable e) {
                                    CrashShield.handle(e, state);
                                }
                            }
                            HashSet current = FeatureState.features;
                            if (current != null && !current.isEmpty()) {
                                FeatureState.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handle(e, FeatureState.class);
                        }
                    }
                }

                break;
            case 5:
                if (enabled) {
                    CacheState instance = CacheState.INSTANCE;
                    if (!CrashShield.isCrashing(CacheState.class)) {
                        try {
                            // enabled is set only after start, and only when entries holds at
                            // least one item afterwards; an empty cache leaves the flag unchanged.
                            CacheState.INSTANCE.start();
                            if (!CacheState.entries.isEmpty()) {
                                CacheState.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashShield.handle(e, CacheState.class);
                        }
                    }
                }
                break;
            default:
                // Unlike kinds 0 to 5, the default kind handles both directions, so it is the only
                // path that sets a flag back to false.
                if (enabled) {
                    ToggleState instance = ToggleState.INSTANCE;
                    if (!CrashShield.isCrashing(ToggleState.class)) {
                        try {
                            ToggleState.enabled.set(true);
                        } catch (Throwable e) {
                            CrashShield.handle(e, ToggleState.class);
                        }
                    }
                } else {
                    ToggleState instance = ToggleState.INSTANCE;
                    if (!CrashShield.isCrashing(ToggleState.class)) {
                        try {
                            ToggleState.enabled.set(false);
                        } catch (Throwable e) {
                            CrashShield.handle(e, ToggleState.class);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public Object provideExecutor(ExecutorSource executorSource) {
        // The executorSource argument is not read; the choice rests only on kind, and each named
        // case calls get on its registrar entry.
        switch (kind) {
            case 8:
                return ExecutorsRegistrar.backgroundExecutor.get();
            case 9:
                return ExecutorsRegistrar.blockingExecutor.get();
            case 10:
                // Kind 9 maps to blockingExecutor and kind 10 to liteExecutor, not in field order.
                return ExecutorsRegistrar.liteExecutor.get();

            // Any kind other than 8, 9 or 10 returns DefaultExecutor.INSTANCE.
            default: {
                ExecutorRegistry registry = ExecutorsRegistrar.backgroundExecutor;
                return DefaultExecutor.INSTANCE;
            }
        }

    }

    @Override
    public void onFailure(Exception e) {
        // The exception is only logged under the FirebaseCrashlytics tag; it is not rethrown and
        // no retry is started.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }
}
