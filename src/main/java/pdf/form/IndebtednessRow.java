package pdf.form;

/** A row of table 3, indebtedness owed by non-residents. */
public class IndebtednessRow extends PropertyRow {

    public IndebtednessRow(String description, String countryCode, String maxCostAmount, String costAmount,
                           String income, String gainOnDisposition) {
        super(description, countryCode, maxCostAmount, costAmount, income, gainOnDisposition);
    }

}
