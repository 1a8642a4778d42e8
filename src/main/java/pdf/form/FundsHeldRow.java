package pdf.form;

/** A row of table 1, funds held outside Canada. */
public class FundsHeldRow {

    final String[] texts;

    public FundsHeldRow(String name, String countryCode, String maxFundsHeld, String fundsHeld, String income) {
        this.texts = new String[] {name, countryCode, maxFundsHeld, fundsHeld, income};
    }

    /** Puts the row's texts into columns 0 to 4. */
    public void writeTo(FormCanvas table) {
        for (int i = 0; i < texts.length; i++)
            table.setCell(i, texts[i]);
    }

}
