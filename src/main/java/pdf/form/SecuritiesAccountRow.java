/*
 * Holds the six texts of one table 7 row in public final fields that the constructor sets once.
 * The order matches PropertyRow's fields, but fair market values take the place of cost amounts.
 * It has no writeTo, so callers pass each field on themselves.
 */
package pdf.form;

/** A row of table 7, property held with a Canadian registered securities dealer or trust company. */
public class SecuritiesAccountRow {

    public final String dealerName;
    public final String countryCode;
    public final String maxFairMarketValue;
    public final String fairMarketValue;
    public final String income;
    public final String gainOnDisposition;

    public SecuritiesAccountRow(String dealerName, String countryCode, String maxFairMarketValue,
                                String fairMarketValue, String income, String gainOnDisposition) {
        this.dealerName = dealerName;
        this.countryCode = countryCode;
        this.maxFairMarketValue = maxFairMarketValue;
        this.fairMarketValue = fairMarketValue;
        this.income = income;
        this.gainOnDisposition = gainOnDisposition;
    }

}
