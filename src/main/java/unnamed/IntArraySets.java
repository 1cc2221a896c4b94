/*
 * Static factory that returns the Set of int arrays built by SetFactory.create.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
  public static Set<int[]> createSet() {
    return SetFactory.create();
  }
}
