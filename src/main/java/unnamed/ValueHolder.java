/*
 * State object interface that exposes one untyped value through getValue.
 */
package unnamed;

public interface ValueHolder extends StateObject {

  Object getValue();
}
