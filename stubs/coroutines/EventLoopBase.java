package coroutines;

import app.heap.IndexedMinHeap;

/**
 * Stand-in for kotlinx.coroutines' EventLoopImplBase (not usable here: its DelayedTask works with
 * the library's own heap): only the heap-node part that app/heap's copy of the heap touches.
 */
public abstract class EventLoopBase {
    public abstract static class QueuedTask {
        public int index = -1;

        public void setHeap(IndexedMinHeap<?> heap) {
        }
    }
}
