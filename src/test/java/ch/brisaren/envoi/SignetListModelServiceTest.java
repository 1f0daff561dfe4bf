/*
 * Manages signets through SignetListModelService and SimpleSignetService, on two formulas created
 * before each test. A signet is an ENPPSIN row, and each link between a signet and a formula is an
 * ENPPSIJ jointure row. create() makes a signet together with its first link, rows() reads the raw
 * tables as "/"-joined strings, and search() lists the signets linked to one formula. The tests
 * compare the service's view with the table contents after each create, link, update and delete.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetListModelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetAdd;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetAddSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModelSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetSearch;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SignetListModelService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Signets through SignetListModelService and SimpleSignetService, as the host calls them. */
class SignetListModelServiceTest extends EnvoiTestSupport {

    private FormuleList f1;
    private FormuleList f2;

    @BeforeEach
    void twoFormulas() throws Exception {
        // The two formulas have different document codes, so they do not share a definition as two
        // languages of one document would.
        f1 = ENServiceLocator.getFormuleListService().create(FormuleListServiceTest.formule("Un", "500001", "6100001", "42001100"));
        f2 = ENServiceLocator.getFormuleListService().create(FormuleListServiceTest.formule("Deux", "500001", "6100002", "42001100"));
    }

    private static SignetListModelService service() throws Exception {
        return ENServiceLocator.getSignetListModelService();
    }

    /**
     * Model, method and code are fixed, so only the name and the linked formula differ between the
     * signets the tests create.
     */
    private SignetListModel create(String name, FormuleList formule) throws Exception {
        SignetListModel model = new SignetListModel();
        model.getSimpleSignetModel().setSignet(name);
        model.getSimpleSignetModel().setModel("ch.x.Data");
        model.getSimpleSignetModel().setMethode("getNom");
        model.getSimpleSignetModel().setCode("1");
        model.setFormuleList(formule);
        return service().create(model);
    }

