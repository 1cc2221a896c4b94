/*
 * Sensor list entry as the API's JSON delivers it; Gson maps the snake_case keys through the
 * annotations, and every field but id may be missing.
 */
package ch.coredump.watertemp.rest.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ApiSensor(
    val id: Int,
    @SerializedName("device_name") val deviceName: String?,
    val latitude: Double?,
    val longitude: Double?,
    @SerializedName("latest_temperature") val latestTemperature: Float?,
    @SerializedName("latest_measurement_at") val latestMeasurementAt: ZonedDateTime?,
)
