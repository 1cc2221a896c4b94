/*
 * Key of up to three Class objects for hash-based lookups. The no-argument constructor leaves all
 * three fields null so they can be assigned afterward.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstType;
    public Class secondType;
    public Class thirdType;

    public MultiClassKey(Class cls, Class<?> cls2, Class cls3) {
        this.firstType = cls;
        this.secondType = cls2;
        this.thirdType = cls3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // firstType and secondType must be non-null on this side, since equals is called on them
        // directly. thirdType goes through CollectionUtil.bothNullOrEqual instead, because it may
        // be null.
        return this.firstType.equals(multiClassKey.firstType) && this.secondType.equals(multiClassKey.secondType) && CollectionUtil.bothNullOrEqual(this.thirdType, multiClassKey.thirdType);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.firstType.hashCode();
        // Standard 31-multiplier hash; thirdType contributes 0 when it is null.
        int hashCode2 = ((hashCode * 31) + this.secondType.hashCode()) * 31;
        Class cls = this.thirdType;
        return hashCode2 + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // thirdType does not appear in the text.
        return "MultiClassKey{first=" + this.firstType + ", second=" + this.secondType + '}';
    }

    public MultiClassKey() {
    }
}
