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

/**
 * Tracks the car's position through Android location providers. The handler and all update
 * callbacks run on the main looper, and enabled stays false once release() is called.
 */
public final class CarLocationProvider {
    public final CarContext context;
    public final TaggedHolder apiHolder;
    public final LifecycleOwner lifecycleOwner;
    public final CarLocationListener listener;
    public boolean enabled;
    public final Handler handler;
    public final TimeoutRunnable timeoutRunnable;
    public final TaskRunnable retryRunnable;
    public boolean requesting;
    public boolean updatesActive;
    public Location cachedLocation;
    public Location lastLocation;
    public boolean ready;
    public List pendingCallbacks;
    public List pendingLocations;
    public LocationUpdateListener locationListener;

    public CarLocationProvider(CarContext context, TaggedHolder apiHolder, LifecycleOwner lifecycleOwner, CarLocationListener listener) {
        context.getClass();
        lifecycleOwner.getClass();
        this.context = context;
        this.apiHolder = apiHolder;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        this.enabled = true;
        // The main looper makes the timeout and retry runnables run on the same thread as the
        // location callbacks.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new TimeoutRunnable(16, this);
        this.retryRunnable = new TaskRunnable(9, this);
    }

    /**
     * Unregisters the update listener if one exists and always clears the field, so a later
     * startPositionUpdates can register again. A second call does nothing.
     */
    public static final void stopUpdates(CarLocationProvider carLocationProvider) {
        LocationUpdateListener locationUpdateListener = carLocationProvider.locationListener;
        if (locationUpdateListener != null) {
            List permissions = LocationSupport.PERMISSIONS;
            CarContext context = carLocationProvider.context;
            context.getClass();
            Object location_service = context.getSystemService("location");
            location_service.getClass();
            LocationManager location_manager = (LocationManager) location_service;
            location_manager.removeUpdates(locationUpdateListener);
            Log.d("CarLocationProvider", "Stopped position updates");
        }
        carLocationProvider.locationListener = null;
    }

    /**
     * With no enabled provider the callback gets null. Otherwise the newest last-known fix is
     * delivered at once. If that fix is ten minutes old or more, a fresh request follows, so the
     * callback can fire twice.
     */
    public final void requestLastKnownLocation() {
        List permissions = LocationSupport.PERMISSIONS;
        LocationCallback locationCallback = new LocationCallback(this, 1);
        Context context = this.context;
        context.getClass();
        Object location_service = context.getSystemService("location");
        location_service.getClass();
        LocationManager location_manager = (LocationManager) location_service;
        Iterable iterable = LocationSupport.PROVIDERS;
        ArrayList arrayList = new ArrayList();

        for (Object obj : iterable) {
            Object obj2 = obj;
            if (location_manager.isProviderEnabled((String) obj2)) {
                arrayList.add(obj);
            }
        }
        if (arrayList.isEmpty()) {
            Log.w("CarLocationProvider", "No location provider enabled");
            locationCallback.invoke(null);
            return;
        }
        ArrayList arrayList2 = new ArrayList();

        for (Object obj : arrayList) {
            Location last_known_location = location_manager.getLastKnownLocation((String) obj);
            if (last_known_location != null) {
                arrayList2.add(last_known_location);
            }
        }

        // Pick the most recent of the last known positions
        Iterator iterator = arrayList2.iterator();
        Location location = null;
        if (iterator.hasNext()) {
            Object max_element = iterator.next();
            if (iterator.hasNext()) {
                long time = ((Location) max_element).getTime();
                do {
                    Object element = iterator.next();
                    long time2 = ((Location) element).getTime();
                    // Strict less-than means that on equal times the earlier provider in PROVIDERS
                    // wins.
                    if (time < time2) {
                        max_element = element;
                        time = time2;
                    }
                } while (iterator.hasNext());
            }
            location = (Location) max_element;
        }

        // A cached position younger than ten minutes is good enough
        if (location != null && System.currentTimeMillis() - location.getTime() < 600000) {
            Log.d("CarLocationProvider", "Using cached position from " + location.getProvider());
            locationCallback.invoke(location);
            return;
        }
        // A stale fix is still delivered first. Unlike the branch above it does not return, so the
        // request below runs too.
        if (location != null) {
            Log.d("CarLocationProvider", "Using outdated cached position from " + location.getProvider());
            locationCallback.invoke(location);
        }

        Log.d("CarLocationProvider", "Requesting position from providers: " + arrayList);
        LocationSupport.requestPosition(context, location_manager, arrayList, new SwitchLambda(4, locationCallback, location));
    }

    /**
     * While a fetch is in flight, non-INITIAL states are ignored. INITIAL always proceeds,
     * clearing cached results and notifying the listener before fetching again.
     */
    public final void setState(LocationState state) {
        if (state != LocationState.INITIAL && this.requesting) {
            return;
        }
        this.requesting = true;
        if (state == LocationState.INITIAL) {
            this.ready = false;
            this.pendingLocations = null;
            this.pendingCallbacks = null;
            this.cachedLocation = null;
            this.listener.notifyChanged();
        }
        ((ApiService) this.apiHolder.value)
            .fetch()
            .enqueue(new TaggedHolder(15, new SwitchLambda(26, this, state)));
    }

    /**
     * Does nothing if a listener is already registered, without location permission, or before the
     * lifecycle reaches STARTED. One listener is shared by all enabled providers.
     */
    public final void startPositionUpdates() {
        if (this.locationListener != null) {
            return;
        }
        LocationUpdateListener listener;
        Context context = this.context;
        if (!LocationSupport.hasLocationPermission(context) || !this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        LocationCallback callback = new LocationCallback(this, 2);
        Object location_service = context.getSystemService("location");
        location_service.getClass();
        LocationManager location_manager = (LocationManager) location_service;
        Iterable location_providers = LocationSupport.PROVIDERS;
        ArrayList providers = new ArrayList();
        for (Object obj : location_providers) {
            Object obj2 = obj;
            if (location_manager.isProviderEnabled((String) obj2)) {
                providers.add(obj);
            }
        }
        if (providers.isEmpty()) {
            Log.w("CarLocationProvider", "No location provider enabled");
            // The field stays null here, so a later call tries again.
            listener = null;
        } else {
            LocationUpdateListener locationListener = new LocationUpdateListener(callback, 0);
            for (Object obj : providers) {
                // Updates come at most every 15 s (15000 ms) and only after 500 m of movement.
                location_manager.requestLocationUpdates((String) obj, 15000L, 500.0F, locationListener, Looper.getMainLooper());
            }
            Log.d("CarLocationProvider", "Started position updates from " + providers);
            listener = locationListener;
        }
        this.locationListener = listener;
    }

    /**
     * Cancels a pending timeout and disables the provider before notifying the listener.
     */
    public final void release() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.enabled = false;
        this.listener.notifyChanged();
    }
}
