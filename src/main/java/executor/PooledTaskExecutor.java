/*
 * Runs disk-I/O work on a fixed pool of four named threads and posts work to the main thread
 * through a Handler created on first use. An asynchronous handler is preferred: createAsync on API
 * 28 and later, a reflective constructor call on older releases, or a plain Handler if reflection
 * fails. The main-thread check compares the main looper's thread with the caller. The remaining
 * base-class operations throw AbstractMethodError.
 */
package executor;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import callbacks.Callback;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import vendor.Holder;

public class PooledTaskExecutor extends BaseExecutor {

    /**
     * Guards the one-time creation of mainHandler.
     */
    public final Object mLock = new Object();
    /**
     * Threads are named arch_disk_io_0, arch_disk_io_1 and so on, counted per factory.
     */
    public final ExecutorService diskIoExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public final AtomicInteger threadCounter = new AtomicInteger(0);
            @Override
            public Thread newThread(Runnable command) {
                Thread result = new Thread(command);
                result.setName(String.format("arch_disk_io_%d", threadCounter.getAndIncrement()));
                return result;
            }
        });
    /**
     * Volatile so that threads passing the unlocked null check in postToMainThread see the fully
     * built handler.
     */
    public volatile Handler mainHandler;

    public PooledTaskExecutor() {
        super(0);
    }

    public static Handler createHandler(Looper looper) {
        // An async handler's messages are not held back by synchronization barriers on the looper.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            // Calls Handler's (Looper, Callback, boolean) constructor with async set to true,
            // since createAsync is not available below API 28.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Without the reflective constructor, posting still works through an ordinary
            // synchronous handler.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.diskIoExecutor.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Checks twice, once before and once inside the lock, so only the first callers lock and
        // only one handler is ever assigned.
        if (this.mainHandler == null) {
            synchronized (this.mLock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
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
