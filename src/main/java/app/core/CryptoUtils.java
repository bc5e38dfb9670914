/*
 * Static helpers that do not depend on each other: hex encoding and decoding, checks that throw on
 * bad arguments or state, lookup of a LifecycleOwner and its cached coroutine scope, and building
 * an app-open ad handle from flags and config. The instance methods implement KeyAgreementFactory,
 * ResourceReleaser, DefaultInstanceSource and NameLookup. Apart from the two hex digit tables, the
 * helpers share no state inside this class. The ad and scope code reads shared state held
 * elsewhere: FlagHolder, AppServices and the lifecycle's scope reference.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleScopeRef;
import androidx.lifecycle.LifecycleOwner;

import app.config.ConfigHolder;
import app.core2.AdCallbacks;
import app.core2.AdConfig;
import app.core2.AdFormat;
import app.core2.AdHandle;
import app.core2.AdLoadResult;
import app.core2.AdLoaderAdapter;
import app.core2.AdRequestConfig;
import app.core2.AdRequester;
import app.core2.AdResponse;
import app.core2.BaseAdWrapper;
import app.core2.Executor;
import app.core2.Executors;
import app.core2.FlagHolder;
import app.core2.Flags;
import app.core2.KeyAgreementFactory;
import app.core2.NoAd;
import app.core2.ResourceReleaser;
import app.core2.ResultCallback;
import app.core2.ResultHolder;
import app.lookup.DefaultInstanceSource;
import app.lookup.NameLookup;
import app.registry.Services;
import app.services.AppServices;
import androidx.activity.ComponentActivity;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import kotlin.jvm.internal.Intrinsics;

public class CryptoUtils implements KeyAgreementFactory, ResourceReleaser, DefaultInstanceSource, NameLookup {
    /**
     * These are three distinct objects. The class has no instance fields, so they behave the same.
     */
    public static final CryptoUtils INSTANCE_A = new CryptoUtils();

    public static final CryptoUtils INSTANCE_B = new CryptoUtils();

    public static final CryptoUtils INSTANCE_C = new CryptoUtils();

    /**
     * Each pair of characters becomes one byte, so "1aff" gives {0x1A, (byte) 0xFF}.
     * Integer.parseInt accepts either case. A pair that is not valid hex throws
     * NumberFormatException. An empty string gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // An odd length is rejected before any pair is parsed.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[(len / 2)];
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bytes;
    }

    /**
     * Throws IllegalStateException with the given message when the condition is false. Otherwise
     * it returns normally.
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public CryptoUtils() {
    }

    /**
     * The marker argument is ignored, and the result is the same as the no-argument constructor.
     */
    public CryptoUtils(android.support.v4.media.a_2 marker) {
    }

    @Override
    public Object createDefault() {
        // Each call builds a new object from whatever Services.INSTANCE.get() returns.
        return Services.INSTANCE.get().build();
    }

    /**
     * Works like checkState but throws IllegalArgumentException. The message can be any object and
     * goes through String.valueOf, so null becomes "null".
     */
    public static void reason(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The cast means any object that is not a Releasable throws ClassCastException.
     */
    @Override
    public void release(Object resource) {
        ((Releasable) resource).release();
    }

    // Returns the scope cached in the lifecycle, creating and registering one on first use
    public static final androidx.lifecycle.LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl withLock;
        MainCoroutineDispatcher mainDispatcher;
        // Lock-free publish. A candidate scope is built and stored only if the slot is still
        // empty. If another thread stored one first, the loop runs again and returns that scope,
        // and this candidate is dropped.
        do {
            withLock = (LifecycleCoroutineScopeImpl) LifecycleScopeRef.of(lifecycle).get();
            if (withLock != null) {
                return withLock;
            }
            CompletableJob supervisorJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            mainDispatcher = Dispatchers.getMain();
            // SupervisorJob stops one failed child from cancelling the others. The immediate main
            // dispatcher runs work at once when the caller is already on the main thread.
            kotlin.coroutines.CoroutineContext plus = supervisorJob.plus(mainDispatcher.getImmediate());
            withLock = new LifecycleCoroutineScopeImpl(lifecycle, plus);
        } while (!LifecycleScopeRef.of(lifecycle).compareAndSet(null, withLock));
        // Only the candidate that won the compareAndSet is registered.
        withLock.register();
        return withLock;
    }

    /**
     * With a null provider, the highest-priority installed provider that supports the algorithm is
     * used. Otherwise the named provider must support it, or NoSuchAlgorithmException is thrown to
     * the caller.
     */
    @Override
    public Object createKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        KeyAgreement instance;
        if (provider == null) {
            instance = KeyAgreement.getInstance(algorithm);
        } else {
            instance = KeyAgreement.getInstance(algorithm, provider);
        }
        return instance;
    }

    /**
     * Returns null for every pair of names.
     */
    @Override
    public String lookup(String first, String second) {
        return null;
    }

    // Upper-case hex; with dropTrailingZero set, a trailing zero byte is left out
    public static String mapCode(byte[] bytes, boolean dropTrailingZero) {
        int length = bytes.length;
        StringBuilder sb = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            // Only the last byte is dropped, and zero bytes elsewhere are kept. With dropTrailingZero,
            // {0x1A, 0x00} gives "1A"; without it, "1A00".
            if (!dropTrailingZero || i != length - 1 || (bytes[i] & 255) != 0) {
                // The high nibble is written first, then the low one, so 0x1A gives '1' then 'A'.
                sb.append(HEX_UPPER[(bytes[i] & 240) >>> 4]);
                sb.append(HEX_UPPER[bytes[i] & 15]);
            } else {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Lookup tables indexed by a nibble from 0 to 15. mapCode uses the upper-case table and
     * bytesToHex the lower-case one.
     */
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * A value of zero or more is returned unchanged, so the call can be used inline. A negative
     * value throws with the message.
     */
    public static int checkNonNegativeWithMessage(int i, String message) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * The same check, but the exception carries no message.
     */
    public static int checkNonNegative(int i) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The checks run in order: Fragment, then an activity or LifecycleOwner, then a View's Context,
     * which is searched again. Anything else returns null.
     */
    public static final LifecycleOwner findLifecycle(Object source) {
        LifecycleOwner lifecycle;
        if (source instanceof Fragment) {
            // A Fragment gives its view's LifecycleOwner, not the fragment itself.
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view.
            lifecycle = ((Fragment) source).getViewLifecycleOwner();
        } else if ((source instanceof ComponentActivity) || (source instanceof LifecycleOwner)) {
            return (LifecycleOwner) source;
        } else {
            // The recursion goes only one level deep. A Context is never a View, so the second
            // call returns the Context as an owner, or returns null.
            if (source instanceof View) {
                Context context = ((View) source).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.context");
                return findLifecycle(context);
            } else if (!(source instanceof ViewGroup)) {
                return null;
            } else {
                Context context2 = ((ViewGroup) source).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                return findLifecycle(context2);
            }
        }
        return lifecycle;
    }

    /**
     * Lower-case output, two characters per byte, with no separator. {0x0F, (byte) 0xA0} gives
     * "0fa0", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        int length = bytes.length;
        char[] hex = new char[(length + length)];
        int pos = 0;
        for (int index = 0; index < bytes.length; index++) {
            // Masking with 255 turns the signed byte into 0..255. Without it, the shift would
            // bring sign bits into the high-nibble index.
            int value = bytes[index] & 255;
            char[] digits = HEX_LOWER;
            hex[pos] = digits[value >>> 4];
            hex[pos + 1] = digits[value & 15];
            pos += 2;
        }
        return new String(hex);
    }

    /**
     * Returns reference itself. The message goes through String.valueOf.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3 and 4 to 5. Every other value, including 3 and negatives, maps
     * to 0.
     */
    public static int toCode(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 4) {
                        return 0;
                    }
                    return 5;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Returns a NoAd placeholder when ads are gated off. Otherwise it starts an AppOpen load and
     * wraps the loader, response and timeout in a BaseAdWrapper that runs on Executors.DEFAULT.
     */
    public static AdHandle createAppOpenAd(Context ctx, AdRequestConfig cfg, AdRequester adl) {
        AdConfig adConfig;
        FlagHolder flagHolder = FlagHolder.INSTANCE;
        // The APP_OPEN_ENABLED flag only decides how the config is read: through getConfig, or by
        // reading the field directly under the holder's lock.
        if (flagHolder.flags.get(Flags.APP_OPEN_ENABLED).booleanValue()) {
            adConfig = ((ConfigHolder) AppServices.INSTANCE.appInfo.get()).getConfig();
        } else {
            ConfigHolder configHolder = (ConfigHolder) AppServices.INSTANCE.appInfo.get();
            synchronized (configHolder.lock) {
                adConfig = configHolder.config;
            }
        }
        // A null config counts as not enabled.
        boolean isDebug = adConfig != null && adConfig.enabled;
        // A limit of 0 or less returns NoAd whatever the other flag says. A limit of 3 also
        // returns NoAd when the no-test flag is on and the config is disabled or null.
        if (flagHolder.flags.get(Flags.APP_OPEN_LIMIT).intValue() <= 0 || (flagHolder.flags.get(Flags.APP_OPEN_NO_TEST).booleanValue() && !isDebug)) {
            return new NoAd<>();
        }
        ResultHolder resultHolder = new ResultHolder<>();
        AdLoadResult loadAd = adl.load(AdFormat.AppOpen, ctx, cfg, new ResultCallback(resultHolder, 2));
        Executor executor;
        // The timeout comes from casting the loader to AdResponse, so the loader must also be an
        // AdResponse or a ClassCastException is thrown.
        return new BaseAdWrapper<>(new AdCallbacks<>(new NoAd<>()), new AdLoaderAdapter<>(loadAd.loader, executor = Executors.DEFAULT), loadAd.response, ((AdResponse) loadAd.loader).settings.timeout, executor);
    }


}
