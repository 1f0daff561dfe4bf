/*
 * Stand-in for the host framework's entity (not the real framework): one row of a table, written
 * and read through the hooks its subclasses implement, with JDBC on the session's connection.
 */
package brisaren.globall.db;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class BEntity extends BPersistentObject {

    /** Actions seen by _getAction(); no action of this framework is numbered 4. */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_RETRIEVE = 5;

    private int action = 0;
    private int alternateKey = 0;
    private boolean isNew = true;
    private String spy = null;

    protected abstract String _getTableName();

    protected abstract void _readProperties(BStatement statement) throws Exception;

    protected abstract void _writeProperties(BStatement statement) throws Exception;

    protected abstract void _writePrimaryKey(BStatement statement) throws Exception;

    protected void _writeAlternateKey(BStatement statement, int alternateKey) throws Exception {
    }

    protected void _validate(BStatement statement) throws Exception {
    }

    protected void _beforeAdd(BTransaction transaction) throws Exception {
    }

    protected void _afterAdd(BTransaction transaction) throws Exception {
    }

    protected void _beforeUpdate(BTransaction transaction) throws Exception {
    }

    protected void _afterUpdate(BTransaction transaction) throws Exception {
    }

    protected void _beforeDelete(BTransaction transaction) throws Exception {
    }

    protected void _afterDelete(BTransaction transaction) throws Exception {
    }

    protected void _afterRetrieve(BTransaction transaction) throws Exception {
    }

    protected String _getFrom(BStatement statement) {
        return _getCollection() + _getTableName();
    }

    protected int _getAction() {
        return action;
    }

    /** Records an error: the write is not made and the outermost call throws it. */
    protected void _addError(BTransaction transaction, String message) {
        transaction.addErrors(message);
    }

    /** Next id of this entity's table, from the counter shared with the Jade persistence. */
    protected String _incCounter(BTransaction transaction, String start) throws Exception {
        return transaction.getSession().incCounter(_getTableName(), start);
    }

    /** Selects the alternate key that retrieve() reads by; 0 is the primary key. */
    public void setAlternateKey(int alternateKey) {
        this.alternateKey = alternateKey;
    }

    public boolean isNew() {
        return isNew;
    }

    void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void populateSpy(String spy) {
        this.spy = spy;
    }

    public String getSpy() {
        return spy;
    }

    /** The value this entity writes as its primary key. */
    public String getId() {
        BStatement statement = new BStatement(new BTransaction(getSession()));
        try {
            _writePrimaryKey(statement);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
        Object value = statement.firstKeyValue;
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        return value == null ? "" : value.toString();
    }

    public void add() throws Exception {
        add(null);
    }

    public void add(BTransaction transaction) throws Exception {
        BTransaction.run(getSession(), transaction, tx -> {
            action = ACTION_ADD;
            _beforeAdd(tx);
            if (tx.hasErrors() || !validate(tx)) {
                return;
            }
            BStatement statement = new BStatement(tx);
            try {
                _writeProperties(statement);
                if (tx.hasErrors()) {
                    return;
                }
                statement.executeUpdate("INSERT INTO " + _getCollection() + _getTableName() + " ("
                        + String.join(",", statement.fields.keySet()) + ") VALUES ("
                        + String.join(",", statement.fields.values()) + ")");
            } finally {
                statement.close();
            }
            isNew = false;
            _afterAdd(tx);
        });
    }

    public void update() throws Exception {
        update(null);
    }

    public void update(BTransaction transaction) throws Exception {
        BTransaction.run(getSession(), transaction, tx -> {
            action = ACTION_UPDATE;
            _beforeUpdate(tx);
            if (tx.hasErrors() || !validate(tx)) {
                return;
            }
            BStatement statement = new BStatement(tx);
            try {
                _writeProperties(statement);
                _writePrimaryKey(statement);
                if (tx.hasErrors()) {
                    return;
                }
                StringBuilder set = new StringBuilder();
                for (Map.Entry<String, String> field : statement.fields.entrySet()) {
                    set.append(set.length() == 0 ? "" : ",").append(field.getKey()).append("=").append(field.getValue());
                }
                statement.executeUpdate("UPDATE " + _getCollection() + _getTableName() + " SET " + set + " WHERE "
                        + BStatement.where(statement.keys, true));
            } finally {
                statement.close();
            }
            _afterUpdate(tx);
        });
    }

    public void delete() throws Exception {
        delete(null);
    }

    public void delete(BTransaction transaction) throws Exception {
        BTransaction.run(getSession(), transaction, tx -> {
            action = ACTION_DELETE;
            _beforeDelete(tx);
            if (tx.hasErrors()) {
                return;
            }
            BStatement statement = new BStatement(tx);
            try {
                _writePrimaryKey(statement);
                statement.executeUpdate("DELETE FROM " + _getCollection() + _getTableName() + " WHERE "
                        + BStatement.where(statement.keys, true));
            } finally {
                statement.close();
            }
            _afterDelete(tx);
        });
    }

    public void retrieve() throws Exception {
        retrieve(null);
    }

    /** Reads the row of the primary key, or of the chosen alternate key; isNew() stays true when none. */
    public void retrieve(BTransaction transaction) throws Exception {
        BTransaction.run(getSession(), transaction, tx -> {
            action = ACTION_RETRIEVE;
            BStatement statement = new BStatement(tx);
            List<Map<String, Object>> rows;
            try {
                String from = _getFrom(statement);
                if (alternateKey > 0) {
                    _writeAlternateKey(statement, alternateKey);
                } else {
                    _writePrimaryKey(statement);
                }
                rows = statement.executeQuery("SELECT * FROM " + from + " WHERE " + BStatement.where(statement.keys, false), 1);
            } finally {
                statement.close();
            }
            if (!rows.isEmpty()) {
                statement.setRow(rows.get(0));
                _readProperties(statement);
                isNew = false;
                _afterRetrieve(tx);
            }
        });
    }

    private boolean validate(BTransaction tx) throws Exception {
        BStatement statement = new BStatement(tx);
        try {
            _validate(statement);
        } finally {
            statement.close();
        }
        return !tx.hasErrors();
    }
}
