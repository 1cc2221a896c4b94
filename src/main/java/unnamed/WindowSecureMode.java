package unnamed;

public enum WindowSecureMode {
    Inherit,
    SecureOn,
    SecureOff;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    WindowSecureMode() {
    }
}
