/*
 * Stand-in for the host framework's Jade persistence (not the real framework): simple models are
 * rows of one table, complex models rows of joined parts, both mapped by a `<Model>.jade` resource
 * beside the model class; searches apply the criteria mapped in the search model's resource. JDBC
 * on the connection of the session bound to the thread, every value a parameter.
 */
package brisaren.jade.persistence;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BSessionUtil;
import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.model.JadeAbstractModel;
import brisaren.jade.persistence.model.JadeAbstractSearchModel;
import brisaren.jade.persistence.model.JadeComplexModel;
import brisaren.jade.persistence.model.JadeSimpleModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JadePersistenceManager {

    private static final Pattern TOKEN = Pattern.compile("\\{([A-Za-z0-9_.]+)\\}");
    private static final Map<Class<?>, LinkedHashMap<String, String>> MAPPINGS = new HashMap<Class<?>, LinkedHashMap<String, String>>();
    private static final Map<String, Map<String, Boolean>> NUMERIC_COLUMNS = new HashMap<String, Map<String, Boolean>>();

    /** One part of a model: a simple model on its table alias, or a complex model and its parts. */
    private static class Node {
        String name;
        Class<?> modelClass;
        String alias;
        String table;
        LinkedHashMap<String, String> columns;
        String join;
        String joinCondition;
        List<Node> children = new ArrayList<Node>();
        Map<String, Node> byPath = new HashMap<String, Node>();
        List<Node> leaves = new ArrayList<Node>();

        Node root() {
            return children.isEmpty() ? this : children.get(0).root();
        }
    }

    public static JadeAbstractModel add(JadeSimpleModel model) throws JadePersistenceException {
        try {
            LinkedHashMap<String, String> mapping = mapping(model.getClass());
            String table = mapping.get("table");
            model.setId(session().incCounter(table, "0"));
            List<String> columns = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            List<String> marks = new ArrayList<String>();
            for (Map.Entry<String, String> entry : properties(mapping).entrySet()) {
                columns.add(entry.getValue());
                values.add(toDb(table, entry.getValue(), get(model, entry.getKey())));
                marks.add("?");
            }
            execute("INSERT INTO " + collection() + table + " (" + String.join(",", columns) + ") VALUES ("
                    + String.join(",", marks) + ")", values);
            return model;
        } catch (Exception e) {
            throw new JadePersistenceException("Unable to add " + model.getClass().getSimpleName(), e);
        }
    }

    /** Reads the row of the model's id into it; the model stays as given when there is none. */
    public static JadeAbstractModel read(JadeSimpleModel model) throws JadePersistenceException {
        try {
            LinkedHashMap<String, String> mapping = mapping(model.getClass());
            String table = mapping.get("table");
            Map<String, String> properties = properties(mapping);
            List<Object> key = new ArrayList<Object>();
            key.add(toDb(table, mapping.get("id"), model.getId()));
            try (PreparedStatement ps = prepare("SELECT " + String.join(",", properties.values()) + " FROM "
                    + collection() + table + " WHERE " + mapping.get("id") + "=?", key);
                    ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    int index = 1;
                    for (String property : properties.keySet()) {
                        set(model, property, fromDb(rs.getObject(index++)));
                    }
                }
            }
            return model;
        } catch (Exception e) {
            throw new JadePersistenceException("Unable to read " + model.getClass().getSimpleName(), e);
        }
    }

    public static JadeAbstractModel update(JadeSimpleModel model) throws JadePersistenceException {
        try {
            LinkedHashMap<String, String> mapping = mapping(model.getClass());
            String table = mapping.get("table");
            List<String> sets = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            for (Map.Entry<String, String> entry : properties(mapping).entrySet()) {
                if (!"id".equals(entry.getKey())) {
                    sets.add(entry.getValue() + "=?");
                    values.add(toDb(table, entry.getValue(), get(model, entry.getKey())));
                }
            }
            values.add(toDb(table, mapping.get("id"), model.getId()));
            execute("UPDATE " + collection() + table + " SET " + String.join(",", sets) + " WHERE " + mapping.get("id")
                    + "=?", values);
            return model;
        } catch (Exception e) {
            throw new JadePersistenceException("Unable to update " + model.getClass().getSimpleName(), e);
        }
    }

    public static JadeAbstractModel delete(JadeSimpleModel model) throws JadePersistenceException {
        try {
            LinkedHashMap<String, String> mapping = mapping(model.getClass());
            String table = mapping.get("table");
            List<Object> key = new ArrayList<Object>();
            key.add(toDb(table, mapping.get("id"), model.getId()));
            execute("DELETE FROM " + collection() + table + " WHERE " + mapping.get("id") + "=?", key);
            return model;
        } catch (Exception e) {
            throw new JadePersistenceException("Unable to delete " + model.getClass().getSimpleName(), e);
        }
    }

    /** Fills the search model with the rows of its model class that match its criteria. */
    public static JadeAbstractSearchModel search(JadeAbstractSearchModel search) throws JadePersistenceException {
        try {
            Node root = node(search.whichModelClass(), "", "", null, false);
            StringBuilder select = new StringBuilder();
            StringBuilder from = new StringBuilder();
            for (Node leaf : root.leaves) {
                for (String column : leaf.columns.values()) {
                    select.append(select.length() == 0 ? "" : ",").append(leaf.alias).append(".").append(column);
                }
                from.append(leaf.join == null ? "" : " " + leaf.join + " JOIN ").append(collection()).append(leaf.table)
                        .append(" ").append(leaf.alias);
                if (leaf.join != null) {
                    from.append(" ON ").append(resolve(root, leaf.joinCondition, new String[1]));
                }
            }

            LinkedHashMap<String, String> criteria = mappingOrEmpty(search.getClass());
            String prefix = search.getWhereKey() == null ? "" : search.getWhereKey() + ".";
            StringBuilder where = new StringBuilder();
            List<Object> values = new ArrayList<Object>();
            for (Map.Entry<String, String> criterion : criteria.entrySet()) {
                String key = criterion.getKey();
                if (key.startsWith("order") || !key.startsWith(prefix) || key.substring(prefix.length()).contains(".")) {
                    continue;
                }
                Object read = get(search, key.substring(prefix.length()));
                String value = read == null ? null : read.toString();
                if (value == null || value.length() == 0) {
                    continue;
                }
                String[] firstColumn = new String[1];
                String fragment = resolve(root, criterion.getValue(), firstColumn);
                for (int i = 0; i < fragment.length(); i++) {
                    if (fragment.charAt(i) == '?') {
                        values.add(firstColumn[0] != null && isNumeric(firstColumn[0]) ? toDb(true, value) : value);
                    }
                }
                where.append(where.length() == 0 ? " WHERE " : " AND ").append("(").append(fragment).append(")");
            }
            String order = criteria.get(search.getOrderKey() == null ? "order" : "order." + search.getOrderKey());

            String sql = "SELECT " + select + " FROM " + from + where
                    + (order == null ? "" : " ORDER BY " + resolve(root, order, new String[1]));
            List<JadeAbstractModel> results = new ArrayList<JadeAbstractModel>();
            try (PreparedStatement ps = prepare(sql, values)) {
                ps.setMaxRows(search.getDefinedSearchSize());
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        int[] index = { 1 };
                        results.add((JadeAbstractModel) build(root, rs, index));
                    }
                }
            }
            search.setSearchResults(results.toArray(new JadeAbstractModel[0]));
            return search;
        } catch (Exception e) {
            throw new JadePersistenceException("Unable to search " + search.getClass().getSimpleName(), e);
        }
    }

    /** The tree of parts of a model class; the top node knows every node by path and its leaves in order. */
    private static Node node(Class<?> modelClass, String name, String path, Node top, boolean left) throws Exception {
        Node node = new Node();
        node.name = name;
        node.modelClass = modelClass;
        top = top == null ? node : top;
        top.byPath.put(path, node);
        LinkedHashMap<String, String> mapping = mapping(modelClass);
        if (!JadeComplexModel.class.isAssignableFrom(modelClass)) {
            top.leaves.add(node);
            node.alias = "T" + top.leaves.size();
            node.table = mapping.get("table");
            node.columns = properties(mapping);
            return node;
        }
        String prefix = path.isEmpty() ? "" : path + ".";
        for (Map.Entry<String, String> part : mapping.entrySet()) {
            String[] spec = part.getValue().trim().split("\\s+", 3);
            String className = spec[0].contains(".") ? spec[0] : modelClass.getPackage().getName() + "." + spec[0];
            boolean leftPart = left || (spec.length == 3 && "LEFT".equalsIgnoreCase(spec[1]));
            Node child = node(Class.forName(className), part.getKey(), prefix + part.getKey(), top, leftPart);
            if (spec.length == 3) {
                // the join of a complex part is made on its root part
                String[] sides = spec[2].split("=");
                child.root().join = leftPart ? "LEFT" : "INNER";
                child.root().joinCondition = "{" + prefix + sides[0].trim() + "}={" + prefix + sides[1].trim() + "}";
            }
            node.children.add(child);
        }
        return node;
    }

    private static Object build(Node node, ResultSet rs, int[] index) throws Exception {
        Object model = node.modelClass.getDeclaredConstructor().newInstance();
        if (node.children.isEmpty()) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            boolean found = false;
            for (String property : node.columns.keySet()) {
                Object value = rs.getObject(index[0]++);
                found |= value != null;
                values.put(property, fromDb(value));
            }
            // a left-joined part with no row stays as new
            for (Map.Entry<String, String> value : found ? values.entrySet() : new HashMap<String, String>().entrySet()) {
                set(model, value.getKey(), value.getValue());
            }
            return model;
        }
        for (Node child : node.children) {
            Object part = build(child, rs, index);
            for (Method method : node.modelClass.getMethods()) {
                if (method.getName().equals(setter(child.name)) && method.getParameterCount() == 1) {
                    method.invoke(model, part);
                }
            }
        }
        return model;
    }

    /** Replaces each {part.property} by its alias.COLUMN and {schema} by the collection. */
    private static String resolve(Node top, String fragment, String[] firstColumn) throws Exception {
        Matcher matcher = TOKEN.matcher(fragment);
        StringBuffer sql = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group(1);
            String replacement;
            if ("schema".equals(token)) {
                replacement = collection();
            } else {
                int dot = token.lastIndexOf('.');
                Node node = top.byPath.get(dot < 0 ? "" : token.substring(0, dot)).root();
                String column = node.columns.get(token.substring(dot + 1));
                replacement = node.alias + "." + column;
                if (firstColumn[0] == null) {
                    firstColumn[0] = node.table + "." + column;
                }
            }
            matcher.appendReplacement(sql, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sql);
        return sql.toString();
    }

    /** The lines of the model class's `<Model>.jade` resource, in order. */
    private static synchronized LinkedHashMap<String, String> mapping(Class<?> modelClass) throws Exception {
        LinkedHashMap<String, String> mapping = mappingOrEmpty(modelClass);
        if (mapping.isEmpty()) {
            throw new IllegalStateException("No mapping " + modelClass.getSimpleName() + ".jade");
        }
        return mapping;
    }

    private static synchronized LinkedHashMap<String, String> mappingOrEmpty(Class<?> modelClass) throws Exception {
        LinkedHashMap<String, String> mapping = MAPPINGS.get(modelClass);
        if (mapping == null) {
            mapping = new LinkedHashMap<String, String>();
            InputStream in = modelClass.getResourceAsStream(modelClass.getSimpleName() + ".jade");
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int equals = line.indexOf('=');
                        if (!line.trim().startsWith("#") && equals > 0) {
                            mapping.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                        }
                    }
                }
            }
            MAPPINGS.put(modelClass, mapping);
        }
        return mapping;
    }

    /** The property-to-column lines of a simple model's mapping. */
    private static LinkedHashMap<String, String> properties(LinkedHashMap<String, String> mapping) {
        LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>(mapping);
        properties.remove("table");
        return properties;
    }

    private static String setter(String property) {
        return "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }

    private static Object get(Object bean, String property) throws Exception {
        return bean.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1))
                .invoke(bean);
    }

    private static void set(Object bean, String property, String value) throws Exception {
        bean.getClass().getMethod(setter(property), String.class).invoke(bean, value);
    }

    private static String fromDb(Object value) {
        if (value == null) {
            return "";
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value.toString();
    }

    private static Object toDb(String table, String column, Object value) throws Exception {
        return toDb(isNumeric(table + "." + column), value == null ? null : value.toString());
    }

    /** A numeric column takes empty as 0 and ignores thousands quotes. */
    private static Object toDb(boolean numeric, String value) {
        if (!numeric) {
            return value == null ? "" : value;
        }
        return value == null || value.trim().length() == 0 ? BigDecimal.ZERO
                : new BigDecimal(value.trim().replace("'", ""));
    }

    /** Whether TABLE.COLUMN is numeric, from the database's description of the table. */
    private static synchronized boolean isNumeric(String tableColumn) throws Exception {
        int dot = tableColumn.indexOf('.');
        String table = tableColumn.substring(0, dot);
        Map<String, Boolean> columns = NUMERIC_COLUMNS.get(table);
        if (columns == null) {
            columns = new HashMap<String, Boolean>();
            try (PreparedStatement ps = prepare("SELECT * FROM " + collection() + table + " WHERE 1=0",
                    new ArrayList<Object>()); ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    int type = meta.getColumnType(i);
                    columns.put(meta.getColumnName(i).toUpperCase(), type == Types.DECIMAL || type == Types.NUMERIC
                            || type == Types.INTEGER || type == Types.BIGINT || type == Types.SMALLINT);
                }
            }
            NUMERIC_COLUMNS.put(table, columns);
        }
        return Boolean.TRUE.equals(columns.get(tableColumn.substring(dot + 1).toUpperCase()));
    }

    private static BSession session() {
        return BSessionUtil.getSessionFromThreadContext();
    }

    private static String collection() {
        return session().getCollection();
    }

    private static PreparedStatement prepare(String sql, List<Object> values) throws Exception {
        PreparedStatement ps = session().getConnection().prepareStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            ps.setObject(i + 1, values.get(i));
        }
        return ps;
    }

    private static void execute(String sql, List<Object> values) throws Exception {
        try (PreparedStatement ps = prepare(sql, values)) {
            ps.executeUpdate();
        }
    }
}
