package app.sqltypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypeAdaptersTest {
    static class Row {
        Date day;
        Time time;
        Timestamp stamp;
    }

    private static Gson gson() {
        assertTrue(SqlTypeAdapters.sqlTypesSupported);
        return new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeAdapters.dateFactory)
                .registerTypeAdapterFactory(SqlTypeAdapters.timeFactory)
                .registerTypeAdapterFactory(SqlTypeAdapters.timestampFactory)
                .serializeNulls()
                .create();
    }

    @Test
    public void writesAndReadsTheSqlTypesAndNull() {
        Gson gson = gson();
        Row row = new Row();
        row.day = Date.valueOf("2024-03-05");
        row.time = Time.valueOf("13:45:10");
        row.stamp = new Timestamp(1_700_000_000_000L);
        Row read = gson.fromJson(gson.toJson(row), Row.class);
        assertEquals(row.day, read.day);
        assertEquals(row.time, read.time);
        assertEquals(row.stamp, read.stamp);
        Row empty = gson.fromJson(gson.toJson(new Row()), Row.class);
        assertNull(empty.day);
        assertNull(empty.time);
        assertNull(empty.stamp);
        assertEquals("{\"day\":null,\"time\":null,\"stamp\":null}", gson.toJson(new Row()));
    }

    @Test
    public void unparsableTextFailsWithItsPath() {
        Gson gson = gson();
        JsonSyntaxException day = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("{\"day\":\"not a day\"}", Row.class));
        assertTrue(day.getMessage(), day.getMessage().contains("'not a day' as SQL Date; at path $.day"));
        JsonSyntaxException time = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("{\"time\":\"25 o'clock\"}", Row.class));
        assertTrue(time.getMessage(), time.getMessage().contains("as SQL Time; at path $.time"));
    }
}
