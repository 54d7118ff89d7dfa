/*
 * Adapts a y1_2 output into a field-by-field writer: each method takes a field number and a value
 * or list and forwards to y1_2 calls, so a schema can write a whole message through one object.
 * Each output keeps at most one writer, because the constructor stores itself in output.a and the
 * static a(y1_2) returns that stored writer before making a new one. List methods either write
 * every element as its own field or, when packed is true, write one length-delimited field (wire
 * type 2) whose byte count is summed before any element is written; group methods bracket a
 * message between wire types 3 and 4.
 */
package com.google.vr.sdk.deps;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class l7_2 {
  private final y1_2 a;

  /**
   * Private so that creation goes through the static a(y1_2), which reuses the writer already kept
   * in output.a.
   */
  private l7_2(y1_2 output) {
    this.a = g4_2.a(output,
        "output");
    // This back-reference lets a(y1_2) return this same writer for the output, and lets the group
    // writer hand it to a schema as output.a.
    this.a.a = this;
  }

  public int a() {
    return z5_2.c;
  }

  /**
   * Same y1_2 call as d(int, long).
   */
  public void b(int fieldNumber, long value) throws IOException {
    a.c(fieldNumber, value);
  }

  public void c(int fieldNumber, long value) throws IOException {
    a.a(fieldNumber, value);
  }

  public void d(int fieldNumber, long value) throws IOException {
    a.c(fieldNumber, value);
  }

  public void e(int fieldNumber, int value) throws IOException {
    a.c(fieldNumber, value);
  }

  public void f(int fieldNumber, int value) throws IOException {
    a.d(fieldNumber, value);
  }

  /**
   * y1_2.f() takes no value, so every double adds the same amount and the sizing loop only
   * unboxes; a null element throws NullPointerException there, after the header call. An empty
   * list writes nothing when unpacked, but a header and a size of 0 when packed.
   */
  public void g(int fieldNumber, List<Double> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      // One length-delimited field: total size first, then the raw values.
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).doubleValue();
        dataSize += y1_2.f();
      }
      // The size written here must equal the bytes the next loop produces, since a reader uses it
      // to find where the field ends; keep the sizing and writing loops in step.
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).doubleValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i).doubleValue());
      }
    }
  }

  /**
   * Same layout as g, but y1_2.i is given each int, so the total is summed value by value rather
   * than being a count times a fixed width.
   */
  public void h(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.i(value.get(j).intValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.b(fieldNumber, value.get(i).intValue());
      }
    }
  }

  public void i(int fieldNumber, List<Boolean> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).booleanValue();
        dataSize += y1_2.g();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).booleanValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i).booleanValue());
      }
    }
  }

  /**
   * Sizes each int with y1_2.g(value); unpacked elements use the same call as e(int, int).
   */
  public void j(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.g(value.get(j).intValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.b(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.c(fieldNumber, value.get(i).intValue());
      }
    }
  }

  /**
   * Fixed size y1_2.b() per int; unpacked elements use the same call as a(int, int) and d(int,
   * int).
   */
  public void k(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).intValue();
        dataSize += y1_2.b();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.d(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.e(fieldNumber, value.get(i).intValue());
      }
    }
  }

  /**
   * Fixed size y1_2.d() per long; elements go through the same calls as e(int, List<Long>,
   * boolean), which sizes with y1_2.c().
   */
  public void l(int fieldNumber, List<Long> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).longValue();
        dataSize += y1_2.d();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.c(value.get(i).longValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.c(fieldNumber, value.get(i).longValue());
      }
    }
  }

  /**
   * Sizes each int with y1_2.h(value); unpacked elements use the same call as f(int, int).
   */
  public void m(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.h(value.get(j).intValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.c(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.d(fieldNumber, value.get(i).intValue());
      }
    }
  }

  /**
   * Sizes each long with y1_2.f(value); unpacked elements use the same call as e(int, long).
   */
  public void n(int fieldNumber, List<Long> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.f(value.get(j).longValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.b(value.get(i).longValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.b(fieldNumber, value.get(i).longValue());
      }
    }
  }

  /**
   * Forwards to the same call as d(int, int).
   */
  public void a(int fieldNumber, int value) throws IOException {
    a.e(fieldNumber, value);
  }

  /**
   * b and c with (int, int) both forward to a.b, the call that h and a(int, List<Integer>,
   * boolean) make for each unpacked element.
   */
  public void b(int fieldNumber, int value) throws IOException {
    a.b(fieldNumber, value);
  }

  public void c(int fieldNumber, int value) throws IOException {
    a.b(fieldNumber, value);
  }

  public void d(int fieldNumber, int value) throws IOException {
    a.e(fieldNumber, value);
  }

  public void e(int fieldNumber, long value) throws IOException {
    a.b(fieldNumber, value);
  }

  /**
   * Fixed size y1_2.e() per float, so an n-element packed list declares n times that size.
   */
  public void f(int fieldNumber, List<Float> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).floatValue();
        dataSize += y1_2.e();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).floatValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i).floatValue());
      }
    }
  }

  /**
   * Same call as c(int, long).
   */
  public void a(int fieldNumber, long value) throws IOException {
    a.a(fieldNumber, value);
  }

  /**
   * Start header (wire type 3), then the schema writes the fields into output.a, which is this
   * writer, then the end header (wire type 4) with the same field number. value must be an o5_2 or
   * the cast throws ClassCastException.
   */
  @Deprecated
  public void b(int fieldNumber, Object value, f6_2 schema)
      throws IOException {
    y1_2 output = this.a;
    o5_2 message = (o5_2) value;
    output.a(fieldNumber, 3);
    schema.a(message, output.a);
    output.a(fieldNumber, 4);
  }

  /**
   * Sizes each long with y1_2.d(value); writes through the same calls as d(int, List<Long>,
   * boolean), which sizes with y1_2.e(value).
   */
  public void c(int fieldNumber, List<Long> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.d(value.get(j).longValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).longValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i).longValue());
      }
    }
  }

  public void d(int fieldNumber, List<Long> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.e(value.get(j).longValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).longValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i).longValue());
      }
    }
  }

  public void e(int fieldNumber, List<Long> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).longValue();
        dataSize += y1_2.c();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.c(value.get(i).longValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.c(fieldNumber, value.get(i).longValue());
      }
    }
  }

  public void a(int fieldNumber, float value) throws IOException {
    a.a(fieldNumber, value);
  }

  public void a(int fieldNumber, double value) throws IOException {
    a.a(fieldNumber, value);
  }

  public void a(int fieldNumber, boolean value) throws IOException {
    a.a(fieldNumber, value);
  }

  public void a(int fieldNumber, String value) throws IOException {
    a.a(fieldNumber, value);
  }

  /**
   * Writes only the end-group header (wire type 4); pair it with a(int), which writes the start
   * header, and write the group's fields in between.
   */
  @Deprecated
  public void b(int fieldNumber) throws IOException {
    a.a(fieldNumber, 4);
  }

  public void a(int fieldNumber, p1_2 value) throws IOException {
    a.a(fieldNumber, value);
  }

  /**
   * Fixed size y1_2.a() per int; writes through the same calls as k, which sizes with y1_2.b().
   */
  public void b(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        value.get(j).intValue();
        dataSize += y1_2.a();
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.d(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.e(fieldNumber, value.get(i).intValue());
      }
    }
  }

  /**
   * Unlike the group form b(int, Object, f6_2), the whole message and its schema go to the output
   * in one call; value must be an o5_2.
   */
  public void a(int fieldNumber, Object value, f6_2 schema)
      throws IOException {
    a.a(fieldNumber, (o5_2) value, schema);
  }

  @Deprecated
  public void a(int fieldNumber) throws IOException {
    a.a(fieldNumber, 3);
  }

  /**
   * Sizes each int with y1_2.f(value); writes through the same calls as h.
   */
  public void a(int fieldNumber, List<Integer> value, boolean packed)
      throws IOException {
    int i = 0;
    if (packed) {
      a.a(fieldNumber, 2);
      int dataSize = 0;
      for (int j = 0; j < value.size(); j++) {
        dataSize += y1_2.f(value.get(j).intValue());
      }
      a.b(dataSize);
      for (; i < value.size(); i++) {
        a.a(value.get(i).intValue());
      }
    } else {
      for (; i < value.size(); i++) {
        a.b(fieldNumber, value.get(i).intValue());
      }
    }
  }

  /**
   * Every element is written as its own field; there is no packed form here.
   */
  public void b(int fieldNumber, List<p1_2> value)
      throws IOException {
    for (int i = 0; i < value.size(); i++) {
      a.a(fieldNumber, value.get(i));
    }
  }

  /**
   * Each element becomes its own group, so start and end headers surround every element.
   */
  @Deprecated
  public void b(int fieldNumber, List<?> value, f6_2 schema)
      throws IOException {
    for (int i = 0; i < value.size(); i++) {
      b(fieldNumber, value.get(i), schema);
    }
  }

  /**
   * A y4_2 list is read with lazyList.b(i) rather than get(i), and each element is dispatched by
   * its runtime type, since it may be a String or a p1_2.
   */
  public void a(int fieldNumber, List<String> value)
      throws IOException {
    if (value instanceof y4_2) {
      y4_2 lazyList = (y4_2) value;
      for (int i = 0; i < value.size(); i++) {
        b(fieldNumber, lazyList.b(i));
      }
    } else {
      for (int i = 0; i < value.size(); i++) {
        a.a(fieldNumber, value.get(i));
      }
    }
  }

  /**
   * Anything that is not a String is cast to p1_2; any other type throws ClassCastException.
   */
  private void b(int fieldNumber, Object value)
      throws IOException {
    if (value instanceof String) {
      a.a(fieldNumber, (String) value);
    } else {
      a.a(fieldNumber, (p1_2) value);
    }
  }

  /**
   * Each element goes through a(int, Object, f6_2), so each must be an o5_2.
   */
  public void a(int fieldNumber, List<?> value, f6_2 schema)
      throws IOException {
    for (int i = 0; i < value.size(); i++) {
      a(fieldNumber, value.get(i), schema);
    }
  }

  /**
   * p1_2 values and o5_2 messages go to different a.b overloads; any other type fails the o5_2
   * cast.
   */
  public void a(int fieldNumber, Object value) throws IOException {
    if (value instanceof p1_2) {
      a.b(fieldNumber, (p1_2) value);
    } else {
      a.b(fieldNumber, (o5_2) value);
    }
  }

  /**
   * Each entry becomes a separate length-delimited field with the same field number: header, entry
   * size from h5_2.a, then the key and value written by the other h5_2.a. That size must match
   * what is written; an empty map writes nothing, and order follows entrySet iteration.
   */
  public <K, V> void a(int fieldNumber, i5_2<K, V> metadata, Map<K, V> values)
      throws IOException {
    for (Map.Entry<K, V> entry : values.entrySet()) {
      a.a(fieldNumber, 2);
      a.b(h5_2.a(metadata, entry.getKey(), entry.getValue()));
      h5_2.a(a, metadata, entry.getKey(),
          entry.getValue());
    }
  }

  /**
   * Repeated calls for one output return the same writer instead of making a new one.
   */
  public static l7_2 a(y1_2 output) {
    return output.a != null ? output.a : new l7_2(output);
  }
}
