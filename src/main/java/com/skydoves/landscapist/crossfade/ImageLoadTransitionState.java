package com.skydoves.landscapist.crossfade;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

enum ImageLoadTransitionState {
    Loaded,
    Empty;

    /**
     * Built once from values(), which returns a fresh array on every call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
