package sql.adapters;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import zc.e_2;
import zc.m_2;
import zc.s_2;
import zc.t_2;

/**
 * Adapt a SQL Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlDateAdapter extends s_2 {

  public static final t_2 FACTORY = new t_2() {
    @Override public s_2 a(e_2 gson, gd.a_2 type) {
      // Only java.sql.Date itself matches, because the comparison is by identity; subclasses get
      // null.
      return type.c() == Date.class ? new SqlDateAdapter() : null;
    }
  };

  /**
   * The "MMM d, yyyy" pattern gives text such as "Jan 5, 2020", with month names from the default
   * locale at construction. Any use of this shared formatter must lock this adapter, as read and
   * write do.
   */
  public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {
  }

  @Override public Date b(hd.a_2 reader) throws IOException {
    if (reader.p0() == hd.b_2.NULL) {
      reader.i0();
      return null;
    }
    // The string is read before taking the lock, so only formatter use is serialized.
    String s = reader.l0();
    synchronized (this) {
      // Parsing can overwrite the formatter's time zone, so it is saved here and restored in
      // finally, even when parsing fails.
      TimeZone originalTimeZone = format.getTimeZone();
      try {
        java.util.Date date = format.parse(s);
        return new Date(date.getTime());
      } catch (ParseException e) {
        throw new m_2("Failed parsing '" + s + "' as SQL Date; at path " + reader.C(), e);
      } finally {
        format.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override public void d(hd.c writer, Object value) throws IOException {
    writeDate(writer, (Date) value);
  }
  
  public void writeDate(hd.c writer, Date value) throws IOException {
    if (value == null) {
      writer.I();
      return;
    }
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(value);
    }
    writer.j0(dateFormatAsString);
  }
}
