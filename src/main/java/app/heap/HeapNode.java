/*
 * Lets a node record which heap holds it and its slot index.
 */
package app.heap;

public interface HeapNode {
    void setHeap(IndexedMinHeap<?> heap);
    int getIndex();
    IndexedMinHeap<?> getHeap();
    void setIndex(int index);
}
