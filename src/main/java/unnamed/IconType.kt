/*
 * Two marker kinds, chosen per sensor by MapActivity.showData.
 */
package unnamed

/**
 * The marker icons, each in its colour (packed as Compose packs an sRGB colour): sensors with a
 * measurement in the last 3 days are Active, the others Inactive.
 */
enum class IconType(val color: Long) {
    /**
     * shl 32 places the 32-bit ARGB value in the high half of the Long with the low half zero,
     * giving 0xFF1565C000000000; the constant names also serve as map image keys.
     */
    Active(0xFF1565C0L shl 32),
    Inactive(0xFF9E9E9EL shl 32),
}
