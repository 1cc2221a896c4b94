/*
 * Entry point of the car session; each session gets its own API client.
 */
package unnamed;

import android.content.Intent;

import androidx.car.app.Screen;
import androidx.car.app.Session;

/** The car app's session: its first screen lists the sensors near the car. */
public final class DefaultSession extends Session {
    /**
     * The host calls this once when the session starts, to get the bottom screen of the stack.
     */
    @Override
    public Screen onCreateScreen(Intent intent) {
        // The holder of the API client that the screens and CarLocationProvider read.
        return new SensorListScreen(getCarContext(), new TaggedHolder(2, ApiService.create()));
    }
}
