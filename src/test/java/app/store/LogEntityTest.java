package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LogEntityTest {
    @Test
    public void entriesAreEqualOnlyWithTheSameTimeAndMessage() {
        // Equality and hash code both depend on the timestamp and the message, so changing either
        // one must break equality.
        LogEntity entry = new LogEntity(1000L, "Connect failed");
        assertEquals(new LogEntity(1000L, "Connect failed"), entry);
        assertEquals(new LogEntity(1000L, "Connect failed").hashCode(), entry.hashCode());
        assertNotEquals(new LogEntity(1001L, "Connect failed"), entry);
        assertNotEquals(new LogEntity(1000L, "Other"), entry);
    }
}
