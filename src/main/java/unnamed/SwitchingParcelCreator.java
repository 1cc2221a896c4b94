/*
 * Parcel creator whose type field picks what it builds. Type 0 reads a ParcelableState, and any
 * other type constructs a ParcelableValue from the parcel. newArray allocates arrays of the
 * matching class. Both createFromParcel overloads route the same way, with the loader-less one
 * passing null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchingParcelCreator implements Parcelable.ClassLoaderCreator {

  public final int type;

  public SwitchingParcelCreator(final int type) {
    this.type = type;
  }

  /**
   * Reads an int count followed by that many values, falling back to this class's loader when none
   * is given. A count of 0 returns the no-argument ParcelableState without touching the pool. Any
   * other count fills a builder from ParcelPool.DEFAULT in parcel order. Example: count 2 reads
   * two values; a negative count reads none but still builds.
   */
  public static ParcelableState readFromParcel(final Parcel parcel, final ClassLoader classLoader) {
    ClassLoader classLoader2 = classLoader;
    if (classLoader == null) {
      classLoader2 = SwitchingParcelCreator.class.getClassLoader();
    }
    final int int1 = parcel.readInt();
    if (int1 == 0) {
      return new ParcelableState();
    }
    final ListBuilder e = ParcelPool.DEFAULT.builder();
    for (int i = 0; i < int1; ++i) {
      e.add(parcel.readValue(classLoader2));
    }
    return new ParcelableState(e.build());
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    switch (type) {
      default:
        return new ParcelableValue(parcel, null);
      case 0:
        return readFromParcel(parcel, null);
    }
  }

  @Override
  public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
    switch (type) {
      default:
        return new ParcelableValue(parcel, classLoader);
      case 0:
        return readFromParcel(parcel, classLoader);
    }
  }

  @Override
  public final Object[] newArray(final int n) {
    switch (type) {
      default:
        return new ParcelableValue[n];
      case 0:
        return new ParcelableState[n];
    }
  }
}
