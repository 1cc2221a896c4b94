/*
 * The singleton kinds compare by identity, while Unknown is a data class and compares by the
 * string it holds.
 */
package ch.coredump.watertemp.rest.models

/** The kind of a sponsor, as the API names it; [SponsorTypeAdapter] reads it from JSON. */
sealed class SponsorType {
    object Partner : SponsorType()
    object Sponsor : SponsorType()
    object PublicDataProvider : SponsorType()
    data class Unknown(val value: String) : SponsorType()
}
