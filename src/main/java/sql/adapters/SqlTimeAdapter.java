package sql.adapters;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import zc.e_2;
import zc.m_2;
import zc.s_2;
import zc.t_2;

/**
 * Adapt a SQL Time. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has to
 * synchronize its read and write methods.
 */
public final class SqlTimeAdapter extends s_2 {

  public static final t_2 FACTORY = new t_2() {
    @Override public s_2 a(e_2 gson, gd.a_2 type) {
      // Only java.sql.Time itself matches, because the comparison is by identity.
      return type.c() == Time.class ? new SqlTimeAdapter() : null;
    }
  };

  /**
   * "hh" is the 12-hour clock and "a" picks the half: "03:15:00 PM" parses as 15:15, and midnight
   * formats as "12:00:00 AM". Date fields left unset default to 1 January 1970.
   */
  public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {
  }

  @Override public Time b(hd.a_2 reader) throws IOException {
    if (reader.p0() == hd.b_2.NULL) {
      reader.i0();
      return null;
    }
    String s = reader.l0();
    synchronized (this) {
      // Parsing can change the formatter's time zone, so finally restores the saved one even after
      // a failure.
      TimeZone originalTimeZone = format.getTimeZone();
      try {
        java.util.Date date = format.parse(s);
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new m_2("Failed parsing '" + s + "' as SQL Time; at path " + reader.C(), e);
      } finally {
        format.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override public void d(hd.c writer, Object value) throws IOException {
    writeTime(writer, (Time) value);
  }
  
  public void writeTime(hd.c writer, Time value) throws IOException {
    String timeFormatAsString;
    // The null check keeps format from ever receiving null.
    if (value == null) {
      writer.I();
      return;
    }    
    synchronized (this) {
      timeFormatAsString = format.format(value);
    }
    writer.j0(timeFormatAsString);
  }
}
