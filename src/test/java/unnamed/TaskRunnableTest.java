/*
 * Checks that a TaskRunnable built with 1 and a ReferenceCleaner keeps blocking on the cleaner's
 * empty ReferenceQueue after its thread is interrupted, instead of ending or looping.
 */
package unnamed;

import static ch.coredump.watertemp.Fixtures.await;
import static org.junit.Assert.assertEquals;

import java.lang.ref.ReferenceQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void referenceCleanerGoesOnWaitingAfterAnInterrupt() throws Exception {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        cleaner.queue = new ReferenceQueue<Object>();
        Thread thread = new Thread(new TaskRunnable(1, cleaner));
        // The thread never ends, so as a daemon it does not keep the JVM alive after the test.
        thread.setDaemon(true);
        thread.start();
        await(() -> thread.getState() == Thread.State.WAITING);
        thread.interrupt();
        // Gives the interrupted thread time to react before its state is sampled.
        Thread.sleep(100);
        // A thread that spins on remove() is seen running at once.
        for (int i = 0; i < 20; i++) {
            assertEquals(Thread.State.WAITING, thread.getState());
            Thread.sleep(5);
        }
    }
}
