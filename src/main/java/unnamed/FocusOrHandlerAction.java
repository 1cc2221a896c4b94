/*
 * One-argument callback whose mode picks its behavior, returning Unit.INSTANCE in every case. Mode
 * 0 treats the argument as a key event and tries to move focus, offering the move to an embedded
 * view first. Any other mode runs a Computation on the owner's handler thread, either inline or by
 * posting it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class FocusOrHandlerAction extends Lambda implements ImageRequester {

  public final int mode;
  public final AndroidOwner owner;

  public FocusOrHandlerAction(final AndroidOwner owner, final int mode) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke(final Object obj) {
    final Unit unit = Unit.INSTANCE;
    final AndroidOwner owner = this.owner;
    switch (mode) {
      default: {
        final Computation a = (Computation) obj;
        owner.getUncaughtExceptionHandler$ui();

        final Handler handler = owner.getHandler();
        Looper main;
        if (handler != null) {
          main = handler.getLooper();
        } else {
          main = null;
        }
        // When the handler's looper is the current thread's looper, the computation runs inline;
        // otherwise it is posted wrapped in a FunctionRunnable. With no handler, main is null, so
        // it runs inline only on a thread without a looper and is otherwise dropped.
        if (main == Looper.myLooper()) {
          a.invoke();
        } else {
          final Handler handler2 = owner.getHandler();
          if (handler2 != null) {
            handler2.post(new FunctionRunnable(a, 1));
          }
        }
        return unit;
      }
      case 0: {
        final int direction = ((KeyEvent) obj).code;
        final FocusOwner focusOwner = (FocusOwner) owner.getFocusOwner();
        final AndroidOwner focusView = (AndroidOwner) focusOwner.owner;
        final FocusTarget activeTarget = focusOwner.getActiveFocusTarget();
        // The embedded view gets the move only when an attached active target exists. If the
        // target is missing or detached, or the embedded view declines, the owner's own focus
        // search runs.
        if (activeTarget == null || !activeTarget.isAttached || !focusView.moveFocusInEmbeddedView(direction)) {
          // Mutable box that the FocusSearchCallback can write to; it starts as FALSE.
          final ObjectRef result = new ObjectRef();
          result.element = Boolean.FALSE;
          final FocusTarget previousTarget = focusOwner.getActiveFocusTarget();
          final Boolean moved = focusOwner.moveFocus(direction, focusView.getEmbeddedViewFocusRect(),
              new FocusSearchCallback(direction, result));
          if ((!Intrinsics.areEqual(moved, Boolean.TRUE) || previousTarget == focusOwner.getActiveFocusTarget())
              && moved != null && result.element != null && moved) {
            ((Boolean) result.element).booleanValue();
          }
        }
        return unit;
      }
    }
  }
}
