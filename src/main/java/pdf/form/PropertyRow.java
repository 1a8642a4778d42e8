/*
 * Holds one row's six texts, shared by the table 3, 5 and 6 row classes. Unlike the funds, share
 * and trust rows it has no writeTo, so callers read its public fields themselves.
 */
package pdf.form;

/** A row of tables 3, 5 and 6: a description, its country code and four amounts. */
public class PropertyRow {

    public final String description;
    public final String countryCode;
    public final String maxCostAmount;
    public final String costAmount;
    public final String income;
    public final String gainOnDisposition;

    public PropertyRow(String description, String countryCode, String maxCostAmount, String costAmount,
                       String income, String gainOnDisposition) {
        this.description = description;
        this.countryCode = countryCode;
        this.maxCostAmount = maxCostAmount;
        this.costAmount = costAmount;
        this.income = income;
        this.gainOnDisposition = gainOnDisposition;
    }

}
