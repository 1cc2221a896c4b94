/*
 * Wraps one int as a value key. Two wrappers are equal exactly when their keys match, and the hash
 * is the key times 31.
 */
package unnamed;

public final class IntKeyWrapper extends EnumEntriesFactory {

  public final int key;

  public IntKeyWrapper(final int i) {
    key = i;
  }

  @Override
  public final boolean equals(final Object obj) {
    return obj instanceof IntKeyWrapper && ((IntKeyWrapper) obj).key == this.key;
  }

  @Override
  public final int hashCode() {
    return key * 31;
  }
}
