package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** The stub server's in-memory tables: rows are maps of column to value. */
public final class Store {
  private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
  private final AtomicLong ids = new AtomicLong(1000);

  synchronized void load(Map<String, List<Map<String, Object>>> seed) {
    tables.clear();
    for (Map.Entry<String, List<Map<String, Object>>> table : seed.entrySet()) {
      tables.put(table.getKey(), StubServer.copy(table.getValue()));
    }
  }

  /** The rows of a table (live: changes are kept). */
  public synchronized List<Map<String, Object>> rows(String table) {
    return tables.computeIfAbsent(table, t -> Collections.synchronizedList(new ArrayList<>()));
  }

  /** The rows whose columns equal the given values (compared as text). */
  public synchronized List<Map<String, Object>> find(String table, Map<String, ?> where) {
    return select(table, row -> matches(row, where));
  }

  public synchronized List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> filter) {
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> row : rows(table)) {
      if (filter.test(row)) {
        found.add(row);
      }
    }
    return found;
  }

  public synchronized Map<String, Object> first(String table, Map<String, ?> where) {
    List<Map<String, Object>> found = find(table, where);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Adds a row; a missing key column gets a new id. */
  public synchronized Map<String, Object> insert(String table, String key, Map<String, ?> values) {
    Map<String, Object> row = new LinkedHashMap<>(values);
    if (row.get(key) == null || String.valueOf(row.get(key)).isEmpty()) {
      row.put(key, String.valueOf(ids.incrementAndGet()));
    }
    rows(table).add(row);
    return row;
  }

  /** Sets the given values on every matching row; returns how many changed. */
  public synchronized int update(String table, Map<String, ?> where, Map<String, ?> values) {
    List<Map<String, Object>> found = find(table, where);
    for (Map<String, Object> row : found) {
      row.putAll(values);
    }
    return found.size();
  }

  public synchronized int delete(String table, Map<String, ?> where) {
    List<Map<String, Object>> found = find(table, where);
    rows(table).removeAll(found);
    return found.size();
  }

  public static boolean matches(Map<String, Object> row, Map<String, ?> where) {
    for (Map.Entry<String, ?> condition : where.entrySet()) {
      if (!Objects.equals(text(row.get(condition.getKey())), text(condition.getValue()))) {
        return false;
      }
    }
    return true;
  }

  /** A value as text: JSON numbers read back as doubles, so 3.0 is "3". */
  public static String text(Object value) {
    if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
      return String.valueOf(((Double) value).longValue());
    }
    return value == null ? null : String.valueOf(value);
  }

  /** Rows {@code (page - 1) * size} to {@code page * size} of a list; pages count from 1. */
  public static <T> List<T> page(List<T> rows, int page, int size) {
    int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
    return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
  }
}
