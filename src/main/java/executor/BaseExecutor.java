/*
 * Abstract executor base that declares disk-I/O, main-thread and assorted UI operations for
 * subclasses. It also offers two static helpers: a factory that picks a logger implementation by
 * VM name, and a capacity growth calculation. toString defers to getValue only when the type code
 * is 6.
 */
package executor;

import android.graphics.Typeface;
import android.view.ViewGroup;

import callbacks.Callback;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import vendor.DalvikLogger;
import vendor.Holder;
import vendor.JvmLogger;

public abstract class BaseExecutor {

    public static BaseExecutor defaultInstance;

    /**
     * Compares the java.vm.name property, ignoring case, with "Dalvik" to choose DalvikLogger,
     * else JvmLogger, named by the class's simple name.
     */
    public static BaseExecutor forClass(Class<?> klass) {
        String vmName = System.getProperty("java.vm.name");
        String className = klass.getSimpleName();
        BaseExecutor executor;
        if(!vmName.equalsIgnoreCase("Dalvik")) {
            executor = new JvmLogger(className);
        }else{
            executor = new DalvikLogger(className);
        }
        return executor;
    }


    /**
     * Grows by about half plus one, e.g. 10 becomes 16. If that is below minCapacity, it uses
     * twice the highest one bit of minCapacity minus one, e.g. a minimum of 40 gives 2×32 = 64.
     * When that doubling overflows to negative, e.g. for a minimum of 1,200,000,000, the result is
     * capped at Integer.MAX_VALUE.
     */
    public static int growCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity+(oldCapacity>>1)+1;
        if(newCapacity<minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity-1);
            newCapacity = highestOneBit+highestOneBit;
        }
        if(newCapacity<0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public abstract void applyFont(Typeface typeface, boolean enabled);
    public abstract void setConfig(TransitionValues values);
    public abstract Holder getHolder();
    public abstract long computeDuration(ViewGroup root, Transition quality, TransitionValues startValues, TransitionValues endValues);
    public abstract Object getValue();
    public abstract void setLabel(String label);
    public abstract void setListener(Callback listener);
    public abstract void setDepth(int depth);
    public abstract String[] getNames();
    public final int type;

    public BaseExecutor(int type) {
        this.type = type;
    }

    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);

    @Override
    public String toString() {
        // Subclasses built with type 0 fall back to Object's toString and never call getValue.
        switch (type) {
            case 6:
                return getValue().toString();
            default:
                return super.toString();
        }
    }
}
