package sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

import zc.t_2;

public abstract class SqlTypeAdapters {
  public static final boolean HAS_SQL_TYPES;

  static {
    boolean initialized;
    try {
      Class.forName("java.sql.Date");
      initialized = true;
    } catch (ClassNotFoundException e) {
      initialized = false;
    }
    HAS_SQL_TYPES = initialized;
  }

  /**
   * Without java.sql every field here is null, so callers must check before use. Conversions copy
   * only the millisecond value.
   */
  public static cd.c.b_2 dateFactory = HAS_SQL_TYPES ? new cd.c.b_2(Date.class) {
    @Override public Date a(java.util.Date date) {
      return new Date(date.getTime());
    }
  } : null;

  public static cd.c.b_2 timestampFactory = HAS_SQL_TYPES ? new cd.c.b_2(Timestamp.class) {
    @Override public Timestamp a(java.util.Date date) {
      return new Timestamp(date.getTime());
    }
  } : null;

  public static t_2 sqlDateAdapterFactory =
      HAS_SQL_TYPES ? SqlDateAdapter.FACTORY : null;
  public static t_2 sqlTimeAdapterFactory =
      HAS_SQL_TYPES ? SqlTimeAdapter.FACTORY : null;
  public static t_2 sqlTimestampAdapterFactory =
      HAS_SQL_TYPES ? SqlTimestampAdapter.FACTORY : null;
}
