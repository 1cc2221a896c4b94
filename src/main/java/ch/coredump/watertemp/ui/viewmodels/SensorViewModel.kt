/*
 * Holds one sensor and its measurements as Compose state, so observing UI redraws on each change.
 * A sensor must be set first: measurements, stats and sponsor are ignored while it is null.
 */
package ch.coredump.watertemp.ui.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import ch.coredump.watertemp.rest.models.ApiSensorDetails
import ch.coredump.watertemp.rest.models.ApiSponsor

data class SensorViewModel(
    val sensor: MutableState<Sensor?> = mutableStateOf(null),
    val measurements: MutableState<List<Measurement>?> = mutableStateOf(null)
) : ViewModel() {

    companion object {
        fun fromSensor(sensor: Sensor): SensorViewModel {
            return SensorViewModel(mutableStateOf(sensor), mutableStateOf(null))
        }
    }

    fun setSensor(sensor: Sensor) {
        this.sensor.value = sensor
        // Old measurements belong to the previous sensor, so they stay null until new ones are
        // set.
        this.measurements.value = null
    }

    fun setMeasurements(measurements: List<Measurement>) {
        this.sensor.value ?: return
        this.measurements.value = measurements
    }

    fun addDetails(details: ApiSensorDetails) {
        // Stats are written only when all three temperatures are present, so one missing value
        // keeps the current stats.
        if (this.sensor.value == null
            || details.averageTemperature == null
            || details.maximumTemperature == null
            || details.minimumTemperature == null
        ) {
            return
        }

        // A new copy is assigned, so observers see the change; the null check above makes the !!
        // hold.
        sensor.value = this.sensor.value!!.copy(
            stats = SensorStats(
                details.minimumTemperature,
                details.maximumTemperature,
                details.averageTemperature
            )
        )
    }

    fun addSponsor(sponsor: ApiSponsor) {
        this.sensor.value ?: return
        sensor.value = this.sensor.value!!.copy(
            sponsor = Sponsor(
                sponsor.name,
                sponsor.description,
                sponsor.logoUrl
            )
        )
    }

    fun clear() {
        sensor.value = null
        measurements.value = null
    }

}
