package app.sqltypes;

import app.adapters.AdapterFactory;

/**
 * Adapter factories for the {@link java.sql.Date}, {@link java.sql.Time}, and {@link java.sql.Timestamp}
 * classes. They are only set when the java.sql classes are available at runtime.
 */
public abstract class SqlTypeAdapters {

    public static final boolean sqlTypesSupported;
    public static AdapterFactory dateFactory;
    public static AdapterFactory timeFactory;
    public static AdapterFactory timestampFactory;

    static {
        boolean supported = true;
        try {
            // A probe for java.sql, which some runtimes lack.
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            supported = false;
        }
        sqlTypesSupported = supported;
        // If the probe fails, all three factories stay null, so callers must check
        // sqlTypesSupported or test for null.
        if (supported) {
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
