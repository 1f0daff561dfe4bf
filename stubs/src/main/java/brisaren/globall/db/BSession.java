/*
 * Stand-in for the host framework's session (not the real framework): one JDBC connection, a
 * language (the FWCOUP PLAIDE code) and a collection (the schema prefix of the tables).
 */
package brisaren.globall.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

public class BSession {

    private static Properties labels = null;

    private final Connection connection;
    private final String collection;
    private String idLangue;
    private BTransaction openTransaction = null;

    /**
     * @param collection schema prefix with its dot, e.g. "ENVOI."
     * @param idLangue language code as stored in FWCOUP.PLAIDE, e.g. "F"
     */
    public BSession(Connection connection, String collection, String idLangue) {
        this.connection = connection;
        this.collection = collection;
        this.idLangue = idLangue;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getCollection() {
        return collection;
    }

    public String getIdLangue() {
        return idLangue;
    }

    public void setIdLangue(String idLangue) {
        this.idLangue = idLangue;
    }

    /** The module's label of that key, from envoi-labels.properties; the key itself when unknown. */
    public String getLabel(String key) {
        synchronized (BSession.class) {
            if (labels == null) {
                labels = new Properties();
                try (InputStream in = BSession.class.getResourceAsStream("/envoi-labels.properties")) {
                    if (in != null) {
                        labels.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return labels.getProperty(key, key);
    }

    /** Label of code cs in the session's language, from FWCOUP; "" when none. */
    public String getCodeLibelle(String cs) {
        try (PreparedStatement ps = connection.prepareStatement("SELECT PCOLUT FROM " + collection
                + "FWCOUP WHERE PCOSID=? AND PLAIDE=?")) {
            ps.setBigDecimal(1, new java.math.BigDecimal(cs.trim()));
            ps.setString(2, idLangue);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : "";
            }
        } catch (NumberFormatException e) {
            return "";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The transaction open on this session, or a new one that is not yet open. */
    public BTransaction getCurrentThreadTransaction() {
        return openTransaction != null ? openTransaction : new BTransaction(this);
    }

    /**
     * Next id of a table (named without collection) from the framework's counters FWINCP, shared by
     * the entities and the Jade persistence so that ids never collide; the first id is start + 1.
     */
    public String incCounter(String table, String start) throws Exception {
        try (PreparedStatement up = connection.prepareStatement("UPDATE " + collection
                + "FWINCP SET PINCVA=PINCVA+1 WHERE PINCTB=?")) {
            up.setString(1, table);
            if (up.executeUpdate() == 0) {
                try (PreparedStatement ins = connection.prepareStatement("INSERT INTO " + collection
                        + "FWINCP (PINCTB, PINCVA) VALUES (?, ?)")) {
                    ins.setString(1, table);
                    ins.setLong(2, Long.parseLong(start) + 1);
                    ins.executeUpdate();
                }
            }
        }
        try (PreparedStatement sel = connection.prepareStatement("SELECT PINCVA FROM " + collection
                + "FWINCP WHERE PINCTB=?")) {
            sel.setString(1, table);
            try (ResultSet rs = sel.executeQuery()) {
                rs.next();
                return String.valueOf(rs.getLong(1));
            }
        }
    }

    BTransaction getOpenTransaction() {
        return openTransaction;
    }

    void setOpenTransaction(BTransaction transaction) {
        openTransaction = transaction;
    }
}
