package ch.brisaren.envoi;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BSessionUtil;
import brisaren.host.HostStart;

import java.sql.PreparedStatement;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test on a fresh in-memory H2 database made from the shipped DDL, its session bound to the thread. */
public abstract class EnvoiTestSupport {

    private static final AtomicInteger DATABASES = new AtomicInteger();

    protected BSession session;

    @BeforeEach
    void openSession() throws Exception {
        session = HostStart.open("jdbc:h2:mem:envoitest" + DATABASES.incrementAndGet());
    }

    @AfterEach
    void closeSession() throws Exception {
        BSessionUtil.stopUsingContext();
        session.getConnection().close();
    }

    /** A code of a group, with its label in each language given as pairs ("F", "Lettre", "D", "Brief"). */
    protected void code(String id, String group, String libelleCosp, String... labels) throws Exception {
        sql("INSERT INTO ENVOI.FWCOSP (PCOSID, PCOSGR, PCOSTY, PCOSLI) VALUES (?, ?, ?, ?)", id, group, "0", libelleCosp);
        for (int i = 0; i < labels.length; i += 2) {
            sql("INSERT INTO ENVOI.FWCOUP (PCOUID, PCOSID, PLAIDE, PCOLUT) VALUES (?, ?, ?, ?)", id + i, id, labels[i],
                    labels[i + 1]);
        }
    }

    protected void sql(String sql, Object... values) throws Exception {
        try (PreparedStatement ps = session.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }
}
