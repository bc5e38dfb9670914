/*
 * A BaseCallback that keeps the start and stop callbacks passed to its constructor and always
 * reports itself as not persistent. It also holds a set of subscribers that is created on the
 * first addSubscriber call. policy starts at Mode.DEFAULT and count starts at 1.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Subscription extends BaseCallback {

    /**
     * Stays null until the first subscriber is added.
     */
    public Set<Subscriber> subscribers;

    public final Function1<Object, Unit> startCallback;
    public final Function1<Object, Unit> stopCallback;
    public Mode policy;
    public int count;

    public Subscription(int level, Mode mode, Function1<Object, Unit> startCallback, Function1<Object, Unit> stopCallback) {
        // The base class marker argument is passed as null because it is never read.
        super(level, mode, null);
        this.startCallback = startCallback;
        this.stopCallback = stopCallback;
        this.policy = Mode.DEFAULT;
        this.count = 1;
    }

    @Override
    public Function1<Object, Unit> getStartCallback() {
        return this.startCallback;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public Function1<Object, Unit> getStopCallback() {
        return this.stopCallback;
    }

    @Override
    public void addSubscriber(Subscriber subscriber) {
        // Reads and writes go through the getter and setter, so the set created on the first add
        // is the one later calls see.
        Set<Subscriber> subscribers = getSubscribers();
        if (subscribers == null) {
            subscribers = new HashSet<>();
            setSubscribers(subscribers);
        }
        // HashSet ignores a subscriber already in the set, as judged by its equals and hashCode.
        subscribers.add(subscriber);
    }

    public Set<Subscriber> getSubscribers() {
        return this.subscribers;
    }


    public void setSubscribers(Set<Subscriber> subscribers) {
        this.subscribers = subscribers;
    }
}
