/*
 * Temperature statistics for one sensor, read from snake_case JSON keys; any value may be absent.
 */
package ch.coredump.watertemp.rest.models

import com.google.gson.annotations.SerializedName

data class ApiSensorDetails(
    @SerializedName("minimum_temperature") val minimumTemperature: Float?,
    @SerializedName("maximum_temperature") val maximumTemperature: Float?,
    @SerializedName("average_temperature") val averageTemperature: Float?,
)
