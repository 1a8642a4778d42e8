package pdf.form;

/** A row of table 2, shares of non-resident corporations. */
public class ShareRow {

    final String[] texts;

    public ShareRow(String name, String countryCode, String maxCostAmount, String costAmount,
                    String income, String gainOnDisposition) {
        this.texts = new String[] {name, countryCode, maxCostAmount, costAmount, income, gainOnDisposition};
    }

    /** Puts the row's texts into columns 0 to 5. */
    public void writeTo(FormCanvas table) {
        for (int i = 0; i < texts.length; i++)
            table.setCell(i, texts[i]);
    }

}
