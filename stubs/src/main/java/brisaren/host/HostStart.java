/*
 * Stand-in for the host application (not the real host): opens an H2 session (URL from the system
 * property envoi.db.url, in-memory by default), creates the framework's and the module's tables,
 * binds the session to the thread, creates a formula through ENServiceLocator and prints what the
 * search reads back from the database.
 */
package brisaren.host;

import brisaren.globall.db.BSession;
import brisaren.globall.db.BSessionUtil;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleListSearch;
import ch.brisaren.envoi.business.services.ENServiceLocator;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class HostStart {

    /** Opens the session, creates the tables of both DDL resources and binds the session to the thread. */
    public static BSession open(String url) throws Exception {
        Connection connection = DriverManager.getConnection(url, "sa", "");
        for (String ddl : new String[] { "/framework-schema.sql", "/envoi-schema.sql" }) {
            try (InputStream in = HostStart.class.getResourceAsStream(ddl); Statement st = connection.createStatement()) {
                for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                    if (sql.replaceAll("--.*", "").trim().length() > 0) {
                        st.execute(sql);
                    }
                }
            }
        }
        BSession session = new BSession(connection, "ENVOI.", "F");
        BSessionUtil.initContext(session);
        return session;
    }

    public static void main(String[] args) throws Exception {
        open(System.getProperty("envoi.db.url", "jdbc:h2:mem:envoi"));

        FormuleList formule = new FormuleList();
        formule.getFormule().setLibelleDocument(args.length > 0 ? args[0] : "Lettre de bienvenue");
        formule.getFormule().setCsLangue("500001");
        formule.getDefinitionformule().setCsDocument("6100001");
        formule.getDefinitionformule().setCsManuAuto("42001100");
        formule = ENServiceLocator.getFormuleListService().create(formule);

        FormuleListSearch search = new FormuleListSearch();
        search.setForIdFormule(formule.getId());
        search = ENServiceLocator.getFormuleListService().search(search);
        for (int i = 0; i < search.getSize(); i++) {
            FormuleList read = (FormuleList) search.getSearchResults()[i];
            System.out.println("formule " + read.getId() + " : " + read.getLibelle() + " (langue "
                    + read.getFormule().getCsLangue() + "), definition " + read.getDefinitionformule().getId()
                    + " : document " + read.getCsDocument() + ", manu/auto "
                    + read.getDefinitionformule().getCsManuAuto());
        }
    }
}
