package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedDaemonThreadFactoryTest {
    @Test
    public void threadsGetTheNameAndDaemonFlag() throws InterruptedException {
        // A one-element array lets the lambda set a flag, because a captured local has to be
        // effectively final.
        boolean[] ran = new boolean[1];
        Thread thread = new NamedDaemonThreadFactory("worker", true).newThread(() -> ran[0] = true);
        assertEquals("worker", thread.getName());
        assertTrue(thread.isDaemon());
        thread.start();
        // Joining makes the thread's write visible here before the flag is checked.
        thread.join();
        assertTrue(ran[0]);
        assertFalse(new NamedDaemonThreadFactory("worker", false).newThread(() -> { }).isDaemon());
    }
}
