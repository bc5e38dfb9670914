package vendor;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import callbacks.Callback;

import executor.BaseExecutor;

/**
 * Stand-in for the library logger merged under executor.BaseExecutor (JVM form): plain
 * defaults, logs nothing.
 */
public class JvmLogger extends BaseExecutor {
    public JvmLogger(String tag) {
        super(0);
    }

    @Override
    public void applyFont(Typeface typeface, boolean enabled) {
    }

    @Override
    public void setConfig(TransitionValues values) {
    }

    @Override
    public Holder getHolder() {
        return null;
    }

    @Override
    public long computeDuration(ViewGroup root, Transition quality, TransitionValues startValues, TransitionValues endValues) {
        return 0L;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setLabel(String label) {
    }

    @Override
    public void setListener(Callback listener) {
    }

    @Override
    public void setDepth(int depth) {
    }

    @Override
    public String[] getNames() {
        return null;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
    }

    @Override
    public boolean isMainThread() {
        return false;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
    }
}
