/*
 * A Compose function, written out in its compiled form, that loads an image for a model object and
 * shows it in a box. It first works out which parameters changed and skips the body when nothing
 * did. Otherwise it remembers a mutable load state, resetting it to None when the model or the
 * loading key changes, and a loader function bound to that state. A launched effect runs the
 * loader whenever the model or the key changes. The box content receives the state, the options
 * and the change flags, and a restart scope re-invokes the function with the same arguments when
 * it is recomposed.
 */
package com.skydoves.landscapist;

import unnamed.BoxLayout;
import unnamed.Checks;
import unnamed.ComposableLambda;
import unnamed.ComposerConstants;
import unnamed.Composer;
import unnamed.DispatchingFunction;
import unnamed.EffectHandler;
import unnamed.ImageContentBlock;
import unnamed.ImageDimensions;
import unnamed.ImageLoadListener;
import unnamed.ImageRequester;
import unnamed.ImageSize;
import unnamed.LoadImageFunction;
import unnamed.Modifier;
import unnamed.ModifierExtensions;
import unnamed.MutableImageState;
import unnamed.RecomposeBlock;
import unnamed.RecomposeScope;
import unnamed.SideEffectBlock;
import unnamed.Sentinel;
import unnamed.SnapshotStateFactory;

public abstract class ImageLoad {
    /**
     * Always 0; assigned once in the static initializer.
     */
    public static final int a;

    static {
        a = 0;
        if ((1 & 1) == 0) {
            Checks.throwIllegalArgument("width and height must be >= 0");
        }
        ImageDimensions.create(0, 0, 0, 0);
    }

    /**
     * changed carries the caller's knowledge of which parameters changed, in 3-bit fields from bit
     * 1 upward; bit 0 asks the function to run even if the parameters did not change.
     */
    public static void imageLoad(Object obj, ImageRequester imageRequester, Modifier modifier, ImageOptions imageOptions, ImageSize imageSize, ImageLoadListener imageLoadListener, Composer composer, int changed) {
        int flags;
        // The group key must stay constant so the composer can match this call across
        // recompositions.
        composer.startRestartGroup(-751886323);
        // Build the change-tracking bitmask for the parameters
        if ((changed & 6) == 0) {
            // Each parameter gets a 3-bit field in the mask: 4 means changed and 2 means
            // unchanged. Bit 8 makes obj compare by instance instead of equality.
            flags = changed | ((((changed & 8) == 0) ? composer.changed(obj) : composer.changedInstance(obj)) ? 4 : 2);
        } else {
            flags = changed;
        }
        // The masks 48, 384, 3072, 24576 and 196608 cover the fields of imageRequester, modifier,
        // imageOptions, imageSize and the listener in turn; a field is only computed here when the
        // caller left it at zero.
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(imageRequester) ? 32 : 16;
        }
        int dirty = flags;
        // For example, if only modifier changed, dirty carries 256 instead of 128; masking with
        // 74899 drops the 256 and leaves 74770, which differs from 74898, so the body runs.
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(imageOptions) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(imageSize) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(imageLoadListener) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus every parameter's "unchanged" bit (2+16+128+1024+8192+65536).
        // Execution may be skipped only when the result is exactly 74898.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            Object loadingOptionsKey = imageOptions.getLoadingOptionsKey();
            // When the caller left obj uncertain (bit 8), it is rechecked here.
            boolean objChanged = ((dirty & 14) == 4) || (((dirty & 8) != 0) && composer.changed(obj));
            // Non-short-circuit | makes every changed() call run, keeping the composer's slot
            // reads in the same order on each pass.
            boolean keysChanged = composer.changed(loadingOptionsKey) | objChanged;
            // Remembered values come back in the order they were stored, so the state slot must be
            // read before the loader slot on every pass.
            Object rememberedState = composer.rememberedValue();
            Sentinel empty = ComposerConstants.EMPTY;
            // The state resets to None on first composition or when the model or loading key
            // changes.
            if (keysChanged || rememberedState == empty) {
                // Starting from None makes the box show its initial state until the new load
                // reports progress.
                rememberedState = SnapshotStateFactory.mutableStateOf(ImageLoadState.None.INSTANCE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableImageState mutableImageState = (MutableImageState) rememberedState;
            // The loader is rebuilt whenever the requester or the state object it writes to
            // changes.
            boolean loaderChanged = composer.changedInstance(imageRequester) | composer.changed(mutableImageState);
            Object rememberedLoader = composer.rememberedValue();
            if (loaderChanged || rememberedLoader == empty) {
                rememberedLoader = new LoadImageFunction(imageRequester, mutableImageState, null, 10);
                composer.updateRememberedValue(rememberedLoader);
            }
            // The effect restarts loading whenever obj or loadingOptionsKey changes.
            EffectHandler.launchedEffect(obj, loadingOptionsKey, (SideEffectBlock) rememberedLoader, composer);
            String contentDescription = imageOptions.getContentDescription();
            Modifier contentModifier = modifier;
            // Semantics are only attached when a description exists.
            if (contentDescription != null) {
                contentModifier = ModifierExtensions.semantics(modifier, false, new DispatchingFunction(8, imageOptions));
            }
            // dirty is handed to the content so that it can tell which parameters changed; the
            // group key is a constant, like the one above.
            BoxLayout.box(contentModifier, null, true, ComposableLambda.rememberLambda(-906212105, new ImageContentBlock(obj, loadingOptionsKey, imageOptions, imageSize, dirty, imageLoadListener, mutableImageState), composer), composer, 3456, 2);
        } else {
            // Skipping keeps the output of the previous composition unchanged.
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing needs recomposing. Otherwise it re-invokes this function
        // with the caller's original changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock(obj, imageRequester, modifier, imageOptions, imageSize, imageLoadListener, changed);
        }
    }
}
