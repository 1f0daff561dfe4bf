/*
 * Lists format kinds, each tied to a fixed one-digit code string that getValue returns;
 * declaration order does not follow code order.
 */
package ch.brisaren.envoi.business.contantes;

public interface IENFormatType {
	public static enum ENFormatType {
		CODESYSTEM("1"), CURRENCY("2"), DATEJJMMMMYYYY("4"), DATEJJMMYYYY("3"), DATEMMMMYYYY("6"), DATEMMYYYY("5"), DECIMAL1(
				"7"), DECIMAL2("8"), DECIMAL3("9"), NATIF("0");

		private final String value;

		private ENFormatType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

	}
}
