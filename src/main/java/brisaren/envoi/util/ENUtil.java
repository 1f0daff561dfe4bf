package brisaren.envoi.util;

import brisaren.framework.translation.FWTranslation;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BSession;
import brisaren.globall.parameters.FWParametersSystemCode;
import brisaren.globall.parameters.FWParametersSystemCodeManager;
import brisaren.globall.util.JANumberFormatter;
import brisaren.jade.client.util.JadeStringUtil;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

abstract public class ENUtil {
    /**
     * Méthode qui vérifie si une chaîne de caractères ne dépasse pas une certaine taille
     * 
     * @param checkedString
     * @param length
     * @return true si la chaîne dépasse la longueur spécifiée, false sinon
     */
    public static boolean isLongerThan(String checkedString, int length) {
        // A null string throws NullPointerException here and is reported as not longer.
        try {
            if (checkedString.length() > length) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * Permet de tester si code système existe pour un groupe donné
     * 
     * @param codeType
     *            la famille de code système
     * @param codeId
     *            le code système
     * @return boolean
     * 
     */
    public final static boolean checkSystemCode(BSession session, String codeType, String codeId) {

        boolean belongsTo = false;

        // An empty code or family gives false without loading the list.
        if (!JadeStringUtil.isEmpty(codeId) && !JadeStringUtil.isEmpty(codeType)) {
            try {
                FWParametersSystemCodeManager manager = FWTranslation.getSystemCodeList(codeType, session);

                for (int i = 0; i < manager.size(); i++) {
                    FWParametersSystemCode code = (FWParametersSystemCode) manager.getEntity(i);

                    if (codeId.equals(code.getIdCode())) {
                        belongsTo = true;
                        break;
                    }
                }
            } catch (Exception e) {
                belongsTo = false;
            }
        }
        return belongsTo;
    }

    /**
     * Est-ce que l'entité ayant l'id forIdValue est référencée dans managerClass
     * 
     * @param session
     * @param managerClass
     * @param methodForName
     * @param forIdValue
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    static public boolean isReferencedBy(BSession session, Class managerClass, String methodForName, String forIdValue)
            throws Exception {
        try {
            // managerClass must have a public no-arg constructor and public setSession(BSession),
            // methodForName(String) and getCount() methods. getCount must return an Integer.
            BManager manager = (BManager) managerClass.newInstance();
            managerClass.getMethod("setSession", new Class[] { BSession.class }).invoke(manager, new Object[] { session });

            managerClass.getMethod(methodForName, new Class[] { String.class }).invoke(manager, new Object[] { forIdValue });

            if (((Integer) managerClass.getMethod("getCount", null).invoke(manager, null)).intValue() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (InstantiationException e) {
            // Reflection failures are rethrown as a plain Exception carrying only the message.
            throw new Exception(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new Exception(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new Exception(e.getMessage());
        } catch (NoSuchMethodException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Est-ce qu'une chaine de caractère est numérique
     * 
     * @param numericValue
     *            la chaîne de caractère à tester
     * @param mandatory
     *            s'il est vrai, examine si la chaîne est vide. Si elle l'est, retourne faux. Sinon teste si la chaîne
     *            est numérique
     * @return
     */
    static public boolean isNumeric(String numericValue, boolean mandatory) {
        boolean isNumeric = true;

        // An optional empty value counts as numeric. A mandatory value always goes to the parser,
        // even when empty.
        if (!mandatory) {
            if (!JadeStringUtil.isEmpty(numericValue)) {
                isNumeric = isNumeric(numericValue);
            } // Sinon la chaîne est vide et la variable isNumeric est correcte par defaut
        } else { // Sinon la variable est une donnée obligatoire
            isNumeric = isNumeric(numericValue);
        }

        return isNumeric;
    }

    /**
     * Est-ce qu'une chaine de caractère est numérique
     * 
     * @param numericValue
     *            la chaîne de caractère à tester
     * @return
     */
    static public boolean isNumeric(String numericValue) {
        boolean isNumeric = true;

        try {
            // Only NumberFormatException is caught; any other exception from deQuote or the parser
            // reaches the caller.
            new BigDecimal(JANumberFormatter.deQuote(numericValue));
        } catch (NumberFormatException nfe) {
            isNumeric = false;
        }

        return isNumeric;
    }

    /**
     * Retourne un objet du type manager initialisé avec les méthodes de recherche spécifiées. La session de l'objet est
     * également spécifiée, puis on execute un find
     * 
     * @param session
     * @param managerClass
     * @param methodNames
     * @param values
     * @param noSizeLimit
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    static public Object getInitializedManager(BSession session, Class managerClass, String[] methodNames,
            String[] values, boolean noSizeLimit) throws Exception {
        try {
            Object manager = managerClass.newInstance();
            managerClass.getMethod("setSession", new Class[] { BSession.class }).invoke(manager,
                    new Object[] { session });

            int size = 0;
            // Filters are applied only when both arrays are non-null and non-empty; otherwise find
            // still runs unfiltered.
            if (!((methodNames == null) || (values == null) || !(methodNames.length > 0) || !(values.length > 0))) {
                // Names and values are paired by index up to the shorter array, e.g. three names
                // with two values call only the first two setters.
                if (methodNames.length > values.length) {
                    size = values.length;
                } else {
                    size = methodNames.length;
                }
            }
            // Each filter method must be public and take exactly one String argument.
            for (int i = 0; i < size; i++) {
                managerClass.getMethod(methodNames[i], new Class[] { String.class }).invoke(manager,
                        new Object[] { values[i] });
            }

            if (noSizeLimit) {
                // getMethod matches parameter types exactly, so the manager must declare
                // find(Integer), not find(int).
                managerClass.getMethod("find", new Class[] { Integer.class }).invoke(manager, new Object[] { 0 });
            } else {
                managerClass.getMethod("find", null).invoke(manager, null);
            }
            return manager;
        } catch (InstantiationException e) {
            throw new Exception(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new Exception(e.getMessage());
        } catch (InvocationTargetException e) {
            throw new Exception(e.getMessage());
        } catch (NoSuchMethodException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Retourne un objet du type manager initialisé avec les méthodes de recherche spécifiées. La session de l'objet est
     * également spécifiée, puis on execute un find
     * 
     * @param session
     * @param managerClass
     * @param methodNames
     * @param values
     * @return
     * @throws Exception
     */
    static public Object getInitializedManager(BSession session, Class managerClass, String[] methodNames,
            String[] values) throws Exception {
        return getInitializedManager(session, managerClass, methodNames, values, false);
    }

    /**
     * Retourne le premier enregistrement récupéré dans le manager de classe managerClass initialisé avec les méthodes
     * methodNames et les valeurs values. Si le manager est vide, retourne une nouvelle instance de entityClass.
     * 
     * @param session
     * @param managerClass
     * @param entityClass
     *            (qui doit être une sous-classe de BEntity)
     * @param methodNames
     * @param values
     * @return
     * @throws Exception
     */
    static public BEntity getFirstRecordInManager(BSession session, Class managerClass, Class entityClass,
            String[] methodNames, String[] values) throws Exception {
        try {
            BManager manager = (BManager) getInitializedManager(session, managerClass, methodNames, values);

            // This instance is created even when a row is found, so entityClass always needs a
            // public no-arg constructor. An empty result yields this new instance rather than
            // null.
            BEntity entity = (BEntity) entityClass.newInstance();

            if (manager.size() > 0) {
                entity = manager.getEntity(0);
            }

            return entity;
        } catch (InstantiationException e) {
            throw new Exception(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new Exception(e.getMessage());
        }

    }
}
