/*
 * Gson adapter for java.sql.Timestamp that hands all text handling to the Gson instance's own
 * java.util.Date adapter, so timestamps follow whatever date format that Gson is configured with.
 */
package sql.adapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class SqlTimestampAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public TypeAdapter create(Gson gson, TypeToken type) {
      if (type.getRawType() != Timestamp.class) {
        return null;
      }

      final TypeAdapter dateTypeAdapter = gson.getAdapter(Date.class);
      return new SqlTimestampAdapter(dateTypeAdapter);
    }
  };

  public final TypeAdapter dateAdapter;

  public SqlTimestampAdapter(TypeAdapter dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    writeTimestamp(writer, (Timestamp) value);
  }

  @Override public Timestamp read(JsonReader reader) throws IOException {
    // A null date comes back as null; otherwise only the millisecond time is copied, so the result
    // has no sub-millisecond nanos.
    Date date = (Date) dateAdapter.read(reader);
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  public void writeTimestamp(JsonWriter writer, Timestamp value) throws IOException {
    // A Timestamp is a Date, so the date adapter writes it as it would write any date.
    dateAdapter.write(writer, value);
  }

}
