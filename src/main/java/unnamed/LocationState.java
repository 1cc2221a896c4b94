/*
 * Its declaration order gives INITIAL ordinal 0 and REFRESH ordinal 1.
 */
package unnamed;

/** Why the car's sensor list is loaded: the first load, or a periodic refresh. */
public enum LocationState {
    INITIAL,
    REFRESH
}
