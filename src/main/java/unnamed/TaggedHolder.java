/*
 * Holds one tagged value whose type depends on the constructor used, and implements many callback
 * interfaces that each cast that value to the type they need. Each constructor sets kind and
 * builds or stores the value, and the two Retrofit callbacks branch on kind. Callers must pair a
 * method with a holder whose value fits its cast, for example setRegion with a Region holder, or a
 * ClassCastException follows. Methods share only the value field, which runAndWatch may replace.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import ch.coredump.watertemp.activities.map.MapActivity;
import ch.coredump.watertemp.rest.models.ApiError;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.rest.models.ApiSponsor;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class TaggedHolder implements
        Pollable,
        OnInstallResult,
        Callback,
        Mapper,
        FileEncoder,
        Cancellable,
        Listener,
        ResultSink
{
    /**
     * Set once by the constructor; only onFailure and onResponse read it, and both branch only on
     * 15.
     */
    public final int kind;
    /**
     * Not final because runAndWatch swaps a single-channel state for a built multi-channel one.
     */
    public Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;
        ManagedValuesStore store;
        Object initial;
        // Kinds 7, 10, 13, 14 and 25 get their own value; any other kind gets a fresh
        // ManagedValuesStore.
        switch (kind) {
            case 7:
                initial = new TimeoutTimer(500L);
                break;
            case 10:
                // API 28 and above use a ModernExecutor, older versions an ObjectFactory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    initial = new ModernExecutor();
                } else {
                    initial = new ObjectFactory(6);
                }
                break;
            case 13:
                initial = new LinkedHashSet<>();
                break;
            case 14:
                initial = new Region();
                break;
            case 25:
                initial = Collections.newSetFromMap(new WeakHashMap<>());
                break;
            default:
                store = new ManagedValuesStore();
                initial = store;
                // The store is activated and marked entered only when it is not composing; if it
                // was already entered, a warning is logged first but it is still activated.
                if (!store.isComposing) {
                    if (store.hasEntered) {
                        ComposeLogs.log("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.activate();
                    store.hasEntered = true;
                }
        }

        this.value = initial;
    }

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Stores only the kind; value stays null until assigned elsewhere.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 21 holds a GrowableLongList with the given values; a null array yields an empty list.
     */
    public TaggedHolder(long[] values) {
        this.kind = 21;
        GrowableLongList list;
        if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // list.
            long[] copy = Arrays.copyOf(values, values.length);
            list = new GrowableLongList(copy.length);
            // Values are inserted at the list's current size, so they are appended; a negative
            // size is reported through ListErrors and construction ends with a throw.
            int insertAt = list.size;
            if (insertAt < 0) {
                ListErrors.indexOutOfBounds("");
                throw null;
            }

            if (copy.length != 0) {
                int required = copy.length + insertAt;
                long[] data = list.data;
                // Capacity grows to the larger of the required size and one and a half times the
                // old length: length 2 needing 5 becomes max(5, 3) = 5, length 10 needing 11
                // becomes 15.
                if (data.length < required) {
                    list.data = Arrays.copyOf(data, Math.max(required, data.length * 3 / 2));
                }

                long[] grown = list.data;
                int size = list.size;
                // Elements from insertAt onward shift right by the input length to make room; when
                // insertAt equals size nothing moves.
                if (insertAt != size) {
                    ArraysKt.copyInto(grown, grown, copy.length + insertAt, insertAt, size);
                }

                ArraysKt.copyInto(copy, grown, insertAt, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new GrowableLongList();
        }

        this.value = list;
    }

    /**
     * Builds one ElementArray per source element, in index order and with the same factor;
     * get(index) reads them back.
     */
    public TaggedHolder(float factor, ElementSource source) {
        this.kind = 29;
        int count = source.size();
        ElementArray[] elements = new ElementArray[count];

        for (int index = 0; index < count; ++index) {
            elements[index] = new ElementArray(factor, source.element(index));
        }

        this.value = elements;
    }

    /**
     * Kind 0 holds a ContextStore built from the given context.
     */
    public TaggedHolder(Context context) {
        this.kind = 0;
        ContextStore store = new ContextStore(context, 4);
        this.value = store;
    }

    /**
     * No core threads, no thread limit and a SynchronousQueue: each task goes straight to an idle
     * or new thread, idle threads end after 60 seconds, and the handler receives tasks the pool
     * rejects, such as after shutdown.
     */
    public TaggedHolder(RejectHandler handler) {
        this.kind = 26;
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), handler);
    }

    public TaggedHolder(DensityInfo densityInfo) {
        this.kind = 22;
        // Friction is copied from the defaults; fling velocity is density × 386.0878 × 160 × 0.84,
        // so density 2.0 gives about 103780.4.
        float friction = FrictionDefaults.friction;
        TouchMetrics metrics = new TouchMetrics();
        metrics.friction = friction;
        float density = densityInfo.density();
        metrics.flingVelocity = density * 386.0878F * 160.0F * 0.84F;
        this.value = metrics;
    }

    /**
     * The behaviour is stored as value; the BehaviorDispatcher receives this holder but is not
     * kept here.
     */
    public TaggedHolder(SideSheetBehavior behavior) {
        this.kind = 19;
        this.value = behavior;
        new BehaviorDispatcher(17, this);
    }

    /**
     * Holds the activity's private map_camera preferences rather than the activity, so
     * loadBitmap's cast to MapActivity does not fit this value.
     */
    public TaggedHolder(MapActivity activity) {
        this.kind = 3;
        this.value = activity.getSharedPreferences("map_camera", Context.MODE_PRIVATE);
    }

    @Override
    public final void cancelAll() {
        // Iterates over a copy of the set, so disposers that change the set while disposing do not
        // disturb the loop.
        Iterator iterator = CollectionsKt.toList((Set) this.value).iterator();

        while (iterator.hasNext()) {
            Disposer disposer = (Disposer) iterator.next();
            disposer.dispose();
        }

    }

    @Override
    public final ChannelSource getSource() {
        return (ChannelSource) this.value;
    }

    /**
     * Loops until the call is canceled. A ready step returns its value; otherwise the step's pair
     * is read, an error in it is thrown, and a follow-up step is queued and the loop repeats.
     */
    @Override
    public final ReadResult readNext() {
        try {
            IOException firstError = null;
            while (!((ChannelSource) this.value).call.canceled) {
                try {
                    ReadStep step = ((ChannelSource) this.value).nextSegment();
                    if (!step.isReady()) {
                        StepOutcome outcome = step.takePair();
                        // When both parts of the pair are empty, waitPair is asked for them
                        // instead.
                        if (outcome.next == null && outcome.error == null) {
                            outcome = step.waitPair();
                        }

                        ReadStep next = outcome.next;
                        Throwable error = outcome.error;
                        if (error != null) {
                            throw error;
                        }

                        // A follow-up step goes to the front of pending, ahead of other pending
                        // steps, before the loop runs again.
                        if (next != null) {
                            ((ChannelSource) this.value).pending.addFirst(next);
                            continue;
                        }
                    }

                    // Reached when the step was ready, or when its pair held neither a follow-up
                    // nor an error.
                    return step.value();
                } catch (IOException e) {
                    // The first IOException is kept and later ones are attached to it as
                    // suppressed, so the thrown exception carries every failed attempt; the loop
                    // ends by throwing it once tryRecover returns false.
                    if (firstError == null) {
                        firstError = e;
                    } else {
                        ExceptionsKt.addSuppressed(firstError, e);
                    }

                    if (!((ChannelSource) this.value).tryRecover(null)) {
                        throw firstError;
                    }
                }
            }

            // Reached only after the call is canceled.
            IllegalStateChecker.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions, including the rethrown IOException, leave unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public final void notifyAutofill(View view, int virtualId, boolean visible) {
        // Runs only on API 27 and above, where value must be an AutofillManager; older versions do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AutofillCompat.notifyChanged(view, (AutofillManager) this.value, virtualId, visible);
        }

    }

    /**
     * Kind 15 passes the error to the callback wrapped in a ResultWrapper inside a ResultUtil.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        int kind = this.kind;
        switch (kind) {
            case 15:
                SwitchLambda callback = (SwitchLambda) this.value;
                ResultWrapper result = new ResultWrapper(error);
                callback.invoke(new ResultUtil(result));
                break;
            default:
                // Every kind except 15 expects a DispatchingFunction that captured a SensorDetailScreen.
                DispatchingFunction dispatcher = (DispatchingFunction) this.value;
                ResultWrapper failure = new ResultWrapper(error);
                SensorDetailScreen state = (SensorDetailScreen) dispatcher.captured;
                Throwable cause = ResultUtil.exceptionOrNull(failure);
                // The sponsor is assigned and the screen updated only when exceptionOrNull finds
                // no exception in the wrapper; otherwise the cause is logged as a warning.
                if (cause == null) {
                    state.sponsor = (ApiSponsor) (Object) failure;
                    state.update();
                } else {
                    Log.w("SensorDetailScreen", "Fetching sponsor failed: " + cause);
                }
        }

    }

    /**
     * Codes 1 to 8, 10 and 11 map to their result names, and any other code logs an empty message.
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
     * Throwable or null there; all other codes are logged at debug level. The code is then set as
     * the receiver's result.
     */
    @Override
    public final void onInstallResult(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }

        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }

        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * value must be a MapActivity; BitmapUtil builds the drawable from the activity, resource and
     * tint, and then converts it to a Bitmap.
     */
    public final Bitmap loadBitmap(int resourceId, Integer tint) {
        return BitmapUtil.toBitmap(BitmapUtil.tintedDrawable((MapActivity) this.value, resourceId, tint));
    }

    @Override
    public final void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Kind 15 sends recent sensors or an API failure to the callback. Every other kind treats
     * value as a DispatchingFunction holding a SensorDetailScreen and either stores the sponsor
     * result or logs it.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object target = this.value;
        switch (kind) {
            case 15:
                SwitchLambda callback = (SwitchLambda) target;
                if (response.isSuccessful()) {
                    List sensors = (List) response.body();
                    Iterable available;
                    // A null body counts as an empty list.
                    if (sensors == null) {
                        available = CollectionsKt.emptyList();
                    } else {
                        available = sensors;
                    }

                    ZonedDateTime now = ZonedDateTime.now();
                    ArrayList recent = new ArrayList();
                    Iterator iterator = available.iterator();

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ApiSensor sensor = (ApiSensor) item;
                        // Keeps sensors measured less than three whole days ago: 2 days 23 hours
                        // gives DAYS.between 2 and is kept, exactly 3 days gives 3 and is dropped,
                        // and a missing timestamp drops the sensor.
                        if (sensor.getLatestMeasurementAt() != null && ChronoUnit.DAYS.between(sensor.getLatestMeasurementAt(), now) < 3L) {
                            recent.add(item);
                        }
                    }

                    callback.invoke(new ResultUtil(recent));
                } else {
                    // The parsed error message must be non-null; otherwise requireNonNull throws
                    // NullPointerException before the callback runs.
                    ApiError apiError = ErrorMapper.parse(response);
                    String message = apiError.getMessage();
                    ApiFailure failure = new ApiFailure(Objects.requireNonNull(message));
                    ResultUtil result = new ResultUtil(new ResultWrapper(failure));
                    callback.invoke(result);
                }
                break;
            default:
                DispatchingFunction dispatcher = (DispatchingFunction) target;
                SensorDetailScreen state = (SensorDetailScreen) dispatcher.captured;
                // An unsuccessful response goes through the same exceptionOrNull check as
                // onFailure, using the parsed API error message.
                if (!response.isSuccessful()) {
                    ApiError apiError = ErrorMapper.parse(response);
                    String message = apiError.getMessage();
                    ApiFailure failure = new ApiFailure(Objects.requireNonNull(message));
                    ResultWrapper wrapped = new ResultWrapper(failure);
                    Throwable cause = ResultUtil.exceptionOrNull(wrapped);
                    if (cause == null) {
                        state.sponsor = (ApiSponsor) (Object) wrapped;
                        state.update();
                    } else {
                        Log.w("SensorDetailScreen", "Fetching sponsor failed: " + cause);
                    }
                } else {
                        ApiSponsor sponsor = (ApiSponsor) response.body();
                        Throwable cause;
                        // A successful response without a body is treated as a failure with the
                        // message Empty response body.
                        if (sponsor == null) {
                            ApiFailure failure = new ApiFailure("Empty response body");
                            ResultWrapper wrapped = new ResultWrapper(failure);
                            cause = ResultUtil.exceptionOrNull(wrapped);
                            if (cause == null) {
                                state.sponsor = (ApiSponsor) (Object) wrapped;
                                state.update();
                            } else {
                                Log.w("SensorDetailScreen", "Fetching sponsor failed: " + cause);
                            }
                        } else {
                            // A non-null sponsor passes the same check before it is stored and the
                            // screen updated.
                            cause = ResultUtil.exceptionOrNull(sponsor);
                            if (cause == null) {
                                state.sponsor = sponsor;
                                state.update();
                            } else {
                                Log.w("SensorDetailScreen", "Fetching sponsor failed: " + cause);
                            }
                        }

                }
        }

    }

    /**
     * Runs computation under a snapshot read observer for key, bracketed by manager enter and
     * exit. value must be a ManagerState; null means the manager was disposed, and
     * ManagerChecks.fail is called. A single-channel state asked about a different key is first
     * promoted to a multi-channel builder that holds all its current subscriptions.
     */
    public final Object runAndWatch(SubscriptionKey key, Computation computation) {
        if ((ManagerState) this.value == null) {
            ManagerChecks.fail("Called runAndWatch on a manager that has been disposed of");
        }

        ManagerState current = (ManagerState) this.value;
        if (current instanceof ChannelSubscriptionState) {
            ChannelSubscriptionState channelState = (ChannelSubscriptionState) current;
            ChannelKey channelKey = channelState.channelKey;
            // Promotion happens only when the state already tracks a channel and key differs from
            // it; an equal key or no key yet leaves the state unchanged.
            if (channelKey != null && !channelKey.equals(key)) {
                SubscriptionBuilder builder = new SubscriptionBuilder();
                ChannelKey firstKey = channelState.channelKey;
                if (firstKey == null) {
                    ManagerChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                SlotSet table = channelState.table;
                ArrayList entries = builder.entries;
                // Without a table the state holds a single subscription in single; with a table,
                // each occupied slot becomes an entry tagged with the old key.
                if (table == null) {
                    Object single = channelState.single;
                    Objects.requireNonNull(single);
                    entries.add(new SubscriptionEntry(single, firstKey));
                } else {
                    Object[] slots = table.slots;
                    long[] control = table.control;
                    // lastGroup is the index of the last control word scanned; with fewer than two
                    // words no group is scanned.
                    int lastGroup = control.length - 2;
                    // Each control word describes eight slots; a byte below 0x80 marks an occupied slot.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = control[group];
                            // A whole group is skipped when every byte has its top bit set and its
                            // lowest bit clear; otherwise each byte is tested in turn.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last scans 8 slots and the last scans 7:
                                // with lastGroup 3, group 1 gives ~(-2) >>> 31 = 0 and 8 slots,
                                // while group 3 gives ~0 >>> 31 = 1 and 7 slots.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((word & 0xffL) < 128L) {
                                        // The slot index is group × 8 + slot, so group 2 slot 5 is
                                        // slot 21; shifting word right by 8 brings the next slot's
                                        // byte to the bottom.
                                        Object element = slots[(group << 3) + slot];
                                        entries.add(new SubscriptionEntry(element, firstKey));
                                    }

                                    word >>= 8;
                                }

                                // Only the last group has a partial count, so the scan ends there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            group++;
                        }
                    }
                }

                // The builder is built before the old state is released and replaced, so value
                // only ever points to a complete manager.
                builder.build();
                channelState.release();
                this.value = builder;
            }
        }

        ManagerState manager = (ManagerState) this.value;
        ReadObserver observer = manager.readObserverFor(key);
        // The observer for key is attached to a scope opened on the current snapshot. The scope is
        // entered around the computation, and the previous scope is restored and this one closed
        // even if the computation throws.
        SnapshotScope scope = SnapshotHolder.current().open(observer);
        manager.enter(key);

        Object result;
        try {
            SnapshotScope previous = scope.enter();

            try {
                result = computation.compute();
            } finally {
                SnapshotScope.restore(previous);
            }
        } finally {
            scope.close();
        }

        // exit is reached only after the computation returns normally; a throw leaves through the
        // finally blocks without it.
        manager.exit();
        return result;
    }

    @Override
    public final Element get(int index) {
        // value must be the ElementArray array from the float constructor; an index outside 0 to
        // size minus 1 throws ArrayIndexOutOfBoundsException.
        return ((ElementArray[]) this.value)[index];
    }

    /**
     * value must be the Region built for kind 14; its bounds are replaced by the given rectangle.
     */
    public final void setRegion(RegionBounds bounds) {
        ((Region) this.value).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Copies the stream to the file through a 64 KiB buffer borrowed from the pool in value.
     * Returns true only when every byte was written and the file closed; the input stream is left
     * open.
     */
    @Override
    public final boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream input = (InputStream) data;
        BufferPool pool = (BufferPool) this.value;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closing again after a successful close has no effect, and errors from this close are
            // ignored.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            // The buffer goes back to the pool on every path.
            pool.put(buffer);
        }

        return success;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
