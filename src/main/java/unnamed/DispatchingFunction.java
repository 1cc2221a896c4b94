/*
 * Packs many unrelated single-argument functions into one Function1 class. The kind given at
 * construction picks the branch of invoke that runs, and captured holds that branch's one bound
 * object. Each branch casts captured and the argument to the types it expects, so pairing a kind
 * with the wrong object fails with ClassCastException on the first call. Branches that only have
 * side effects return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import ch.coredump.watertemp.rest.models.ApiSponsor;

import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DispatchingFunction implements Function1 {
    // Selects which of the merged function bodies runs
    public final int kind;
    /**
     * The one object bound for the chosen kind; its type is checked only by the casts in invoke.
     */
    public final Object captured;

    /**
     * Binds a job for kind 12, whose invoke cancels it; the JobHandle argument is not stored.
     */
    public DispatchingFunction(Job job, JobHandle jobHandle) {
        this.kind = 12;
        this.captured = job;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A collection that contains itself prints as a marker instead of being passed to
                // String.valueOf, which would recurse through its own toString.
                return obj == this.captured ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                Object map = this.captured;
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Keys and values that are the captured map itself, by reference, print as a
                // marker for the same reason: it avoids recursing through the map's toString.
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            }
            case 2: {
                ArrayList arrayList = (ArrayList) this.captured;
                DrawScope drawScope = (DrawScope) obj;
                int size = arrayList.size();
                // Draws the captured items in list order at zero offsets; the list size is read
                // once, before the loop.
                for (int i = 0; i < size; i++) {
                    DrawScope.drawItem(drawScope, (DrawItem) arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((Float) obj).getClass();
                // The Float argument is only null-checked; the result is always the captured
                // density's toDp of 56.
                return ((DensityInfo) this.captured).toDp(56.0f);
            case 4: {
                ((Float) obj).getClass();
                // Works like kind 3, but the density is fetched from the holder at call time, so
                // it reflects the holder's current density.
                DensityInfo requireDensity = ((DrawerStateHolder) this.captured).requireDensity();
                return requireDensity.toDp(56.0f);
            }
            case 5: {
                RequestData requestData = (RequestData) obj;
                // Rebuilds the request with its first field set to null and the other fields
                // copied, then returns the handler's result for it.
                return ((RequestHandler) this.captured).handle(new RequestData(null, requestData.config, requestData.width, requestData.height, requestData.extra)).result;
            }
            case 6: {
                ImageLoadState imageLoadState = (ImageLoadState) obj;
                imageLoadState.getClass();
                // The incoming state is only null-checked; the captured state is always returned.
                return (ImageLoadState) this.captured;
            }
            case 7:
                ((ErrorHolder) this.captured).error = (Throwable) obj;
                return Unit.INSTANCE;
            case 8: {
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                semanticsScope.getClass();
                Semantics.setContentDescription(semanticsScope, ((ImageOptions) this.captured).getContentDescription());
                Semantics.setRole(semanticsScope, 5);
                return Unit.INSTANCE;
            }
            // Copies the argument's pending value into the captured state's loaded field and
            // returns false. The argument must be both a TraversableNode and a LoadingState.
            case 9:
                ((TraversableNode) obj).getClass();
                ((LoadingState) this.captured).loaded = ((LoadingState) obj).pending;
                return Boolean.FALSE;
            case 10: {
                // Returns the captured MapView whatever Context is passed, once the context is
                // null-checked.
                org.maplibre.android.maps.MapView mapObject = (org.maplibre.android.maps.MapView) this.captured;
                ((Context) obj).getClass();
                return mapObject;
            }
            case 11:
                return ((IntegerMapper) this.captured).map((Integer) obj);
            case 12: {
                ((Job) this.captured).cancel(null);
                return Unit.INSTANCE;
            }
            case 13:
                ((Sink) this.captured).accept(obj);
                return Unit.INSTANCE;
            case 14: {
                // Shuts down the captured recomposer when its effect job completes, wrapping the
                // job's cause in a CancellationException. Under stateLock, a live runner
                // continuation moves the state to ShuttingDown, is cancelled and cleared, and gets
                // a completion handler that carries the cause. With no runner, the exception is
                // stored as the failure and the state goes straight to ShutDown.
                Recomposer recomposer = (Recomposer) this.captured;
                Throwable cause = (Throwable) obj;
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(cause);
                synchronized (recomposer.stateLock) {
                    CancellableContinuation cancellableContinuation = recomposer.runner;
                    if (cancellableContinuation != null) {
                        recomposer.state.setValue(RecomposerState.ShuttingDown);
                        cancellableContinuation.cancel(cancellationException);
                        recomposer.continuation = null;
                        cancellableContinuation.invokeOnCompletion(new SwitchLambda(21, recomposer, cause));
                    } else {
                        recomposer.failure = cancellationException;
                        recomposer.state.setValue(RecomposerState.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                FocusRegion focusRegion = (FocusRegion) this.captured;
                float floatValue = ((Float) obj).floatValue();
                AnimatedFloat animatedFloat = focusRegion.anchor;
                // Example: anchor 10, delta 2.3, remainder 0.4 and limit 100 give a value of 12.7,
                // which is not clamped. The anchor moves by round(2.7) = 3 to 13, the remainder
                // becomes -0.3, and 2.3 is returned. With a limit of 12, the value clamps to 12,
                // the anchor moves by 2, and 2 is returned, the amount actually consumed.
                float value = animatedFloat.getValue() + floatValue + focusRegion.remainder;
                float clamp = RangesKt.coerceIn(value, 0.0f, focusRegion.limit.getValue());
                boolean unclamped = value == clamp;
                float value2 = clamp - animatedFloat.getValue();
                int roundToInt = Math.round(value2);
                animatedFloat.setValue(animatedFloat.getValue() + roundToInt);
                // Keep the fractional part for the next call
                focusRegion.remainder = value2 - roundToInt;
                return unclamped ? floatValue : value2;
            }
            case 16: {
                Owner owner = (Owner) this.captured;
                Offset offset = (Offset) obj;
                // Maps the offset's packed value through the owner's compute, using the owner's
                // current mode and tolerance.
                Offset computed = new Offset(owner.compute(owner.mode, offset.packed, owner.tolerance));
                return computed;
            }
            case 17: {
                SensorDetailScreen screen = (SensorDetailScreen) this.captured;
                Object result = ((ResultUtil) obj).value;
                // On success, the sponsor is stored and the screen is invalidated only when its
                // lifecycle is at least STARTED. A failure is only logged and leaves the previous
                // sponsor in place.
                Throwable exceptionOrNull = ResultUtil.exceptionOrNull(result);
                if (exceptionOrNull == null) {
                    screen.sponsor = (ApiSponsor) result;
                    if (screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        screen.invalidate();
                    }
                } else {
                    Log.w("SensorDetailScreen", "Fetching sponsor failed: " + exceptionOrNull);
                }
                return Unit.INSTANCE;
            }
            case 18:
                obj.getClass();
                return ((Provider) this.captured).get();
            case 19: {
                ChannelSubscriptionState channelSubscriptionState = (ChannelSubscriptionState) this.captured;
                ChannelKey channelKey = channelSubscriptionState.key;
                channelKey.getClass();
                if (channelSubscriptionState.key != channelKey) {
                    Preconditions.check("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // Watched objects are tracked compactly. The first sits in soleWatched; the second
                // moves both into a new SlotTable and clears soleWatched; later ones are added to
                // the table. The check below expects soleWatched to be null once watchSet exists.
                SlotTable slotTable = channelSubscriptionState.watchSet;
                Object soleWatched = channelSubscriptionState.soleWatched;
                if (slotTable == null) {
                    if (soleWatched == null) {
                        channelSubscriptionState.soleWatched = obj;
                    } else {
                        int capacity = Sizes.INITIAL_CAPACITY;
                        SlotTable slotTable2 = new SlotTable();
                        slotTable2.add(soleWatched);
                        slotTable2.add(obj);
                        channelSubscriptionState.watchSet = slotTable2;
                        channelSubscriptionState.soleWatched = null;
                    }
                } else {
                    if (soleWatched != null) {
                        Preconditions.check("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    slotTable.add(obj);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Registry registry = (Registry) this.captured;
                // Under the registry lock, the tracker's bucket is created on first use and put in
                // the tracker's map under the current key. The argument is then added with the
                // current index.
                synchronized (registry.lock) {
                    Tracker tracker = registry.tracker;
                    tracker.getClass();
                    Object key = tracker.key;
                    key.getClass();
                    int index = tracker.index;
                    Bucket bucket = tracker.bucket;
                    if (bucket == null) {
                        bucket = new Bucket();
                        tracker.bucket = bucket;
                        tracker.map.put(key, bucket);
                    }
                    tracker.add(obj, index, key, bucket);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                // Compares the holder's value with the captured object by reference, not with
                // equals.
                return Boolean.valueOf(valueHolder.getValue() == this.captured);
            }
            case 22: {
                SideEffectBlock block = (SideEffectBlock) this.captured;
                Density density = Converters.DEFAULT;
                ScopedEntry scopedEntry = (ScopedEntry) obj;
                // Calls the block with the entry key's value and with the entry value passed
                // through the requester function of Converters.DEFAULT.
                block.invoke(scopedEntry.key.getValue(), ((Function1) density.requester).invoke(scopedEntry.value));
                return Unit.INSTANCE;
            }
            case 23: {
                Scope scope = (Scope) this.captured;
                Wrapper wrapper = (Wrapper) obj;
                Payload payload = (Payload) wrapper.payload;
                // Attach the scope to labelled payloads that have none yet
                if (payload instanceof TaggedA) {
                    TaggedA taggedA = (TaggedA) payload;
                    if (taggedA.scope == null) {
                        String str = taggedA.label;
                        return Wrapper.copy$default(wrapper, new TaggedA(str, scope), 0, 14);
                    }
                }
                if (payload instanceof TaggedB) {
                    TaggedB taggedB = (TaggedB) payload;
                    if (taggedB.scope == null) {
                        String str2 = taggedB.label;
                        wrapper = Wrapper.copy$default(wrapper, new TaggedB(str2, scope), 0, 14);
                    }
                }
                // A TaggedA that already has a scope falls through to the TaggedB check. Like any
                // other payload, it then returns the wrapper as given.
                return wrapper;
            }
            default:
                // Any kind not listed above, including negative values, wraps the captured
                // Receiver in a new DelegateWrapper on each call.
                return new DelegateWrapper(2, (Receiver) this.captured);
        }
    }

    public DispatchingFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
