/*
 * Process-wide executor that forwards disk-I/O and main-thread operations to a replaceable
 * delegate, which starts as a PooledTaskExecutor. getInstance creates the single instance on first
 * use with double-checked locking. The static ioExecutor looks up that instance and its current
 * delegate on every execute call. The other base-class operations throw AbstractMethodError.
 */
package executor;

import android.graphics.Typeface;
import android.view.ViewGroup;

import callbacks.Callback;

import java.util.concurrent.Executor;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import vendor.Holder;

public class SharedTaskExecutor extends BaseExecutor {
    /**
     * Public and non-final; replacing it redirects all later forwarded calls, including those made
     * through ioExecutor.
     */
    public BaseExecutor delegate;
    public static final Executor ioExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Resolving the instance on each call creates the singleton on first use and picks up
            // any delegate swap.
            SharedTaskExecutor.getInstance().delegate.executeOnDiskIO(command);
        }
    };
    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed instance.
     */
    public static volatile SharedTaskExecutor sInstance;

    public SharedTaskExecutor() {
        super(0);
        this.delegate = new PooledTaskExecutor();
    }


    public static SharedTaskExecutor getInstance() {
        // The fast path skips locking once the instance exists; the locked recheck stops two
        // threads from each creating one.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (SharedTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new SharedTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();

    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    // The remaining operations of the base class are not provided by this executor.
    @Override
    public void applyFont(Typeface typeface, boolean enabled) {
        throw new AbstractMethodError();
    }

    @Override
    public void setConfig(TransitionValues values) {
        throw new AbstractMethodError();
    }

    @Override
    public Holder getHolder() {
        throw new AbstractMethodError();
    }

    @Override
    public long computeDuration(ViewGroup root, Transition quality, TransitionValues startValues, TransitionValues endValues) {
        throw new AbstractMethodError();
    }

    @Override
    public Object getValue() {
        throw new AbstractMethodError();
    }

    @Override
    public void setLabel(String label) {
        throw new AbstractMethodError();
    }

    @Override
    public void setListener(Callback listener) {
        throw new AbstractMethodError();
    }

    @Override
    public void setDepth(int depth) {
        throw new AbstractMethodError();
    }

    @Override
    public String[] getNames() {
        throw new AbstractMethodError();
    }
}
