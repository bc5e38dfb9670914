/*
 * Keeps nodes in an array-backed binary min-heap where each node also stores its owning heap and
 * its slot index, so a node anywhere in the heap can be found and removed. add appends a node and
 * sifts it up. removeAt swaps the target with the last slot, then moves the moved-in node up or
 * down to restore order. poll removes the root while holding the heap's monitor. Only swap moves
 * nodes between slots, and it rewrites both indices, so each stored index stays equal to the
 * node's array position.
 */
package app.heap;

import coroutines.EventLoopBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class IndexedMinHeap<T extends HeapNode & Comparable<? super T>> {

    /**
     * Allocated on the first add; slots at _size and above hold null.
     */
    public T[] items;
    private volatile int _size;

    public IndexedMinHeap() {
        this._size = 0;
    }

    public final void add(T value) {
        EventLoopBase.QueuedTask task = (EventLoopBase.QueuedTask) value;
        task.setHeap(this);
        T[] heap = this.items;
        if (heap == null) {
            // The first add allocates four slots, and later adds double the array when it is full,
            // e.g. the fifth add grows 4 slots to 8.
            heap = (T[]) new HeapNode[4];
            items = heap;
        } else {
            int size = _size;
            if (size >= heap.length) {
                T[] newHeap = (T[]) Arrays.copyOf(heap, size * 2);
                Intrinsics.checkNotNullExpressionValue(newHeap, "java.util.Arrays.copyOf(this, newSize)");
                heap = newHeap;
                items = heap;
            }
        }

        // The new node takes the first free slot, records that slot, then rises past any larger
        // parents.
        int size = _size++;
        heap[size] = value;
        task.index = size;
        siftUp(size);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    public final T removeAt(int index) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);

        // After the decrement, _size is the last occupied slot; removing that slot itself needs no
        // reordering.
        _size--;
        int size = _size;
        if (index < size) {
            swap(index, size);
            // The node moved in from the end may be smaller than the removed node's parent, so it
            // rises, or larger than a child, so it sinks.
            int parent = (index - 1) / 2;

            boolean shouldSiftDown = false;
            if (index > 0) {
                T node = heap[index];
                Intrinsics.checkNotNull(node);
                T parentNode = heap[parent];
                Intrinsics.checkNotNull(parentNode);
                if (node.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                } else {
                    shouldSiftDown = true;
                }
            } else {
                shouldSiftDown = true;
            }

            if (shouldSiftDown) {
                while (true) {
                    // Sinks toward the smaller child and stops once neither child is smaller; e.g.
                    // with 7 at slot 0 and children 3 and 5, 7 swaps with 3.
                    int left = index * 2 + 1;
                    if (left >= _size) {
                        break;
                    }
                    T[] current = this.items;
                    Intrinsics.checkNotNull(current);

                    int right = left + 1;
                    if (right < _size) {
                        T rightItem = current[right];
                        Intrinsics.checkNotNull(rightItem);
                        T leftCandidate = current[left];
                        Intrinsics.checkNotNull(leftCandidate);
                        if (rightItem.compareTo(leftCandidate) < 0) {
                            left = right;
                        }
                    }

                    T item = current[index];
                    Intrinsics.checkNotNull(item);
                    T leftItem = current[left];
                    Intrinsics.checkNotNull(leftItem);

                    if (item.compareTo(leftItem) <= 0) {
                        break;
                    }

                    this.swap(index, left);
                    index = left;
                }
            }
        }

        // The removed node now sits at the old last slot; clearing its heap and setting its index
        // to -1 detaches it.
        T result = heap[_size];
        Intrinsics.checkNotNull(result);

        result.setHeap(null);
        result.setIndex(-1);
        heap[_size] = null;

        return result;
    }

    public final T poll() {
        synchronized (this) {
            T removed = null;
            if (_size > 0) {
                removed = removeAt(0);
            }
            return removed;
        }
    }

    public final T peek() {
        // Reads slot 0 without locking; gives null before the first add or once every node is
        // gone, because freed slots are nulled.
        return items == null ? null : items[0];
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] heap = this.items;
            Intrinsics.checkNotNull(heap);

            int parent = (index - 1) / 2;
            T parentItem = heap[parent];
            Intrinsics.checkNotNull(parentItem);

            T item = heap[index];
            Intrinsics.checkNotNull(item);

            if (parentItem.compareTo(item) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);

        T temp = heap[j];
        Intrinsics.checkNotNull(temp);

        T item = heap[i];
        Intrinsics.checkNotNull(item);

        heap[i] = temp;
        heap[j] = item;

        temp.setIndex(i);
        item.setIndex(j);
    }
}
