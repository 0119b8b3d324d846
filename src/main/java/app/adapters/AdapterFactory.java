/*
 * Gives Gson an adapter for exactly one java.sql type, picked by the id the factory was built
 * with. For every other type, create answers null so that Gson goes on to its next factory. The
 * Timestamp adapter is handed Gson's own java.util.Date adapter when it is built.
 */
package app.adapters;

import app.sqltypes.SqlDateTypeAdapter;
import app.sqltypes.SqlTimeTypeAdapter;
import app.sqltypes.SqlTimestampTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** The type-adapter factories for java.sql types, one class told apart by id: 3 Date, 4 Time, 5 Timestamp. */
public final class AdapterFactory implements TypeAdapterFactory {
    public final int id;

    public AdapterFactory(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        switch (id) {
            case 3:
                return rawType == java.sql.Date.class ? new SqlDateTypeAdapter() : null;
            case 4:
                return rawType == java.sql.Time.class ? new SqlTimeTypeAdapter() : null;
            // Any id other than 3 or 4 lands here, so an id of 0 also serves Timestamp.
            default:
                return rawType == java.sql.Timestamp.class ? new SqlTimestampTypeAdapter(gson.getAdapter(java.util.Date.class)) : null;
        }
    }
}
