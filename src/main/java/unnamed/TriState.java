package unnamed;

/**
 * NotInitialized keeps an unknown value apart from an explicit No.
 */
public enum TriState {
    Yes,
    No,
    NotInitialized;

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
