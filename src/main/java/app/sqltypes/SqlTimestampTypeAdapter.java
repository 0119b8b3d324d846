/*
 * Reads and writes java.sql.Timestamp values by delegating to the Date adapter it is given, so the
 * JSON form is whatever that adapter produces.
 */
package app.sqltypes;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;

import app.adapters.AdapterFactory;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter {

    public static final AdapterFactory FACTORY = new AdapterFactory(5);
    public final TypeAdapter dateAdapter;
    public SqlTimestampTypeAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        Date date = (Date) dateAdapter.read(jsonReader);
        // Converts through milliseconds since the epoch; a null from the date adapter stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        Timestamp ts = (Timestamp) value;
        // Timestamp is a Date subclass, so the Date adapter can write it directly.
        dateAdapter.write(jsonWriter, ts);
    }
}
