/*
 * Stand-in for the host framework's statement (not the real framework): the keys and fields an
 * entity writes, the values bound as parameters while the SQL is built, and the row being read.
 */
package brisaren.globall.db;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BStatement {

    private final BTransaction transaction;
    private final BStatement previous;
    final List<Object> parameters = new ArrayList<Object>();
    final LinkedHashMap<String, String> keys = new LinkedHashMap<String, String>();
    final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();
    Object firstKeyValue = null;
    private Map<String, Object> row = new HashMap<String, Object>();

    BStatement(BTransaction transaction) {
        this.transaction = transaction;
        previous = transaction.currentStatement;
        transaction.currentStatement = this;
    }

    public BTransaction getTransaction() {
        return transaction;
    }

    public void writeKey(String column, String placeholder) {
        if (keys.isEmpty() && !parameters.isEmpty()) {
            firstKeyValue = parameters.get(parameters.size() - 1);
        }
        keys.put(column, placeholder);
    }

    public void writeField(String column, String placeholder) {
        fields.put(column, placeholder);
    }

    public String dbReadNumeric(String column) {
        Object value = row.get(column.toUpperCase());
        if (value == null) {
            return "";
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString()
                : value.toString();
    }

    public String dbReadString(String column) {
        Object value = row.get(column.toUpperCase());
        return value == null ? "" : value.toString();
    }

    /** yyyymmdd as stored, read back as dd.MM.yyyy; "" for 0. */
    public String dbReadDateAMJ(String column) {
        String amj = dbReadNumeric(column);
        if (amj.length() != 8) {
            return "";
        }
        return amj.substring(6, 8) + "." + amj.substring(4, 6) + "." + amj.substring(0, 4);
    }

    /** hhmmss as stored, read back as HH:mm:ss; "" for 0. */
    public String dbReadTime(String column) {
        String time = dbReadNumeric(column);
        if (time.isEmpty() || "0".equals(time)) {
            return "";
        }
        time = "000000".substring(time.length()) + time;
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    String bind(Object value) {
        parameters.add(value);
        return "?";
    }

    void close() {
        transaction.currentStatement = previous;
    }

    void setRow(Map<String, Object> row) {
        this.row = row;
    }

    private PreparedStatement prepare(String sql) throws Exception {
        PreparedStatement ps = transaction.getSession().getConnection().prepareStatement(sql);
        for (int i = 0; i < parameters.size(); i++) {
            ps.setObject(i + 1, parameters.get(i));
        }
        return ps;
    }

    int executeUpdate(String sql) throws Exception {
        try (PreparedStatement ps = prepare(sql)) {
            return ps.executeUpdate();
        }
    }

    /** Each row as a map of upper-case column label to value; the first of two equal labels wins. */
    List<Map<String, Object>> executeQuery(String sql, int maxRows) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        try (PreparedStatement ps = prepare(sql)) {
            ps.setMaxRows(maxRows);
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> current = new HashMap<String, Object>();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        Object value = rs.getObject(i);
                        if (value instanceof java.sql.Clob) {
                            value = rs.getString(i);
                        }
                        current.putIfAbsent(meta.getColumnLabel(i).toUpperCase(), value);
                    }
                    rows.add(current);
                }
            }
        }
        return rows;
    }

    static String where(Map<String, String> conditions, boolean unqualified) {
        StringBuilder sql = new StringBuilder();
        for (Map.Entry<String, String> entry : conditions.entrySet()) {
            String column = entry.getKey();
            if (unqualified) {
                column = column.substring(column.lastIndexOf('.') + 1);
            }
            sql.append(sql.length() == 0 ? "" : " AND ").append(column).append("=").append(entry.getValue());
        }
        return sql.toString();
    }
}
