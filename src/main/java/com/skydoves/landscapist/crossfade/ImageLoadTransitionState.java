/*
 * Two-state enum for an image-load transition that also exposes its constants through Kotlin's
 * EnumEntries list.
 */
package com.skydoves.landscapist.crossfade;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ImageLoadTransitionState {
    Loaded,
    Empty;

    /**
     * The list is built once, from values(), during class initialisation.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
