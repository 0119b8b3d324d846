package app.sqltypes;

import com.google.gson.JsonSyntaxException;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.TypeAdapter;

import app.adapters.AdapterFactory;

/**
 * Adapter for java.sql.Time. Although this class appears stateless, it is
 * not. DateFormat captures its time zone and locale when it is created, which
 * gives this class state. DateFormat isn't thread safe either, so this class
 * has to synchronize its read and write methods.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(4);

    /**
     * Twelve-hour clock with a locale-dependent AM/PM marker. Text without that marker fails to
     * parse.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader o) throws java.io.IOException {
        Time time = null;
        if (o.peek() == com.google.gson.stream.JsonToken.NULL) {
            o.nextNull();
        } else {
            String nextText = o.nextString();
            try {
                synchronized (this) {
                    // The pattern has no date fields, so parsed times fall on the epoch day in the
                    // default time zone.
                    Date date = format.parse(nextText);
                    Time parsed = new Time(date.getTime());
                    time=parsed;
                }
                // Any parse error leaves the lock before JsonSyntaxException is thrown.
                return time;
            } catch (ParseException e) {
                throw new JsonSyntaxException(text.TextFormat.newBuilder("Failed parsing '", nextText, "' as SQL Time; at path ").append(o.getPreviousPath()).toString(), e);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter o, Object value) throws java.io.IOException {
        Time time = (Time) value;
        if (time == null) {
            o.nullValue();
            return;
        }
        String formatted;
        // Shares the lock with read because SimpleDateFormat keeps mutable parse state.
        synchronized (this) {
            formatted = format.format(time);
        }
        o.value(formatted);
    }
}
