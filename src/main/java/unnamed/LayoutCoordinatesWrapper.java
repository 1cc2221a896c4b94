/*
 * Exposes a NodeCoordinator as LayoutCoordinates, answering hit tests, size and coordinate
 * conversions by delegating to the coordinator's layoutNode. Window and root conversions combine
 * the caller's offset with getWindowOffset, the offset between this coordinator and the one
 * CoordinatorUtils.lastCoordinator returns. transformFrom does the core work: between two wrappers
 * it uses integer offsets through a common ancestor, or through each side's outermost coordinator
 * and parent when the ancestor has no coordinator; for other coordinate types it goes through the
 * outermost coordinator and its layout node. Offsets are longs with x in the high 32 bits and y in
 * the low 32.
 */
package unnamed;

import java.util.Objects;

public final class LayoutCoordinatesWrapper implements LayoutCoordinates {
    public final NodeCoordinator coordinator;

    public LayoutCoordinatesWrapper(NodeCoordinator nodeCoordinator) {
        this.coordinator = nodeCoordinator;
    }

    @Override
    public final HitTestResult findHitPath(LayoutCoordinates source, boolean isTouch) {
        return this.coordinator.layoutNode.findHitPath(source, isTouch);
    }

    @Override
    public final long getSize() {
        Placeable placeable = this.coordinator;
        // The cast to long must come before the shift, because shifting an int by 32 in Java
        // shifts it by 0; a 200x100 placeable packs to (200L << 32) | 100.
        long widthHeight = (long) placeable.width << 32;
        // Masking keeps a negative height's sign bits out of the width half.
        long height = placeable.height & 4294967295L;
        return widthHeight | height;
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        // The window and root conversions each combine their input with getWindowOffset before the
        // layout node converts it.
        return this.coordinator.layoutNode.windowToLocal(Offsets.combine(relativeToWindow, getWindowOffset()));
    }

    /**
     * Adds the outermost coordinator's origin as seen from this wrapper to the transform between
     * the two layout nodes at the origin.
     */
    public final long getWindowOffset() {
        NodeCoordinator coordinator = this.coordinator;
        NodeCoordinator outermostLookaheadCoordinate = CoordinatorUtils.lastCoordinator(coordinator);
        long wrapperOffset = transformFrom(outermostLookaheadCoordinate.coordinates, 0L);
        return Offsets.plus(wrapperOffset, coordinator.layoutNode.transformFrom(outermostLookaheadCoordinate.layoutNode, 0L));
    }

    @Override
    public final long rootToLocal(long source) {
        return this.coordinator.layoutNode.rootToLocal(Offsets.combine(source, getWindowOffset()));
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        return this.coordinator.layoutNode.localToRoot(Offsets.combine(relativeToLocal, getWindowOffset()));
    }

