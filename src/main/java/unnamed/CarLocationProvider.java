/*
 * Provides car position and related data. requestLastKnownLocation serves the newest cached fix
 * from the enabled providers and asks for a fresh one when that fix is stale. startPositionUpdates
 * registers one listener for periodic updates while the lifecycle is at least STARTED, and
 * stopUpdates removes it. setState starts an API fetch. It can also reset the loaded order,
 * sensors and anchor, then notify the listener. Updates and handler runnables use the main looper.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.car.app.CarContext;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CarLocationProvider {
    public final CarContext context;
    public final TaggedHolder apiHolder;
    public final LifecycleOwner lifecycleOwner;
    public final CarLocationListener listener;
    /**
     * True from construction until release.
     */
    public boolean enabled;
    public final Handler handler;
    public final TimeoutRunnable timeoutRunnable;
    public final TaskRunnable refreshRunnable;
    /**
     * Set when a fetch starts; while it is true, setState ignores every state except INITIAL.
     */
    public boolean fetching;
    public boolean updatesActive;
    public Location orderAnchor;
    public Location lastLocation;
    public boolean loadFailed;
    public List sensors;
    public List order;
    /**
     * Non-null only while updates are registered; it guards startPositionUpdates against
     * registering twice.
     */
    public LocationUpdateListener locationListener;

    public CarLocationProvider(CarContext context, TaggedHolder apiHolder, LifecycleOwner lifecycleOwner, CarLocationListener listener) {
        // The getClass() calls throw NullPointerException on a null context or lifecycle owner.
        context.getClass();
        lifecycleOwner.getClass();
        this.context = context;
        this.apiHolder = apiHolder;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        this.enabled = true;
        // The main looper makes the timeout and refresh runnables run on the same thread as the
        // location callbacks.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new TimeoutRunnable(16, this);
        this.refreshRunnable = new TaskRunnable(9, this);
    }

    /**
     * With no listener registered, this only sets the field to null.
     */
    public static final void stopUpdates(CarLocationProvider carLocationProvider) {
        LocationUpdateListener locationUpdateListener = carLocationProvider.locationListener;
        if (locationUpdateListener != null) {
            LocationManager locationManager = (LocationManager) carLocationProvider.context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationUpdateListener);
            Log.d("CarLocationProvider", "Stopped position updates");
        }
        carLocationProvider.locationListener = null;
    }

    public final void requestLastKnownLocation() {
        // Cached, outdated and fresh positions all go to this one callback.
        LocationCallback locationCallback = new LocationCallback(this, 1);
        Context context = this.context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ArrayList<String> providers = new ArrayList<>();

        // Keeps the providers from LocationSupport.PROVIDERS that are enabled, in that list's
        // order.
        for (String provider : LocationSupport.PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            Log.w("CarLocationProvider", "No location provider enabled");
            // With no enabled provider, the callback receives null and no request is made.
            locationCallback.invoke(null);
            return;
        }
        ArrayList<Location> lastKnownLocations = new ArrayList<>();

        for (String provider : providers) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null) {
                lastKnownLocations.add(lastKnownLocation);
            }
        }

        // Pick the most recent of the last known positions
        Iterator<Location> iterator = lastKnownLocations.iterator();
        Location location = null;
        // Keeps the fix with the largest time; ties keep the earlier one because the comparison is
        // strict. For example, times 100, 300, 300 keep the first 300.
        if (iterator.hasNext()) {
            Location newest = iterator.next();
            if (iterator.hasNext()) {
                long time = newest.getTime();
                do {
                    Location element = iterator.next();
                    long elementTime = element.getTime();
                    if (time < elementTime) {
                        newest = element;
                        time = elementTime;
                    }
                } while (iterator.hasNext());
            }
            location = newest;
        }

        // A cached position younger than ten minutes is good enough
        if (location != null && System.currentTimeMillis() - location.getTime() < 600000) {
            Log.d("CarLocationProvider", "Using cached position from " + location.getProvider());
            locationCallback.invoke(location);
            return;
        }
        // A stale fix is delivered at once and a fresh request still follows, so the callback can
        // run twice.
        if (location != null) {
            Log.d("CarLocationProvider", "Using outdated cached position from " + location.getProvider());
            locationCallback.invoke(location);
        }

        Log.d("CarLocationProvider", "Requesting position from providers: " + providers);
        // The stale fix, or null, travels with the callback into the request.
        LocationSupport.requestPosition(context, locationManager, providers, new SwitchLambda(4, locationCallback, location));
    }

    public final void setState(LocationState state) {
        // INITIAL always goes through, even during a fetch; every other state is dropped while
        // fetching.
        if (state != LocationState.INITIAL && this.fetching) {
            return;
        }
        this.fetching = true;
        // INITIAL clears loaded data and the failure flag and notifies the listener before the
        // fetch is enqueued.
        if (state == LocationState.INITIAL) {
            this.loadFailed = false;
            this.order = null;
            this.sensors = null;
            this.orderAnchor = null;
            this.listener.notifyChanged();
        }
        ((ApiService) this.apiHolder.value)
            .fetch()
            .enqueue(new TaggedHolder(15, new SwitchLambda(26, this, state)));
    }

    public final void startPositionUpdates() {
        // Skips registration if updates are already active, so repeated calls add no second
        // listener.
        if (this.locationListener != null) {
            return;
        }
        LocationUpdateListener listener;
        Context context = this.context;
        // Without permission, or before the lifecycle reaches STARTED, nothing is registered and
        // the field stays null.
        if (!LocationSupport.hasLocationPermission(context) || !this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        LocationCallback callback = new LocationCallback(this, 2);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ArrayList<String> providers = new ArrayList<>();
        for (String provider : LocationSupport.PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            Log.w("CarLocationProvider", "No location provider enabled");
            // No enabled provider leaves the field null, so a later call can try again.
            listener = null;
        } else {
            // One listener is shared by all providers, with a minimum interval of 15000 ms and a
            // minimum distance of 500 m, delivered on the main looper.
            LocationUpdateListener locationListener = new LocationUpdateListener(callback, 0);
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 15000L, 500.0F, locationListener, Looper.getMainLooper());
            }
            Log.d("CarLocationProvider", "Started position updates from " + providers);
            listener = locationListener;
        }
        this.locationListener = listener;
    }

    public final void release() {
        // Cancels a pending timeout callback before disabling and notifying the listener.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.enabled = false;
        this.listener.notifyChanged();
    }
}
