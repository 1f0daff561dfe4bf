/*
 * Stand-in for the host framework (not the real framework): what entities and managers share,
 * their session and the writing of values. Each _dbWrite... binds its value as a parameter of the
 * statement being built on that transaction and returns the placeholder.
 */
package brisaren.globall.db;

import java.math.BigDecimal;

public abstract class BPersistentObject {

    private BSession session = null;

    /** The session set on this object, else the one the host bound to the thread. */
    public BSession getSession() {
        return session != null ? session : BSessionUtil.getSessionFromThreadContext();
    }

    public void setSession(BSession newSession) {
        session = newSession;
    }

    protected String _getCollection() {
        return getSession().getCollection();
    }

    BTransaction transactionFor(BTransaction given) {
        if (given != null) {
            return given;
        }
        BTransaction open = getSession().getOpenTransaction();
        return open != null ? open : new BTransaction(getSession());
    }

    protected String _dbWriteNumeric(BTransaction transaction, String value) {
        return _dbWriteNumeric(transaction, value, value);
    }

    /** Empty is written 0; a value that is not a number is recorded as an error and written 0. */
    protected String _dbWriteNumeric(BTransaction transaction, String value, String description) {
        BigDecimal number = BigDecimal.ZERO;
        if (value != null && value.trim().length() > 0) {
            try {
                number = new BigDecimal(value.trim().replace("'", ""));
            } catch (NumberFormatException e) {
                transaction.addErrors(description + " : " + value);
            }
        }
        return transaction.currentStatement.bind(number);
    }

    protected String _dbWriteString(BTransaction transaction, String value) {
        return _dbWriteString(transaction, value, value);
    }

    protected String _dbWriteString(BTransaction transaction, String value, String description) {
        return transaction.currentStatement.bind(value == null ? "" : value);
    }

    /** dd.MM.yyyy is stored as the number yyyymmdd, empty as 0. */
    protected String _dbWriteDateAMJ(BTransaction transaction, String value, String description) {
        String amj = "0";
        if (value != null && value.trim().length() > 0) {
            String[] parts = value.trim().split("\\.");
            if (parts.length == 3) {
                amj = parts[2] + (parts[1].length() == 1 ? "0" : "") + parts[1] + (parts[0].length() == 1 ? "0" : "")
                        + parts[0];
            } else {
                amj = "invalid";
            }
        }
        return _dbWriteNumeric(transaction, amj, description);
    }

    /** HH:mm[:ss] is stored as the number hhmmss, empty as 0. */
    protected String _dbWriteTime(BTransaction transaction, String value, String description) {
        String time = value == null ? "" : value.trim().replace(":", "");
        if (time.length() == 4) {
            time = time + "00";
        }
        return _dbWriteNumeric(transaction, time, description);
    }
}
