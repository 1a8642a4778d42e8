package pdf.form;

/** A row of table 5, real property outside Canada. */
public class RealPropertyRow extends PropertyRow {

    public RealPropertyRow(String description, String countryCode, String maxCostAmount, String costAmount,
                           String income, String gainOnDisposition) {
        super(description, countryCode, maxCostAmount, costAmount, income, gainOnDisposition);
    }

}
