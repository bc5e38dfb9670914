/*
 * Abstract base that stores a level and a Mode given to the constructor, and leaves start and stop
 * callbacks, persistence and subscriber registration to subclasses.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseCallback {

    public int level;
    public Mode mode;

    /**
     * Only level and mode are kept. The marker argument is never read.
     */
    public BaseCallback(int level, Mode mode, DefaultConstructorMarker marker) {
        this.mode = mode;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public Mode getMode() {
        return mode;
    }

    public abstract Function1<Object, Unit> getStartCallback();

    public abstract boolean isPersistent();

    public abstract Function1<Object, Unit> getStopCallback();

    public abstract void addSubscriber(Subscriber subscriber);

}