    @Override
    public final LayoutCoordinates getParentLayoutCoordinates() {
        // Checks.fail is called when detached, before the parent is looked up through the owner
        // chain.
        if (!isAttached()) {
            Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        LayoutNode parent = this.coordinator.layoutNode.owner.layoutDelegate.ownerData.parent;
        // The result is null when there is no parent layout node or the parent has no outer
        // coordinator.
        if (parent != null) {
            NodeCoordinator outerCoordinator = parent.getOuterCoordinator();
            if (outerCoordinator != null) {
                return outerCoordinator.coordinates;
            }
            return null;
        }
        return null;
    }

    @Override
    public final long localPositionOf(LayoutCoordinates relativeTo, long relativeLocal) {
        return transformFrom(relativeTo, relativeLocal);
    }

    @Override
    public final boolean isAttached() {
        NodeCoordinator coordinator = this.coordinator;
        if (!coordinator.layoutNode.getNodeState().isAttached) {
            return false;
        }
        return true;
    }

    @Override
    public final long transformFrom(LayoutCoordinates sourceCoordinates, long sourceLocal) {
        NodeCoordinator coordinator = this.coordinator;
        // Wrapper-to-wrapper path: prepareForLookup runs on the other node before
        // findCommonAncestor walks the tree.
        if (sourceCoordinates instanceof LayoutCoordinatesWrapper) {
            LayoutCoordinatesWrapper other = (LayoutCoordinatesWrapper) sourceCoordinates;
            NodeCoordinator otherCoordinator = other.coordinator;
            LayoutNode otherLayoutNode = otherCoordinator.layoutNode;
            otherLayoutNode.prepareForLookup();
            LayoutNode commonAncestor = coordinator.layoutNode.findCommonAncestor(otherLayoutNode);
            NodeCoordinator commonAncestorCoordinator = commonAncestor.getOuterCoordinator();
            // With an ancestor coordinator the result is the other's position in it plus rounded
            // sourceLocal minus this position in it; other at (10, 20), this at (4, 5) and
            // sourceLocal (1, 1) give (7, 16).
            if (commonAncestorCoordinator != null) {
                long offset = IntOffsets.minus(
                        IntOffsets.plus(otherCoordinator.positionRelativeTo(commonAncestorCoordinator, false), Geometry.round(sourceLocal)),
                        coordinator.positionRelativeTo(commonAncestorCoordinator, false));
                // Packs the integer x and y as float bits into one long
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            }
            // With no ancestor coordinator, each side is placed in its own outermost coordinator
            // plus that coordinator's position, the difference is taken, and the parents of both
            // outermost layout nodes finish the conversion.
            NodeCoordinator otherRoot = CoordinatorUtils.lastCoordinator(otherCoordinator);
            long sourcePosition = IntOffsets.plus(
                    IntOffsets.plus(otherCoordinator.positionRelativeTo(otherRoot, false), otherRoot.position),
                    Geometry.round(sourceLocal));
            NodeCoordinator thisRoot = CoordinatorUtils.lastCoordinator(coordinator);
            long offset = IntOffsets.minus(sourcePosition,
                    IntOffsets.plus(coordinator.positionRelativeTo(thisRoot, false), thisRoot.position));
            long x = Float.floatToRawIntBits((int) (offset >> 32));
            // Each int half is widened to float before floatToRawIntBits, so 7 is stored as the
            // bits of 7.0f; y is masked so its sign bits cannot overwrite x.
            long packed = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32;
            LayoutNode thisParent = thisRoot.layoutNode.parent;
            // Both outermost nodes need a parent here; requireNonNull throws NullPointerException
            // if either has none.
            Objects.requireNonNull(thisParent);
            LayoutNode otherParent = otherRoot.layoutNode.parent;
            Objects.requireNonNull(otherParent);
            return thisParent.transformFrom(otherParent, packed);
        }
        // Non-wrapper source: the position relative to the outermost coordinator's coordinates,
        // shifted by that coordinator's integer position as float bits, is combined with the
        // parent's transform from the source at the origin, or the node's own when it has no
        // parent.
        NodeCoordinator root = CoordinatorUtils.lastCoordinator(coordinator);
        LayoutNode layoutNode = root.layoutNode;
        long wrapperPosition = transformFrom(root.coordinates, sourceLocal);
        long animatedPlacementOffset = root.position;
        long x = Float.floatToRawIntBits((int) (animatedPlacementOffset >> 32));
        long result = Offsets.plus(wrapperPosition,
                0xffffffffL & Float.floatToRawIntBits((int) (animatedPlacementOffset & 0xffffffffL)) | x << 32);
        // The attached check comes after the local arithmetic but before the layout node is
        // prepared and queried.
        if (!layoutNode.getNodeState().isAttached) {
            Checks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        layoutNode.prepareForLookup();
        LayoutNode parent = layoutNode.parent;
        return Offsets.combine(result, (parent != null ? parent : layoutNode).transformFrom(sourceCoordinates, 0L));
    }
}
