/*
 * Holds a public Container of objects used as a queue.
 */
package app.media;

import collections.Container;

public class ResultHolder {
  public Container<Object> queue;

  public void process() {
    throw null;
  }

}
