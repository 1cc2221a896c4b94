/*
 * One Runnable that dispatches on kind to several unrelated jobs, each casting target to the type
 * it needs. The jobs include running a task at background priority, draining a reference queue,
 * replaying the last motion event, and driving per-frame list scrolling. Others reset a bottom
 * sheet field, refresh view state, resume requests, show the soft keyboard, refresh location every
 * minute, run a task queue's worker loop, hide a toolbar overflow menu, or show a dialog. A target
 * of the wrong type fails its cast with ClassCastException, and every throwable, checked ones
 * included, leaves run through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    // The current thread's priority is lowered before target runs, so the target's
                    // work runs at background priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    ((Runnable) this.target).run();
                    return;
                case 1: {
                    ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                    // Never returns: it blocks on the queue and passes each reference to
                    // processReference. An interrupt is dropped and the wait goes on: restoring
                    // the flag would make every later remove() throw at once.
                    while (true) {
                        try {
                            while (true) {
                                cleaner.processReference((Reference) ((ReferenceQueue) cleaner.queue).remove());
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                }
                case 2: {
                    HostView view = (HostView) this.target;
                    // Drops any other queued posting of this runnable, so one replay happens per
                    // run.
                    view.removeCallbacks(this);
                    MotionEvent event = view.lastMotionEvent;
                    if (event != null) {
                        int actionMasked = event.getActionMasked();
                        // Replays the last event unless it ended a hover or a touch
                        if (actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP) {
                            // Hover-enter and hover-move replay as hover-move; any other action
                            // replays as move.
                            view.sendSimulatedEvent(event, actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE, view.lastEventTime, false);
                        }
                    }
                    return;
                }
                case 3: {
                    FlingController controller = (FlingController) this.target;
                    AnchorView view = controller.view;
                    ScrollAnimation scroller = controller.scroller;
                    // Nothing happens once running is false; the frame loop lasts only as long as
                    // each frame reposts itself.
                    if (controller.running) {
                        // The first frame starts the scroller clock; endTime -1 means no end has
                        // been set, so until it turns positive only canScroll can stop the loop.
                        if (controller.firstFrame) {
                            controller.firstFrame = false;
                            long start = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.endTime = -1L;
                            scroller.lastFrameTime = start;
                            scroller.stopValue = 0.5F;
                        }
                        // Stops once a set end time has passed by more than slop milliseconds, or
                        // when the list can no longer scroll.
                        if (scroller.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.endTime + scroller.slop
                                || !controller.canScroll()) {
                            controller.running = false;
                        } else {
                            // A single ACTION_CANCEL is sent to the view so it drops its current
                            // gesture.
                            if (controller.sendCancel) {
                                controller.sendCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // A synthetic cancel at (0, 0) with zero meta state; it is
                                // recycled after delivery because obtain takes it from a pool.
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }

                            // lastFrameTime is set on the first frame above, so zero here means
                            // the timing was never started.
                            if (scroller.lastFrameTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }

                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.interpolate(now);
                            long elapsed = now - scroller.lastFrameTime;
                            scroller.lastFrameTime = now;
                            // The factor 4v - 4v² is 0 at v = 0 and 1 and peaks at 1 when v = 0.5;
                            // 16 ms elapsed, v = 0.5 and deltaScale 10 give 160 px, and the int
                            // cast truncates toward zero.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.deltaScale);
                            controller.list.scrollListBy(delta);
                            // Reposting for the next animation frame keeps the loop going until a
                            // stop condition clears running.
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
                case 4: {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) ((BehaviorHolder) this.target).behavior;
                    int state = behavior.x;
                    if (state == 2) {
                        behavior.x = 0;
                    }
                    return;
                }
                case 5: {
                    AnchorView anchor = (AnchorView) this.target;
                    anchor.pendingRunnable = null;
                    anchor.drawableStateChanged();
                    return;
                }
                case 6:
                    ((AnimatedPointOwner) this.target).execute();
                    return;
                case 7: {
                    RequestManager manager = (RequestManager) this.target;
                    manager.requestTracker.resume(manager);
                    return;
                }
                case 8: {
                    SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                    if (autoComplete.k) {
                        ((InputMethodManager) autoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(autoComplete, 0);
                        autoComplete.k = false;
                    }
                    return;
                }
                case 9: {
                    CarLocationProvider provider = (CarLocationProvider) this.target;
                    // Reposting itself 60000 ms later on the provider's handler sets REFRESH about
                    // once a minute until the posting is removed.
                    provider.setState(LocationState.REFRESH);
                    provider.handler.postDelayed(this, 60000L);
                    return;
                }
                case 10: {
                    TaskQueue queue = (TaskQueue) this.target;
                    TaskItem task;
                    // activeCount is raised and the first task taken under the queue's lock, the
                    // same lock that finishTask and later nextTask calls hold.
                    synchronized (queue) {
                        queue.activeCount++;
                        task = queue.nextTask();
                    }
                    // A null first task ends the run without renaming the thread.
                    if (task != null) {
                        Thread thread = Thread.currentThread();
                        String threadName = thread.getName();
                        while (true) {
                            TaskItem current = task;
                            Throwable failure;
                            // Any throwable in setup, the run, logging or finishing breaks out to
                            // the failure handling that follows this block.
                            failed: {
                                Logger logger;
                                RunnableTaskAdapter definition;
                                boolean loggable;
                                long startNanos;
                                try {
                                    // The thread carries the task's threadName while it runs, and
                                    // its original name is restored before the loop exits.
                                    thread.setName(current.threadName);
                                    logger = ((TaskQueue) this.target).logger;
                                    definition = current.definition;
                                    Objects.requireNonNull(definition);
                                    loggable = logger.isLoggable(Level.FINE);
                                    // The start time is taken only when FINE logging is on; -1
                                    // marks it as unused.
                                    if (loggable) {
                                        startNanos = System.nanoTime();
                                        TaskLogs.log(logger, current, definition, "starting");
                                    } else {
                                        startNanos = -1L;
                                    }
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }

                                long delayNanos;
                                try {
                                    // run returns the delay in nanoseconds that finishTask then
                                    // receives for this task.
                                    delayNanos = current.run();
                                } catch (Throwable t) {
                                    // If logging the failure throws, that logging error becomes
                                    // the failure and the run's own exception is dropped.
                                    if (loggable) {
                                        try {
                                            TaskLogs.log(logger, current, definition,
                                                    "failed a run in " + TaskLogs.formatNanos(System.nanoTime() - startNanos));
                                        } catch (Throwable t2) {
                                            failure = t2;
                                            break failed;
                                        }
                                    }
                                    failure = t;
                                    break failed;
                                }

                                if (loggable) {
                                    try {
                                        TaskLogs.log(logger, current, definition,
                                                "finished run in " + TaskLogs.formatNanos(System.nanoTime() - startNanos));
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                }

                                try {
                                    TaskQueue owner = (TaskQueue) this.target;
                                    synchronized (owner) {
                                        // Finishing the task and taking the next one happen in one
                                        // locked section, so no other worker sees the queue
                                        // between them.
                                        TaskQueue.finishTask(owner, current, delayNanos, true);
                                        task = owner.nextTask();
                                    }
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }

                                if (task == null) {
                                    thread.setName(threadName);
                                    return;
                                }
                                // The loop continues with the next task while the thread keeps its
                                // renamed state.
                                continue;
                            }

                            try {
                                TaskQueue owner = (TaskQueue) this.target;
                                synchronized (owner) {
                                    // A failed task is finished with delay -1 and success false.
                                    TaskQueue.finishTask(owner, current, -1L, false);
                                }
                                // InterruptedException is swallowed but the interrupt flag is set
                                // again; every other throwable is rethrown.
                                if (!(failure instanceof InterruptedException)) {
                                    throw failure;
                                }
                                Thread.currentThread().interrupt();
                            } catch (Throwable t) {
                                // The name is restored before rethrowing, so a failing task
                                // doesn't leave its name on the thread.
                                thread.setName(threadName);
                                throw t;
                            }
                            thread.setName(threadName);
                            return;
                        }
                    }
                    return;
                }
                case 11: {
                    // The overflow menu is hidden only when both the menu view and its presenter
                    // are present.
                    ActionMenuView menuView = ((Toolbar) this.target).f;
                    if (menuView != null) {
                        MenuPresenter presenter = menuView.y;
                        if (presenter != null) {
                            presenter.hideOverflowMenu();
                        }
                    }
                    return;
                }
                default:
                    ((AlertDialogBuilder) this.target).show();
                    return;
            }
        } catch (Throwable throwable) {
            // run cannot declare checked exceptions, so every throwable goes to sneakyThrow, which
            // rethrows it unchanged; the throw keyword only satisfies Java's flow analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable propagates as is; the caller infers T as RuntimeException.
        throw (T) thrown;
    }
}
