/*
 * Abstract dispatcher that keeps a lazily created FIFO task queue and a packed use count.
 * processNextTask runs at most one queued task per call and reports whether it ran one. Subclasses
 * supply getNextTime and shutdown.
 */
package unnamed;

public abstract class EventLoop extends Dispatcher2 {

  public static final int DEFAULT_VALUE = 0;
  public long refCount;
  public boolean shutdownRequested;
  public TaskQueue queue;

  /**
   * A true flag weighs 2^32 and a false flag weighs 1, so both counts share one long. shutdown
   * runs only when the total falls to zero or below after a false-flag increment has set
   * shutdownRequested.
   */
  public final void decrementUse(final boolean b) {
    refCount -= (b ? 4294967296L : 1L);
    if (refCount > 0L) {
      return;
    }
    if (this.shutdownRequested) {
      this.shutdown();
    }
  }

  /**
   * Creates the queue on first use; processNextTask later runs tasks in insertion order.
   */
  public final void enqueueTask(final Task task) {
    TaskQueue obj;
    if ((obj = queue) == null) {
      obj = new TaskQueue();
      queue = obj;
    }
    obj.addLast(task);
  }

  public abstract long getNextTime();

  public final void incrementUse(final boolean b) {
    refCount += (b ? 4294967296L : 1L);
    if (!b) {
      shutdownRequested = true;
    }
  }

  public final boolean processNextTask() {
    final TaskQueue queue = this.queue;
    if (queue != null) {
      // An empty queue yields null, so the method returns false.
      final Task task = (Task) (queue.isEmpty() ? null : queue.removeFirst());
      if (task != null) {
        task.run();
        return true;
      }
    }
    return false;
  }

  public abstract void shutdown();
}
