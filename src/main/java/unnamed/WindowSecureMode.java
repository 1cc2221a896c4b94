/*
 * Three-way window security setting (Inherit, SecureOn or SecureOff), with Kotlin enum entries
 * built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WindowSecureMode {
    Inherit,
    SecureOn,
    SecureOff;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WindowSecureMode() {
    }
}
