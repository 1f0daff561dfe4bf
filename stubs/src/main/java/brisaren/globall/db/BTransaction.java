/*
 * Stand-in for the host framework's transaction (not the real framework): the errors recorded by
 * the entities, the statement whose values are being bound, and the commit or rollback of the
 * session's connection.
 */
package brisaren.globall.db;

import java.util.ArrayList;
import java.util.List;

public class BTransaction {

    private final BSession session;
    private final List<String> errors = new ArrayList<String>();
    BStatement currentStatement = null;

    public BTransaction(BSession session) {
        this.session = session;
    }

    public BSession getSession() {
        return session;
    }

    public void addErrors(String message) {
        errors.add(message);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /** The recorded messages, one per line. */
    public String getErrors() {
        return String.join("\n", errors);
    }

    void open() throws Exception {
        session.getConnection().setAutoCommit(false);
        session.setOpenTransaction(this);
    }

    void close(boolean commit) throws Exception {
        session.setOpenTransaction(null);
        try {
            if (commit) {
                session.getConnection().commit();
            } else {
                session.getConnection().rollback();
            }
        } finally {
            session.getConnection().setAutoCommit(true);
        }
    }

    /**
     * Runs work on the given transaction, else on the one open on the session (joined: neither
     * committed nor rolled back here), else on a new one that is committed, or rolled back and
     * reported as an exception carrying the recorded messages.
     */
    static void run(BSession session, BTransaction given, Work work) throws Exception {
        BTransaction transaction = given != null ? given : session.getOpenTransaction();
        if (transaction != null) {
            work.run(transaction);
            return;
        }
        transaction = new BTransaction(session);
        transaction.open();
        try {
            work.run(transaction);
        } catch (Exception e) {
            transaction.close(false);
            throw e;
        }
        if (transaction.hasErrors()) {
            transaction.close(false);
            throw new Exception(transaction.getErrors());
        }
        transaction.close(true);
    }

    interface Work {
        void run(BTransaction transaction) throws Exception;
    }
}
