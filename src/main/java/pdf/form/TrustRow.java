package pdf.form;

/** A row of table 4, interests in non-resident trusts. */
public class TrustRow {

    final String[] texts;

    public TrustRow(String name, String countryCode, String maxCostAmount, String costAmount,
                    String income, String capital, String gainOnDisposition) {
        this.texts = new String[] {name, countryCode, maxCostAmount, costAmount, income, capital, gainOnDisposition};
    }

    /** Puts the row's texts into columns 0 to 6. */
    public void writeTo(FormCanvas table) {
        for (int i = 0; i < texts.length; i++)
            table.setCell(i, texts[i]);
    }

}
