package ch.brisaren.envoi.business.models.parametrageEnvoi;

/**
 * Search criteria for signets: the criteria of SimpleSignetModelSearch, with its own mapping. With
 * the where key "libelle", forSignetName is the start of the signet name.
 */
public class SimpleSignetSearch extends SimpleSignetModelSearch {
}
