/*
 * Key built from a float fraction and an optional object, used as a Measurer. measure converts the
 * object through the density's converter and wraps both values in a VectorizedFloatSpec. equals
 * and hashCode use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FloatAndObjectKey implements Measurer {

  public final float fraction;
  public final Object value;

  public FloatAndObjectKey(final float f, final Object obj) {
    fraction = f;
    value = obj;
  }

  @Override
  public final VectorizedSpec measure(final Density density) {
    final Object obj = value;
    final ElementSource u;
    if (obj == null) {
      u = null;
    } else {
      // The converter is cast to ImageRequester and its result to ElementSource; a null value
      // skips the conversion and passes null.
      u = (ElementSource) ((ImageRequester) density.converter).invoke(obj);
    }
    return new VectorizedFloatSpec(this.fraction, u);
  }

  @Override
  public final boolean equals(final Object obj) {
    // fraction is compared with ==, so NaN never matches. value is compared through
    // Intrinsics.areEqual, so two nulls do match.
    if (obj instanceof FloatAndObjectKey) {
      final FloatAndObjectKey t = (FloatAndObjectKey) obj;
      return t.fraction == this.fraction && Intrinsics.areEqual(t.value, this.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    final Object value = this.value;
    int hashCode;
    if (value != null) {
      hashCode = value.hashCode();
    } else {
      hashCode = 0;
    }
    // Adds the float's hash to StringUtils.hashFloat over the value's hash times 31, with a null
    // value hashing as 0.
    return Float.hashCode(this.fraction) + StringUtils.hashFloat(1.0F, hashCode * 31, 31);
  }
}
