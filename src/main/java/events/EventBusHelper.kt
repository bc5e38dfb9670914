/*
 * Registers and unregisters screens on the default EventBus, skipping register when the subscriber
 * is already registered.
 */
package events

import org.greenrobot.eventbus.EventBus

/** Registers screens on the default EventBus. */
object EventBusHelper {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}
