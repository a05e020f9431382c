package sql.adapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import zc.e_2;
import zc.s_2;
import zc.t_2;

public class SqlTimestampAdapter extends s_2 {
  public static final t_2 FACTORY = new t_2() {
    @Override public s_2 a(e_2 gson, gd.a_2 type) {
      if (type.c() != Timestamp.class) {
        return null;
      }

      // The java.util.Date adapter is fetched once per matching type and serves both reading and
      // writing.
      final s_2 dateTypeAdapter = gson.l(Date.class);
      return new SqlTimestampAdapter(dateTypeAdapter);
    }
  };

  public final s_2 dateAdapter;

  public SqlTimestampAdapter(s_2 dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public void d(hd.c writer, Object value) throws IOException {
    writeTimestamp(writer, (Timestamp) value);
  }

  @Override public Timestamp b(hd.a_2 reader) throws IOException {
    // Only whole milliseconds survive, so precision below one millisecond is not restored.
    Date date = (Date) dateAdapter.b(reader);
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  public void writeTimestamp(hd.c writer, Timestamp value) throws IOException {
    // A Timestamp is a java.util.Date, so it is passed on as-is, including null.
    dateAdapter.d(writer, value);
  }

}
