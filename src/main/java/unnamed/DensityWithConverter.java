/*
 * Holds a density, a font scale and a FontScaleConverter. Sp values become pixels, and pixels
 * become Sp, by handing the number to the converter rather than by scaling with fontScale. toPx
 * accepts only packed values whose unit type is Sp, and toSp packs the converter's output with
 * that same Sp type. Equality and hashing cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements DensityInfo {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float f, float f2, FontScaleConverter fontScaleConverter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = fontScaleConverter;
    }

    @Override
    public final float toPx(long j) {
        // 4294967296L is the Sp unit type
        if (TextUnitTypes.equal(TextUnit.getType(j), 4294967296L)) {
            return this.converter.convertSpToPx(TextUnit.getValue(j));
        }
        // Any unit other than Sp goes to Precision.failState; the 0.0f result is reached only if
        // that call returns.
        Precision.failState("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats two NaN values as equal and treats 0.0f and -0.0f as different,
            // unlike ==, which keeps equals in line with Float.hashCode.
            return (obj instanceof DensityWithConverter) && Float.compare(this.density, ((DensityWithConverter) obj).density) == 0 && Float.compare(this.fontScale, ((DensityWithConverter) obj).fontScale) == 0 && this.converter.equals(((DensityWithConverter) obj).converter);
        }
        return true;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.density) * 31;
        int combined = HashCodes.combine(this.fontScale, hash, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final long toSp(float f) {
        long pack;
        // Tags the converter's Sp number with the same Sp unit type that toPx checks for.
        pack = Numbers.pack(4294967296L, this.converter.convertPxToSp(f));
        return pack;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
