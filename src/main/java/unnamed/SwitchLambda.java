/*
 * A single Function1 serves many unrelated callbacks, picking one by caseId. Each case casts
 * captured1, captured2 and the invoke argument to the types that case expects, so a caseId must
 * always be paired with captured values of matching types. Two constructors fix the case to 28 and
 * 23, and the 23 constructor stores its values in swapped order to match that case's casts. Most
 * cases return Unit. Some return a Pending, a Boolean or a ListenerRemoval, and case 1 can return
 * null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import ch.coredump.watertemp.activities.map.MapActivity;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.ui.viewmodels.Measurement;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.maps.MapView;

public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 reaches the default placement
     * branch.
     */
    public final int caseId;
    public final Object captured1;
    public final Object captured2;

    public SwitchLambda(int caseId, Object captured1, Object captured2) {
        this.caseId = caseId;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * The linkScope parameter is not stored; case 28 reads only the range and the style node.
     */
    public SwitchLambda(LinkScope linkScope, Range captured1, StyleNode captured2) {
        this.caseId = 28;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * The releaser goes into captured1 and the state into captured2, which is the order case 23
     * casts them back in.
     */
    public SwitchLambda(MutableImageState mutableImageState, Releaser releaser) {
        this.caseId = 23;
        this.captured2 = mutableImageState;
        this.captured1 = releaser;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // The invoke argument is ignored; the captured registration is handed to the captured
            // releaser.
            case 0:
                Registration registration = (Registration) this.captured2;
                ((Releaser) this.captured1).release(registration);
                return Unit.INSTANCE;
            case 1:
                Loader loader = (Loader) this.captured1;
                Request request = (Request) this.captured2;
                Registry registry = loader.registry;
                // When the loader has a registry, the request's own callback is attached there
                // directly.
                if (registry != null) {
                    Registry.attach(registry, request.callback);
                    return new Pending(0, loader, request);
                }
                Source source = loader.source;
                // If both registry and source are null, Checks.fail is called and null is
                // returned.
                if (source == null) {
                    Checks.fail("Unreachable");
                    return null;
                }
                // Otherwise a listener callback is appended to the collector's listeners and
                // attached to the source owner's registry, and both paths return the same
                // Pending(0) handle.
                Collector collector = request.collector;
                ChildCallback childCallback = new ChildCallback(collector);
                ListenerCallback listenerCallback = new ListenerCallback(collector, childCallback);
                ((ArrayList) collector.listeners).add(listenerCallback);
                Registry.attach(source.owner().registry, listenerCallback);
                return new Pending(0, loader, request);
            case 2:
                Holder holder = (Holder) this.captured1;
                Session session = (Session) this.captured2;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // With one page or none, neither action is set. With more pages, a collapsed state
                // gets an expand action (Action variant 0) and any other state gets collapse
                // (variant 1).
                if (holder.state.pages().list.size() > 1) {
                    if (holder.state.mode.getValue() == ExpandState.Collapsed) {
                        Action action = new Action(holder, session, 0);
                        receiver.set(SemanticsActions.expand, new LabeledAction(null, action));
                    } else {
                        Action action2 = new Action(holder, session, 1);
                        receiver.set(SemanticsActions.collapse, new LabeledAction(null, action2));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Listener listener = (Listener) this.captured2;
                ((ListenerSet) ((Subscription) this.captured1).owner).remove(listener);
                return Unit.INSTANCE;
            case 4:
                // A non-null new location is always forwarded. A null one reports null only when
                // the captured previous location is also null. When a previous location exists, a
                // null result does not invoke the callback at all.
                LocationCallback locationCallback = (LocationCallback) this.captured1;
                Location location = (Location) this.captured2;
                Location location2 = (Location) obj;
                if (location2 != null) {
                    locationCallback.invoke(location2);
                } else if (location == null) {
                    Log.w("CarLocationProvider", "Could not determine position");
                    locationCallback.invoke(null);
                }
                return Unit.INSTANCE;
            case 5:
                // The flag is a sticky OR across calls, and the return is its negation. Elements
                // that do not match return true, and once one matches, that call and every later
                // call return false even for non-matches.
                Flag flag = (Flag) this.captured2;
                boolean matched = ((Element) obj).matches((Matcher) this.captured1);
                boolean z = flag.value || matched;
                flag.value = z;
                return Boolean.valueOf(!z);
            case 6:
                // Same sticky-OR rule as case 5, using accepts with a Filter instead of matches.
                Flag flag2 = (Flag) this.captured2;
                boolean accepted = ((Element) obj).accepts((Filter) this.captured1);
                boolean z2 = flag2.value || accepted;
                flag2.value = z2;
                return Boolean.valueOf(!z2);
            case 7:
                // The captured function is applied both to the argument and to captured2, and its
                // two results are compared with null-safe equality, so the function runs twice per
                // call.
                return Intrinsics.areEqual(((Function1) this.captured1).invoke(obj), ((Function1) this.captured1).invoke(this.captured2));
            case 8:
                DragTarget dragTarget = (DragTarget) this.captured1;
                DraggableNode node = (DraggableNode) this.captured2;
                long j = ((DragDelta) obj).offset;
                long f;
                // Reverse direction flips both packed components by multiplying with -1 before one
                // is extracted.
                if (node.reverseDirection) {
                    f = Offsets.times(j, -1.0f);
                } else {
                    f = Offsets.times(j, 1.0f);
                }
                Orientation orientation = node.orientation;
                DragConfig config = DragDefaults.CONFIG;
                // Picks the packed component along the node's orientation.
                float intBitsToFloat = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? 4294967295L & f : f >> 32));
                DragState dragState = dragTarget.state;
                DragOwner owner = dragState.owner;
                // The extracted component is clamped by the drag state. The result is written to
                // the owner's offset, and the owner's velocity is reset to 0.
                float e = dragState.clamp(intBitsToFloat);
                DragState ownerState = owner.state;
                ownerState.offset.set(e);
                ownerState.velocity.set(0.0f);
                return Unit.INSTANCE;
            case 9:
                Handle handle = (Handle) this.captured2;
                ((Releaser) this.captured1).release(handle);
                return Unit.INSTANCE;
            case 10:
                // Removing the posted task from the owner's handler cancels it if it has not yet
                // run.
                PostedTask task = (PostedTask) this.captured2;
                ((HandlerOwner) this.captured1).handler.removeCallbacks(task);
                return Unit.INSTANCE;
            case 11:
                ActiveTracker tracker = (ActiveTracker) this.captured1;
                TrackedItem item = (TrackedItem) this.captured2;
                // The item is recorded and the tracker marked active before the Pending(1) handle
                // is returned.
                tracker.entries.add(item);
                tracker.active.setValue(Boolean.TRUE);
                return new Pending(1, tracker, item);
            case 12:
                AnnotatedText text = (AnnotatedText) this.captured1;
                TextOpener opener = (TextOpener) this.captured2;
                // The argument is a character offset, tested against each annotation as the
                // zero-width range offset to offset.
                int intValue = ((Integer) obj).intValue();
                List list = text.annotations;
                if (list != null) {
                    ArrayList arrayList = new ArrayList(list.size());
                    int size = list.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        Range range2 = (Range) list.get(i5);
                        Object obj2 = range2.item;
                        int i6 = range2.end;
                        int i7 = range2.start;
                        // Only string annotations that Ranges.intersects accepts are kept, rebuilt
                        // so that item holds the string value.
                        if ((obj2 instanceof StringAnnotation) && Ranges.intersects(intValue, intValue, i7, i6)) {
                            arrayList.add(new Range(((StringAnnotation) obj2).value, i7, i6, range2.tag));
                        }
                    }
                    list = arrayList;
                } else {
                    // Null annotations become an empty list, so nothing is opened.
                    list = CollectionsKt.emptyList();
                }
                // When several annotations hit the offset, only the first in list order is opened.
                Range first = (Range) CollectionsKt.firstOrNull(list);
                if (first != null) {
                    opener.open((String) first.item);
                }
                return Unit.INSTANCE;
            case 13:
                List list2 = (List) this.captured1;
                PlacementSpec spec = (PlacementSpec) this.captured2;
                DrawScope drawScope = (DrawScope) obj;
                ArrayList placed = Placements.compute(list2, spec.size);
                // A null placement result draws nothing. Within the result, a pair without a
                // computation is placed at packed offset 0L.
                if (placed != null) {
                    int length = placed.size();
                    for (int i8 = 0; i8 < length; i8++) {
                        ItemPair pair = (ItemPair) placed.get(i8);
                        DrawItem drawItem = (DrawItem) pair.first;
                        Computation computation = (Computation) pair.second;
                        DrawScope.placeAt(drawScope, drawItem, computation == null ? 0L : ((PackedOffset) computation.compute()).value);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                List<Measurement> measurements = (List) this.captured1;
                MapActivity mapActivity = (MapActivity) this.captured2;
                LineChart lineChart = (LineChart) obj;
                // The x axis is milliseconds since now minus 3 days, spanning 0 to 259,200,000. A
                // reading 1 day old gets x = 172,800,000. Older readings get negative x, left of
                // the axis minimum.
                Duration window = Duration.of(3L, ChronoUnit.DAYS);
                long windowStart = Instant.now().minus(window).toEpochMilli();
                ArrayList entries = new ArrayList();
                for (Measurement reading : measurements) {
                    // Converting to float rounds large values: between 2^27 and 2^28 ms (about
                    // 1.55 to 3.1 days) x lands on multiples of 16 ms.
                    entries.add(new Entry((float) (reading.timestamp.toInstant().toEpochMilli() - windowStart), reading.temperature));
                }
                // Sorting is skipped for zero or one entry, where order cannot matter.
                if (entries.size() > 1) {
                    CollectionsKt.sortWith(entries, new TaggedComparator(10));
                }
                String label = mapActivity.labelTemperature;
                // The label is a late-initialized property; reading it before assignment throws
                // instead of charting.
                if (label == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("labelTemperature");
                    throw null;
                }
                LineDataSet lineDataSet = new LineDataSet(entries, label.concat(" (°C)"));
                lineChart.getXAxis().setAxisMinimum(0.0f);
                lineChart.getXAxis().setAxisMaximum((float) window.toMillis());
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                lineDataSet.setLineWidth(4.0f);
                lineDataSet.setCircleRadius(2.0f);
                Number lineColor = mapActivity.lineColor;
                if (lineColor != null) {
                    lineDataSet.setColor(lineColor.intValue());
                }
                // The circle color copies the dataset color, so it follows lineColor only when
                // that was set above.
                lineDataSet.setCircleColor(lineDataSet.getColor());
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setDrawHighlightIndicators(false);
                LineData lineData = new LineData(lineDataSet);
                lineData.setDrawValues(false);
                lineChart.setData(lineData);
                lineChart.invalidate();
                return Unit.INSTANCE;
            case 15:
                Lifecycle lifecycle = (Lifecycle) this.captured1;
                MapView map = (MapView) this.captured2;
                MapListener mapListener = new MapListener(0, map);
                // The same observer instance goes into the returned ListenerRemoval, together with
                // the lifecycle and map.
                lifecycle.addObserver(mapListener);
                return new ListenerRemoval(lifecycle, mapListener, map, 1);
            case 16:
                SubscriptionBuilder subscriptionBuilder = (SubscriptionBuilder) this.captured1;
                // Each invocation appends one entry pairing the argument with the captured key.
                subscriptionBuilder.entries.add(new SubscriptionEntry(obj, (ChannelKey) this.captured2));
                return Unit.INSTANCE;
            case 17:
                Set set = (Set) this.captured1;
                SubscriptionBuilder subscriptionBuilder2 = (SubscriptionBuilder) this.captured2;
                // Arguments not in the set are ignored. For members, the index value is either a
                // single ChannelKey or a SlotTable of keys, and all of them are copied into the
                // pending table.
                if (set.contains(obj)) {
                    KeyIndex keyIndex = subscriptionBuilder2.index;
                    SlotTable slotTable = subscriptionBuilder2.pending;
                    Object found = keyIndex.get(obj);
                    if (found != null) {
                        if (found instanceof SlotTable) {
                            SlotTable slotTable2 = (SlotTable) found;
                            Object[] objArr = slotTable2.elements;
                            long[] jArr = slotTable2.metadata;
                            // Each metadata long covers 8 slots, one byte per slot. With 3
                            // metadata longs, length2 is 1, so groups 0 and 1 are walked.
                            int length2 = jArr.length - 2;
                            if (length2 >= 0) {
                                // Walks the metadata groups and visits every occupied slot.
                                int i11 = 0;
                                while (true) {
                                    long j2 = jArr[i11];
                                    // A group is skipped only when each of its 8 bytes has the
                                    // high bit set and the low bit clear.
                                    if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Evaluates to 8 for every group before the last and 7 for
                                        // the last. For i11 equal to length2, ~0 is -1 and the
                                        // unsigned shift gives 1.
                                        int i12 = 8 - ((~(i11 - length2)) >>> 31);
                                        for (int i13 = 0; i13 < i12; i13++) {
                                            // A byte below 128 marks an occupied slot, whose
                                            // element sits at index group*8 + slot.
                                            if ((j2 & 255) < 128) {
                                                slotTable.add((ChannelKey) objArr[(i11 << 3) + i13]);
                                            }
                                            j2 >>= 8;
                                        }
                                        // A partial last group ends the walk after its 7 slots.
                                        if (i12 != 8) {
                                            break;
                                        }
                                    }
                                    if (i11 == length2) {
                                        break;
                                    }
                                    i11++;
                                }
                            }
                        } else {
                            slotTable.add((ChannelKey) found);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 18:
                OffsetNode offsetNode = (OffsetNode) this.captured1;
                DrawItem drawItem2 = (DrawItem) this.captured2;
                DrawScope drawScope2 = (DrawScope) obj;
                if (offsetNode.rtlAware) {
                    DrawScope.placeWithLayer(drawScope2, drawItem2, drawScope2.toPx(offsetNode.offset), drawScope2.toPx(0.0f));
                } else {
                    DrawScope.place(drawScope2, drawItem2, drawScope2.toPx(offsetNode.offset), drawScope2.toPx(0.0f));
                }
                return Unit.INSTANCE;
            case 19:
                PositionNode positionNode = (PositionNode) this.captured1;
                DrawItem drawItem3 = (DrawItem) this.captured2;
                DrawScope drawScope3 = (DrawScope) obj;
                if (positionNode.rtlAware) {
                    DrawScope.placeWithLayer(drawScope3, drawItem3, drawScope3.toPx(positionNode.offsetX), drawScope3.toPx(positionNode.offsetY));
                } else {
                    DrawScope.place(drawScope3, drawItem3, drawScope3.toPx(positionNode.offsetX), drawScope3.toPx(positionNode.offsetY));
                }
                return Unit.INSTANCE;
            case 20:
                Recorder recorder = (Recorder) this.captured1;
                SlotTable pendingTable = (SlotTable) this.captured2;
                // The recorder always sees the value; the pending table is optional and only added
                // to when present.
                recorder.record(obj);
                if (pendingTable != null) {
                    pendingTable.add(obj);
                }
                return Unit.INSTANCE;
            case 21:
                Throwable th2 = (Throwable) obj;
                // The cause and state are updated under the run loop's lock so readers see them
                // together.
                synchronized (((RunLoop) this.captured1).lock) {
                    Throwable th3 = (Throwable) this.captured2;
                    Throwable th = null;
                    // The close cause is the captured throwable, with the argument attached as
                    // suppressed unless it is null or a cancellation. With no captured throwable
                    // the close cause becomes null, whatever the argument was.
                    if (th3 != null) {
                        if (th2 != null && !(th2 instanceof CancellationException)) {
                            ExceptionsKt.addSuppressed(th3, th2);
                        }
                        th = th3;
                    }
                    ((RunLoop) this.captured1).closeCause = th;
                    ((RunLoop) this.captured1).state.update(LoopState.ShutDown);
                }
                return Unit.INSTANCE;
            case 22:
                Change change = (Change) obj;
                ((StateHolder) this.captured1).current.setValue(new ChangeEvent((Origin) this.captured2, change));
                return Unit.INSTANCE;
            case 23:
                MutableImageState mutableImageState = (MutableImageState) this.captured2;
                Releaser releaser = (Releaser) this.captured1;
                // A null event throws here, before any Pending is created.
                Objects.requireNonNull((Event) obj);
                return new Pending(2, mutableImageState, releaser);
            case 24:
                DrawItem drawItem4 = (DrawItem) this.captured1;
                Measured measured = (MeasuredChild) this.captured2;
                DrawScope drawScope4 = (DrawScope) obj;
                // Calling getClass acts as a null check on the draw scope.
                drawScope4.getClass();
                // The child is placed at x 0, with y taken from the measured child's offset.
                DrawScope.place(drawScope4, drawItem4, 0, measured.offset);
                return Unit.INSTANCE;
            case 25:
                // An inverted delta negates the selected axis component before it is dispatched.
                float f4 = ((DragDelta) obj).inverted ? -1.0f : 1.0f;
                ScrollNode scrollNode = (ScrollNode) this.captured2;
                long j3 = ((DragDelta) obj).offset;
                Orientation orientation2 = scrollNode.orientation;
                ((Scroller) this.captured1).dispatch(Offsets.times(orientation2 == Orientation.Horizontal ? Offsets.axis(j3, 1) : Offsets.axis(j3, 2), f4), 1);
                return Unit.INSTANCE;
            case 26:
                LocationState state = (LocationState) this.captured2;
                CarLocationProvider provider = (CarLocationProvider) this.captured1;
                // The fetching flag is cleared first, so it drops for both success and failure.
                provider.fetching = false;
                Object result = ((ResultUtil) obj).value;
                Throwable failure = ResultUtil.exceptionOrNull(result);
                if (failure == null) {
                    List<ApiSensor> apiSensors = (List) result;
                    ArrayList markers = new ArrayList();
                    for (ApiSensor apiSensor : apiSensors) {
                        Double latitude = apiSensor.getLatitude();
                        SensorMarker marker = null;
                        // A sensor becomes a marker only with latitude, longitude and a non-blank
                        // device name; others are silently dropped.
                        if (latitude != null) {
                            double latitudeValue = latitude.doubleValue();
                            Double longitude = apiSensor.getLongitude();
                            if (longitude != null) {
                                double longitudeValue = longitude.doubleValue();
                                String deviceName = apiSensor.getDeviceName();
                                if (TextUtil.isBlank(deviceName)) {
                                    deviceName = null;
                                }
                                if (deviceName != null) {
                                    marker = new SensorMarker(apiSensor, latitudeValue, longitudeValue, deviceName);
                                }
                            }
                        }
                        if (marker != null) {
                            markers.add(marker);
                        }
                    }
                    provider.sensors = markers;
                    provider.loadFailed = false;
                    // Only a refresh tries to keep the earlier ordering; any other state clears
                    // the order and its anchor.
                    if (state == LocationState.REFRESH) {
                        Iterable previousOrder = provider.order;
                        if (previousOrder != null) {
                            // Keeps the previous order for sensors that still exist, new ones go last.
                            int capacity = MapUtils.calculateCapacity(CollectionsKt.collectionSizeOrDefault(markers, 10));
                            // Markers are indexed by sensor id, with the map sized for at least 16
                            // entries.
                            LinkedHashMap byId = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            int count = markers.size();
                            for (int index = 0; index < count; index++) {
                                Object current = markers.get(index);
                                byId.put(((SensorMarker) current).sensor.getId(), current);
                            }
                            ArrayList keptInOrder = new ArrayList();
                            Iterator it = previousOrder.iterator();
                            while (it.hasNext()) {
                                SensorMarker kept = (SensorMarker) byId.get(((SensorMarker) it.next()).sensor.getId());
                                if (kept != null) {
                                    keptInOrder.add(kept);
                                }
                            }
                            List reordered = null;
                            if (!keptInOrder.isEmpty()) {
                                HashSet ids = new HashSet();
                                Iterator it2 = keptInOrder.iterator();
                                while (it2.hasNext()) {
                                    SensorMarker known = (SensorMarker) it2.next();
                                    ids.add(known.sensor.getId());
                                }
                                ArrayList added = new ArrayList();
                                Iterator it3 = markers.iterator();
                                while (it3.hasNext()) {
                                    Object next = it3.next();
                                    SensorMarker candidate = (SensorMarker) next;
                                    if (!ids.contains(candidate.sensor.getId())) {
                                        added.add(next);
                                    }
                                }
                                // For a previous order of C, A and new markers A, B, C, the kept
                                // list is C, A. Adding B gives C, A, B.
                                reordered = CollectionsKt.plus(keptInOrder, added);
                            }
                            // If no previously ordered sensor survived, the order and its anchor
                            // are cleared.
                            if (reordered == null) {
                                provider.order = null;
                                provider.orderAnchor = null;
                            } else {
                                provider.order = reordered;
                            }
                        }
                    } else {
                        provider.order = null;
                        provider.orderAnchor = null;
                    }
                } else {
                    Log.e("SensorListState", "Fetching sensors failed: " + failure);
                    // A failure marks loadFailed only on the initial load with no sensors yet, so
                    // a failed refresh keeps the old list.
                    if (state == LocationState.INITIAL && provider.sensors == null) {
                        provider.loadFailed = true;
                    }
                }
                // Listeners are notified on every outcome, success or failure.
                provider.listener.notifyChanged();
                return Unit.INSTANCE;
            case 27:
                LinkScope linkScope = (LinkScope) this.captured1;
                Range range3 = (Range) this.captured2;
                GraphicsScope graphicsScope = (GraphicsScope) obj;
                AnnotatedText text2 = linkScope.text;
                TextLayout layout = (TextLayout) linkScope.layoutState.getValue();
                LayoutInput input = layout == null ? null : layout.input;
                PathShape shape;
                // The link shape is built only if the current layout was made from this same text.
                // A stale or absent layout leaves the graphics scope unchanged.
                if (Intrinsics.areEqual(text2, input == null ? null : input.text)) {
                    TextLayout layout2 = (TextLayout) linkScope.layoutState.getValue();
                    if (layout2 == null) {
                        shape = null;
                    } else {
                        Range clipped = LinkScope.rangeIn(range3, layout2);
                        if (clipped == null) {
                            shape = null;
                        } else {
                            PathHolder holder2 = layout2.pathFor(clipped.start, clipped.end);
                            Bounds startBounds = layout2.boundsOf(clipped.start);
                            int i14 = clipped.end;
                            Bounds endBounds = layout2.boundsOf(i14 - 1);
                            // When the range starts and ends on the same line, left is the smaller
                            // x of the two bounds; otherwise it is 0. For start left 40, end left
                            // 90 and top 12, the path moves by (-40, -12).
                            float left = layout2.lineOf(clipped.start) == layout2.lineOf(i14 - 1) ? Math.min(endBounds.left, startBounds.left) : 0.0f;
                            // Packs (left, top) and negates both halves to move the path to the origin.
                            long j5 = ((((long) Float.floatToRawIntBits(left)) << 32) | (Float.floatToRawIntBits(startBounds.top) & 4294967295L)) ^ 0x8000000080000000L;
                            // The holder's matrix is created once and reset on reuse, so
                            // translations do not pile up.
                            if (holder2.matrix == null) {
                                holder2.matrix = new Matrix();
                            } else {
                                holder2.matrix.reset();
                            }
                            Matrix matrix = holder2.matrix;
                            matrix.setTranslate(Float.intBitsToFloat((int) (j5 >> 32)), Float.intBitsToFloat((int) (j5 & 4294967295L)));
                            Path path = holder2.path;
                            // The path is transformed in place before it is wrapped in the shape.
                            path.transform(matrix);
                            shape = new PathShape(holder2);
                        }
                    }
                } else {
                    shape = null;
                }
                if (shape != null) {
                    // Clipping is switched on only together with a new shape.
                    graphicsScope.setShape(shape);
                    graphicsScope.setClip(true);
                }
                return Unit.INSTANCE;
            case 28:
                StyleScope scope = (StyleScope) obj;
                Range range4 = (Range) this.captured1;
                StyleNode styleNode = (StyleNode) this.captured2;
                StyledItem styledItem = (StyledItem) range4.item;
                InteractionStyles styles = styledItem.styles();
                Style base = styles == null ? null : styles.base;
                Style focused = null;
                // Styles cascade base, then focused (mask bit 1), then hovered (bit 2), then
                // pressed (bit 4), each merged over the previous. A state whose bit is clear
                // contributes null, but the earlier result still passes forward through merge.
                if ((styleNode.flags.mask() & 1) != 0) {
                    InteractionStyles styles2 = styledItem.styles();
                    focused = styles2 == null ? null : styles2.focused;
                }
                if (base != null) {
                    focused = base.merge(focused);
                }
                Style hovered = null;
                if ((styleNode.flags.mask() & 2) != 0) {
                    InteractionStyles styles3 = styledItem.styles();
                    hovered = styles3 != null ? styles3.hovered : null;
                }
                if (focused != null) {
                    hovered = focused.merge(hovered);
                }
                Style pressed = null;
                if ((styleNode.flags.mask() & 4) != 0) {
                    InteractionStyles styles4 = styledItem.styles();
                    pressed = styles4 != null ? styles4.pressed : null;
                }
                if (hovered != null) {
                    pressed = hovered.merge(pressed);
                }
                Flag flag3 = new Flag();
                // The final pressed value carries the whole cascade, and it is wrapped with the
                // range and a fresh Flag.
                scope.result = scope.builder.with(new StyledRange(flag3, range4, pressed));
                return Unit.INSTANCE;
            default:
                List list5 = (List) this.captured1;
                List list6 = (List) this.captured2;
                DrawScope drawScope5 = (DrawScope) obj;
                // Fixed pairs are placed at their precomputed packed offsets first, and either
                // list may be null.
                if (list5 != null) {
                    int size2 = list5.size();
                    for (int i15 = 0; i15 < size2; i15++) {
                        ItemPair pair2 = (ItemPair) list5.get(i15);
                        DrawScope.placeAt(drawScope5, (DrawItem) pair2.first, ((PackedOffset) pair2.second).value);
                    }
                }
                if (list6 != null) {
                    int size3 = list6.size();
                    int i16 = 0;
                    while (i16 < size3) {
                        ItemPair pair3 = (ItemPair) list6.get(i16);
                        DrawItem drawItem5 = (DrawItem) pair3.first;
                        Computation computation2 = (Computation) pair3.second;
                        // Lazily computed pairs come second, with a missing computation meaning
                        // offset 0L.
                        DrawScope.placeAt(drawScope5, drawItem5, computation2 == null ? 0L : ((PackedOffset) computation2.compute()).value);
                        i16++;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
