/*
 * Handles a move gesture in one of two ways, chosen by kind. Kind 0 drags the marker held by a
 * MarkerDragHandler to the pointer's map position. Any other kind pans the camera through a
 * MapGestureController and lets move listeners interrupt the detector. A true result marks the
 * move as consumed.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.log.Logger;
import org.maplibre.android.maps.Projection;
import org.maplibre.geojson.Point;

public final class MapGestureAction {
    /**
     * Kind 0 expects a MarkerDragHandler as target; any other kind expects a MapGestureController.
     */
    public final int kind;
    public final Object target;

    public MapGestureAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onMove(MapView detector, float x, float y) {
        switch (this.kind) {
            case 0:
                // The drag branch ignores x and y and reads the first pointer tracked by the
                // detector.
                ArrayList pointerIds = detector.pointerIds;
                MarkerDragHandler dragHandler = (MarkerDragHandler) this.target;
                int offsetY = dragHandler.offsetY;
                int offsetX = dragHandler.offsetX;
                DraggableMarker marker = dragHandler.draggedMarker;
                // While a marker is being dragged, a move with more than one pointer ends the drag
                // and is consumed; a single pointer moves the marker.
                if (marker != null && pointerIds.size() > 1) {
                    dragHandler.stopDragging(dragHandler.draggedMarker, dragHandler.markerLayer);
                } else {
                    if (marker != null) {
                        PointerInfo pointer = (detector.inProgress && pointerIds.size() > 0) ? (PointerInfo) detector.pointers.get(pointerIds.get(0)) : null;
                        // The handler's offsets are subtracted from the pointer position. For
                        // example, pointer x 30 with offsetX 50 gives -20, and the drag stops.
                        PointF offsetPoint = new PointF(pointer.x - offsetX, pointer.y - offsetY);
                        float px = offsetPoint.x;
                        if (px < 0.0f) {
                            dragHandler.stopDragging(dragHandler.draggedMarker, dragHandler.markerLayer);
                            return true;
                        }
                        float py = offsetPoint.y;
                        if (py < 0.0f || px > dragHandler.maxX || py > dragHandler.maxY) {
                            dragHandler.stopDragging(dragHandler.draggedMarker, dragHandler.markerLayer);
                            return true;
                        }
                        DraggableMarker current = dragHandler.draggedMarker;
                        Projection projection = dragHandler.map.projection;
                        current.getClass();
                        // The same offset point is converted to a LatLng through the map
                        // projection.
                        LatLng latLng = projection.fromScreenLocation(new PointF(pointer.x - offsetX, pointer.y - offsetY));
                        Point point = null;
                        // Positions outside the Web Mercator latitude range are rejected
                        if (!(latLng.getLatitude() > 85.05112877980659d) && !(latLng.getLatitude() < -85.05112877980659d)) {
                            point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                        }
                        if (point != null) {
                            dragHandler.draggedMarker.position = point;
                            dragHandler.markerLayer.update();
                            Iterator it = dragHandler.markerLayer.dragListeners.iterator();
                            if (it.hasNext()) {
                                throw StringUtils.unexpectedElement(it);
                            }
                            return true;
                        }
                    }
                    // Reached with no marker being dragged or with a rejected point; the move is
                    // left unconsumed.
                    return false;
                }
                return true;
            default:
                MapGestureController controller = (MapGestureController) this.target;
                // NaN deltas are logged and consumed without moving the camera.
                if (Float.isNaN(x) || Float.isNaN(y)) {
                    Logger.e("MapGestureDetector", "Could not call onMove with parameters " + x + "," + y);
                    return true;
                }
                // A zero delta is consumed without starting a camera move.
                if (x == 0.0f && y == 0.0f) {
                    return true;
                }
                controller.cameraEvents.onMoveStarted(1);
                if (!controller.uiSettings.horizontalScrollEnabled) {
                    // With horizontal scrolling off, only vertical movement applies: x 12 and y -5
                    // become moveBy(0, 5, 0).
                    x = 0.0f;
                }
                // The deltas are negated and applied with zero duration.
                controller.transform.moveBy(-x, -y, 0L);
                Iterator listeners = controller.moveListeners.iterator();
                while (listeners.hasNext()) {
                    MoveListenerEntry entry = (MoveListenerEntry) listeners.next();
                    MoveTarget moveTarget = entry.target;
                    // Intercepting entries, and active or selected targets after they receive
                    // event 8, interrupt a detector that is in progress.
                    if (entry.intercepting) {
                        if (detector.inProgress) {
                            detector.interrupted = true;
                        }
                    } else if (moveTarget.isActive() || MoveTarget.isSelected(moveTarget)) {
                        moveTarget.handleEvent(8, null, null);
                        if (detector.inProgress) {
                            detector.interrupted = true;
                        }
                    }
                }
                return true;
        }
    }
}
