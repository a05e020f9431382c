/*
 * Holds Gson date helpers for the java.sql types, each created only when java.sql.Date can be
 * loaded. Otherwise every helper field is null, so callers must check HAS_SQL_TYPES or test for
 * null first.
 */
package sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

public abstract class SqlTypeAdapters {
  public static final boolean HAS_SQL_TYPES;

  static {
    boolean initialized;
    try {
      // The probe only loads the class; a ClassNotFoundException marks the SQL types as
      // unavailable.
      Class.forName("java.sql.Date");
      initialized = true;
    } catch (ClassNotFoundException e) {
      initialized = false;
    }
    HAS_SQL_TYPES = initialized;
  }

  public static DefaultDateTypeAdapter.DateType dateFactory = HAS_SQL_TYPES ? new DefaultDateTypeAdapter.DateType(Date.class) {
    // Converts a parsed java.util.Date by its millisecond time, and the timestamp factory below
    // does the same.
    @Override public Date deserialize(java.util.Date date) {
      return new Date(date.getTime());
    }
  } : null;

  public static DefaultDateTypeAdapter.DateType timestampFactory = HAS_SQL_TYPES ? new DefaultDateTypeAdapter.DateType(Timestamp.class) {
    @Override public Timestamp deserialize(java.util.Date date) {
      return new Timestamp(date.getTime());
    }
  } : null;

  public static TypeAdapterFactory sqlDateAdapterFactory =
      HAS_SQL_TYPES ? SqlDateAdapter.FACTORY : null;
  public static TypeAdapterFactory sqlTimeAdapterFactory =
      HAS_SQL_TYPES ? SqlTimeAdapter.FACTORY : null;
  public static TypeAdapterFactory sqlTimestampAdapterFactory =
      HAS_SQL_TYPES ? SqlTimestampAdapter.FACTORY : null;
}
