/*
 * A sensor's sponsor; its kind comes from "sponsor_type" through the adapter that ApiService
 * registers.
 */
package ch.coredump.watertemp.rest.models

import com.google.gson.annotations.SerializedName

data class ApiSponsor(
    val name: String,
    val description: String,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("sponsor_type") val type: SponsorType,
)
