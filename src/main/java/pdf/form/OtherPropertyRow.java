package pdf.form;

/** A row of table 6, other property outside Canada. */
public class OtherPropertyRow extends PropertyRow {

    public OtherPropertyRow(String description, String countryCode, String maxCostAmount, String costAmount,
                            String income, String gainOnDisposition) {
        super(description, countryCode, maxCostAmount, costAmount, income, gainOnDisposition);
    }

}
