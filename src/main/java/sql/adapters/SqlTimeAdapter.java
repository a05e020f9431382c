package sql.adapters;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapt a SQL Time. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has to
 * synchronize its read and write methods.
 */
public final class SqlTimeAdapter extends TypeAdapter {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public TypeAdapter create(Gson gson, TypeToken type) {
      // Only java.sql.Time itself matches, because the comparison is by identity.
      return type.getRawType() == Time.class ? new SqlTimeAdapter() : null;
    }
  };

  /**
   * "hh" is the 12-hour clock and "a" picks the half: "03:15:00 PM" parses as 15:15, and midnight
   * formats as "12:00:00 AM". Date fields left unset default to 1 January 1970.
   */
  public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {
  }

  @Override public Time read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String s = reader.nextString();
    synchronized (this) {
      // Parsing can change the formatter's time zone, so finally restores the saved one even after
      // a failure.
      TimeZone originalTimeZone = format.getTimeZone();
      try {
        java.util.Date date = format.parse(s);
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPreviousPath(), e);
      } finally {
        format.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    writeTime(writer, (Time) value);
  }
  
  public void writeTime(JsonWriter writer, Time value) throws IOException {
    String timeFormatAsString;
    // The null check keeps format from ever receiving null.
    if (value == null) {
      writer.nullValue();
      return;
    }    
    synchronized (this) {
      timeFormatAsString = format.format(value);
    }
    writer.value(timeFormatAsString);
  }
}
