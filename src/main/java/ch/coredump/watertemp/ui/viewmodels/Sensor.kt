/*
 * Model classes that the UI reads. Unlike the API types, stats values are non-null, and stats and
 * sponsor default to null, which showDetails renders as empty text.
 */
package ch.coredump.watertemp.ui.viewmodels

import java.time.ZonedDateTime

data class Sensor(
    val id: Int,
    val deviceName: String,
    val latestTemperature: Float?,
    val stats: SensorStats? = null,
    val sponsor: Sponsor? = null,
)

data class SensorStats(val minimumTemperature: Float, val maximumTemperature: Float, val averageTemperature: Float)

data class Sponsor(val name: String, val description: String, val logoUrl: String?)

data class Measurement(@JvmField val timestamp: ZonedDateTime, @JvmField val temperature: Float)
