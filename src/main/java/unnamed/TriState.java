/*
 * A three-valued flag of Yes, No and NotInitialized, with a Kotlin entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TriState {
    Yes,
    No,
    NotInitialized;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
