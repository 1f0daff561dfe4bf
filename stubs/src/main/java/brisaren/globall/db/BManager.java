/*
 * Stand-in for the host framework's manager (not the real framework): a query over one table
 * whose rows become entities through _newEntity and _readProperties.
 */
package brisaren.globall.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BManager extends BPersistentObject {

    private final List<BEntity> entities = new ArrayList<BEntity>();

    protected abstract String _getFrom(BStatement statement);

    protected abstract String _getWhere(BStatement statement);

    protected abstract String _getOrder(BStatement statement);

    protected abstract BEntity _newEntity() throws Exception;

    protected void _beforeFind(BTransaction transaction) throws Exception {
    }

    public void find() throws Exception {
        find(null, 0);
    }

    public void find(BTransaction transaction) throws Exception {
        find(transaction, 0);
    }

    /** Reads at most size rows; 0 reads them all. */
    public void find(Integer size) throws Exception {
        find(null, size.intValue());
    }

    private void find(BTransaction given, int size) throws Exception {
        BTransaction transaction = transactionFor(given);
        _beforeFind(transaction);
        entities.clear();
        BStatement statement = new BStatement(transaction);
        List<Map<String, Object>> rows;
        try {
            String sql = "SELECT * FROM " + _getFrom(statement) + where(statement);
            String order = _getOrder(statement);
            if (order != null && order.length() > 0) {
                sql += " ORDER BY " + order;
            }
            rows = statement.executeQuery(sql, size);
        } finally {
            statement.close();
        }
        for (Map<String, Object> row : rows) {
            BEntity entity = _newEntity();
            entity.setSession(getSession());
            statement.setRow(row);
            entity._readProperties(statement);
            entity.setNew(false);
            entities.add(entity);
        }
        for (BEntity entity : entities) {
            entity._afterRetrieve(transaction);
        }
    }

    private String where(BStatement statement) {
        String where = _getWhere(statement);
        return where == null || where.length() == 0 ? "" : " WHERE " + where;
    }

    public int size() {
        return entities.size();
    }

    public BEntity getEntity(int index) {
        return entities.get(index);
    }

    /** Number of rows the query selects. */
    public int getCount() throws Exception {
        BTransaction transaction = transactionFor(null);
        _beforeFind(transaction);
        BStatement statement = new BStatement(transaction);
        try {
            List<Map<String, Object>> rows = statement.executeQuery("SELECT COUNT(*) AS N FROM " + _getFrom(statement)
                    + where(statement), 0);
            return ((Number) rows.get(0).get("N")).intValue();
        } finally {
            statement.close();
        }
    }
}
