package app.sqltypes;

import com.google.gson.JsonSyntaxException;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapter;

import app.adapters.AdapterFactory;

/**
 * Adapter for java.sql.Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlDateTypeAdapter extends TypeAdapter {

    public static final AdapterFactory FACTORY = new AdapterFactory(3);
    /**
     * Month names follow the default locale at construction, so text parses only under a matching
     * locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(JsonReader o) throws java.io.IOException {
        Date date = null;
        if (o.peek() == com.google.gson.stream.JsonToken.NULL) {
            o.nextNull();
        } else {
            String nextText = o.nextString();
            try {
                // The format object is shared and not thread safe, so every use holds the lock on
                // this.
                synchronized (this) {
                    // Only milliseconds are kept. The format's default time zone decides which
                    // instant the text maps to.
                    date = new Date(format.parse(nextText).getTime());
                }
                return date;
            } catch (ParseException e) {
                // The message carries the rejected text and its JSON path to locate the bad field.
                throw new JsonSyntaxException(text.TextFormat.newBuilder("Failed parsing '", nextText, "' as SQL Date; at path ").append(o.getPreviousPath()).toString(), e);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter o, Object value) throws java.io.IOException {
        Date date = (Date) value;
        if (date == null) {
            o.nullValue();
            return;
        }
        String formatted;
        // Writing takes the same lock as reading because both use one format object.
        synchronized (this) {
            formatted = format.format(date);
        }
        o.value(formatted);
    }
}