    private List<String> rows(String sql, Object... values) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (var ps = session.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    String row = "";
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        Object value = rs.getObject(i);
                        // Joins the columns with "/" and strips numeric values, so signet id 3
                        // named NOM gives "3/NOM".
                        row += (i > 1 ? "/" : "") + (value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value);
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private SignetListModel[] search(FormuleList formule) throws Exception {
        SignetListModelSearch search = new SignetListModelSearch();
        search.setForIdFormule(formule.getId());
        search = service().search(search);
        SignetListModel[] rows = new SignetListModel[search.getSize()];
        for (int i = 0; i < rows.length; i++) {
            // Each search result is cast one by one, because the result array is not typed as
            // SignetListModel.
            rows[i] = (SignetListModel) search.getSearchResults()[i];
        }
        return rows;
    }

    @Test
    void createSearchUpdateDelete() throws Exception {
        SignetListModel created = create("NOM", f1);
        String idSignet = created.getSimpleSignetModel().getId();
        // Creating a signet writes both its ENPPSIN row and one ENPPSIJ row linking it to f1.
        assertEquals(List.of(idSignet + "/NOM"), rows("SELECT ESINID, ESINNO FROM ENVOI.ENPPSIN"));
        assertEquals(List.of(idSignet + "/" + f1.getId()), rows("SELECT ESINID, PFO1ID FROM ENVOI.ENPPSIJ WHERE ESIJID = ?",
                created.getSimpleSignetJointure().getId()));

        SignetListModel[] found = search(f1);
        assertEquals(1, found.length);
        SignetListModel row = found[0];
        assertEquals(idSignet, row.getSimpleSignetModel().getId());
        assertEquals("ch.x.Data/getNom/1", row.getSimpleSignetModel().getModel() + "/" + row.getSimpleSignetModel().getMethode()
                + "/" + row.getSimpleSignetModel().getCode());
        assertEquals(created.getSimpleSignetJointure().getId(), row.getSimpleSignetJointure().getId());
        // A search row carries the linked formula's label and document code along with the signet.
        assertEquals("Un", row.getFormuleList().getLibelle());
        assertEquals("6100001", row.getFormuleList().getCsDocument());

        row.getSimpleSignetModel().setMethode("getPrenom");
        // Updating the model rewrites the method of the same ENPPSIN row.
        service().update(row);
        assertEquals(List.of(idSignet + "/getPrenom"), rows("SELECT ESINID, ESINME FROM ENVOI.ENPPSIN"));

        // Deleting the model removes the signet and its jointure together.
        service().delete(row);
        assertEquals(List.of(), rows("SELECT ESINID FROM ENVOI.ENPPSIN"));
        assertEquals(List.of(), rows("SELECT ESIJID FROM ENVOI.ENPPSIJ"));
    }

    @Test
    void createJointureLinksTheSameSignetAndDeleteJointureKeepsIt() throws Exception {
        String idSignet = create("NOM", f1).getSimpleSignetModel().getId();
        SignetListModel link = new SignetListModel();
        link.getSimpleSignetJointure().setIdSignet(idSignet);
        link.getSimpleSignetJointure().setIdFormule(f2.getId());
        // createJointure links the existing signet to f2 without adding an ENPPSIN row, and fills
        // the returned model with the signet's name.
        link = service().createJointure(link);
        assertEquals("NOM", link.getSimpleSignetModel().getSignet());
        assertEquals(List.of(idSignet + "/NOM"), rows("SELECT ESINID, ESINNO FROM ENVOI.ENPPSIN"));
        assertEquals(List.of(idSignet + "/" + f1.getId(), idSignet + "/" + f2.getId()),
                rows("SELECT ESINID, PFO1ID FROM ENVOI.ENPPSIJ ORDER BY PFO1ID"));

        SignetListModel row = search(f2)[0];
        assertEquals("NOM", row.getSimpleSignetModel().getSignet());
        assertEquals("Deux", row.getFormuleList().getLibelle());

        // deleteJointure removes only the link to f2; the signet and its link to f1 remain.
        service().deleteJointure(row);
        assertEquals(0, search(f2).length);
        assertEquals(1, search(f1).length);
        assertEquals(List.of(idSignet + "/NOM"), rows("SELECT ESINID, ESINNO FROM ENVOI.ENPPSIN"));
    }

    @Test
    void findersFilterByNamePrefixAndOrderByName() throws Exception {
        create("NOMB", f1);
        create("NOMA", f1);
        create("AUTRE", f1);
        create("NOMC", f2);

        SignetListModelSearch find = new SignetListModelSearch();
        find.setForIdFormule(f1.getId());
        // The lowercase "nom" still finds NOMA and NOMB, so the prefix match ignores case. AUTRE
        // and f2's NOMC are left out, and NOMA comes first even though NOMB was created earlier.
        find.setForSignetName("nom");
        find = service().findSignet(find);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < find.getSize(); i++) {
            names.add(((SignetListModel) find.getSearchResults()[i]).getSimpleSignetModel().getSignet());
        }
        assertEquals(List.of("NOMA", "NOMB"), names);

        SignetAddSearch add = new SignetAddSearch();
        add.setForIdFormule(f1.getId());
        add.setForSignetName("nom");
        // Finds the signets matching the name that are not linked to f1, here only NOMC. Without a
        // formula filter, all three NOM signets qualify.
        add = service().findAddSignet(add);
        assertEquals(1, add.getSize());
        assertEquals("NOMC", ((SignetAdd) add.getSearchResults()[0]).getSimpleSignetModel().getSignet());
        add = new SignetAddSearch();
        add.setForSignetName("nom");
        assertEquals(3, service().findAddSignet(add).getSize());

        SimpleSignetSearch simple = new SimpleSignetSearch();
        simple.setForSignetName("NOM");
        // searchLibelle matches the three names starting with NOM, while search with NOMA returns
        // one signet.
        assertEquals(3, ENServiceLocator.getSimpleSignetService().searchLibelle(simple).getSize());
        simple = new SimpleSignetSearch();
        simple.setForSignetName("NOMA");
        assertEquals(1, ENServiceLocator.getSimpleSignetService().search(simple).getSize());
    }

    @Test
    void nullSearchIsRefused() throws Exception {
        // A null search object is refused with the service's own exception.
        assertThrows(SignetListModelException.class, () -> service().search(null));
    }
}
