package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.ref.ReferenceQueue;

import org.junit.Test;

public class TaskRunnableTest {
    @Test
    public void referenceCleanerGoesOnWaitingAfterAnInterrupt() throws Exception {
        Canvas2 cleaner = new Canvas2();
        cleaner.queue = new ReferenceQueue<Object>();
        Thread thread = new Thread(new TaskRunnable(1, cleaner));
        thread.setDaemon(true);
        thread.start();
        awaitState(thread, Thread.State.WAITING);
        thread.interrupt();
        Thread.sleep(100);
        // A thread that spins on remove() is seen running at once.
        for (int i = 0; i < 20; i++) {
            assertEquals(Thread.State.WAITING, thread.getState());
            Thread.sleep(5);
        }
    }

    private static void awaitState(Thread thread, Thread.State state) throws InterruptedException {
        for (int i = 0; i < 200 && thread.getState() != state; i++) {
            Thread.sleep(10);
        }
    }
}
