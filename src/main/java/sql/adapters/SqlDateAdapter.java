package sql.adapters;

import java.io.IOException;
import java.sql.Date;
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
 * Adapt a SQL Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlDateAdapter extends TypeAdapter {

  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public TypeAdapter create(Gson gson, TypeToken type) {
      // Only java.sql.Date itself matches, because the comparison is by identity; subclasses get
      // null.
      return type.getRawType() == Date.class ? new SqlDateAdapter() : null;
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

  @Override public Date read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // The string is read before taking the lock, so only formatter use is serialized.
    String s = reader.nextString();
    synchronized (this) {
      // Parsing can overwrite the formatter's time zone, so it is saved here and restored in
      // finally, even when parsing fails.
      TimeZone originalTimeZone = format.getTimeZone();
      try {
        java.util.Date date = format.parse(s);
        return new Date(date.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPreviousPath(), e);
      } finally {
        format.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    writeDate(writer, (Date) value);
  }
  
  public void writeDate(JsonWriter writer, Date value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(value);
    }
    writer.value(dateFormatAsString);
  }
}
