package app.measurement;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DirectExecutorTest {
    @Test
    public void runsTheTaskOnTheCallingThread() {
        Thread[] ranOn = new Thread[1];
        DirectExecutor.INSTANCE.execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
    }
}
