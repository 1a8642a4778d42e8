/*
 * Holds every field of a seven-table report of property outside Canada, one public field per cell,
 * so a caller sets texts and amounts by name and a report writer reads them back. The constructor
 * fills each public field by reflection, so each starts as an empty TextField or a NumberField
 * without a value, named exactly as the Java field. Rows are numbered from 1 and totals are plain
 * fields: nothing here adds the rows up, so a caller sets each total itself, and a row amount that
 * is never set prints as an empty cell.
 */
package pdf.form;

import java.lang.reflect.Field;

/**
 * The fields of the foreign property report, filled by its caller (totals included).
 * Names, descriptions and countries are TextFields, amounts NumberFields; each
 * exists from construction, empty, and is named after itself.
 */
public class CorrectionRecord {

    // Table 1: funds held outside Canada
    public TextField fundsName1, fundsName2, fundsName3, fundsName4, fundsName5, fundsName6, fundsName7,
        fundsName8, fundsName9, fundsName10, fundsName11, fundsName12, fundsName13, fundsName14, fundsName15,
        fundsName16, fundsCountry1, fundsCountry2, fundsCountry3, fundsCountry4, fundsCountry5,
        fundsCountry6, fundsCountry7, fundsCountry8, fundsCountry9, fundsCountry10, fundsCountry11,
        fundsCountry12, fundsCountry13, fundsCountry14, fundsCountry15, fundsCountry16;
    /**
     * Per row: the maximum during the year, the amount at year end and the income; only the last
     * two have totals, so the table's Total line leaves the maximum column blank. In the test,
     * fundsYearEndTotal is set by hand to 18,250.50 + 9,800.00 = 28,050.50; a total prints as
     * given, since no code here checks it against the rows.
     */
    public NumberField fundsMax1, fundsMax2, fundsMax3, fundsMax4, fundsMax5, fundsMax6, fundsMax7,
        fundsMax8, fundsMax9, fundsMax10, fundsMax11, fundsMax12, fundsMax13, fundsMax14, fundsMax15,
        fundsMax16, fundsYearEnd1, fundsYearEnd2, fundsYearEnd3, fundsYearEnd4, fundsYearEnd5, fundsYearEnd6,
        fundsYearEnd7, fundsYearEnd8, fundsYearEnd9, fundsYearEnd10, fundsYearEnd11, fundsYearEnd12,
        fundsYearEnd13, fundsYearEnd14, fundsYearEnd15, fundsYearEnd16, fundsIncome1, fundsIncome2,
        fundsIncome3, fundsIncome4, fundsIncome5, fundsIncome6, fundsIncome7, fundsIncome8, fundsIncome9,
        fundsIncome10, fundsIncome11, fundsIncome12, fundsIncome13, fundsIncome14, fundsIncome15,
        fundsIncome16, fundsYearEndTotal, fundsIncomeTotal;

    // Table 2: shares of non-resident corporations
    public TextField shareName1, shareName2, shareName3, shareName4, shareName5, shareName6, shareName7,
        shareName8, shareName9, shareName10, shareName11, shareName12, shareName13, shareName14, shareName15,
        shareName16, shareName17, shareName18, shareName19, shareCountry1, shareCountry2, shareCountry3,
        shareCountry4, shareCountry5, shareCountry6, shareCountry7, shareCountry8, shareCountry9,
        shareCountry10, shareCountry11, shareCountry12, shareCountry13, shareCountry14, shareCountry15,
        shareCountry16, shareCountry17, shareCountry18, shareCountry19;
    /**
     * Table 2 has 19 rows, more than the 16 of tables 1, 3, 5 and 6; as in every table, the
     * maximum-cost column has no total field, while cost, income and gain each have one.
     */
    public NumberField shareMaxCost1, shareMaxCost2, shareMaxCost3, shareMaxCost4, shareMaxCost5,
        shareMaxCost6, shareMaxCost7, shareMaxCost8, shareMaxCost9, shareMaxCost10, shareMaxCost11,
        shareMaxCost12, shareMaxCost13, shareMaxCost14, shareMaxCost15, shareMaxCost16, shareMaxCost17,
        shareMaxCost18, shareMaxCost19, shareCost1, shareCost2, shareCost3, shareCost4, shareCost5,
        shareCost6, shareCost7, shareCost8, shareCost9, shareCost10, shareCost11, shareCost12, shareCost13,
        shareCost14, shareCost15, shareCost16, shareCost17, shareCost18, shareCost19, shareIncome1,
        shareIncome2, shareIncome3, shareIncome4, shareIncome5, shareIncome6, shareIncome7, shareIncome8,
        shareIncome9, shareIncome10, shareIncome11, shareIncome12, shareIncome13, shareIncome14,
        shareIncome15, shareIncome16, shareIncome17, shareIncome18, shareIncome19, shareGain1, shareGain2,
        shareGain3, shareGain4, shareGain5, shareGain6, shareGain7, shareGain8, shareGain9, shareGain10,
        shareGain11, shareGain12, shareGain13, shareGain14, shareGain15, shareGain16, shareGain17,
        shareGain18, shareGain19, shareCostTotal, shareIncomeTotal, shareGainTotal;

    // Table 3: indebtedness owed by non-residents
    public TextField debtDescription1, debtDescription2, debtDescription3, debtDescription4,
        debtDescription5, debtDescription6, debtDescription7, debtDescription8, debtDescription9,
        debtDescription10, debtDescription11, debtDescription12, debtDescription13, debtDescription14,
        debtDescription15, debtDescription16, debtCountry1, debtCountry2, debtCountry3, debtCountry4,
        debtCountry5, debtCountry6, debtCountry7, debtCountry8, debtCountry9, debtCountry10, debtCountry11,
        debtCountry12, debtCountry13, debtCountry14, debtCountry15, debtCountry16;
    /**
     * The same four amount columns and three totals as tables 2, 5 and 6, over 16 rows. In the
     * test, amounts entered for a row with an empty description do not appear, and a table whose
     * rows have no text is left out whole.
     */
    public NumberField debtMaxCost1, debtMaxCost2, debtMaxCost3, debtMaxCost4, debtMaxCost5, debtMaxCost6,
        debtMaxCost7, debtMaxCost8, debtMaxCost9, debtMaxCost10, debtMaxCost11, debtMaxCost12, debtMaxCost13,
        debtMaxCost14, debtMaxCost15, debtMaxCost16, debtCost1, debtCost2, debtCost3, debtCost4, debtCost5,
        debtCost6, debtCost7, debtCost8, debtCost9, debtCost10, debtCost11, debtCost12, debtCost13,
        debtCost14, debtCost15, debtCost16, debtIncome1, debtIncome2, debtIncome3, debtIncome4, debtIncome5,
        debtIncome6, debtIncome7, debtIncome8, debtIncome9, debtIncome10, debtIncome11, debtIncome12,
        debtIncome13, debtIncome14, debtIncome15, debtIncome16, debtGain1, debtGain2, debtGain3, debtGain4,
        debtGain5, debtGain6, debtGain7, debtGain8, debtGain9, debtGain10, debtGain11, debtGain12,
        debtGain13, debtGain14, debtGain15, debtGain16, debtCostTotal, debtIncomeTotal, debtGainTotal;

    // Table 4: interests in non-resident trusts
    public TextField trustName1, trustName2, trustName3, trustName4, trustName5, trustName6, trustName7,
        trustName8, trustCountry1, trustCountry2, trustCountry3, trustCountry4, trustCountry5, trustCountry6,
        trustCountry7, trustCountry8;
    /**
     * Only 8 rows, and one more amount column than the other tables: capital received, with its
     * own total, so a trust row carries five amounts and the Total line four.
     */
    public NumberField trustMaxCost1, trustMaxCost2, trustMaxCost3, trustMaxCost4, trustMaxCost5,
        trustMaxCost6, trustMaxCost7, trustMaxCost8, trustCost1, trustCost2, trustCost3, trustCost4,
        trustCost5, trustCost6, trustCost7, trustCost8, trustIncome1, trustIncome2, trustIncome3,
        trustIncome4, trustIncome5, trustIncome6, trustIncome7, trustIncome8, trustCapital1, trustCapital2,
        trustCapital3, trustCapital4, trustCapital5, trustCapital6, trustCapital7, trustCapital8, trustGain1,
        trustGain2, trustGain3, trustGain4, trustGain5, trustGain6, trustGain7, trustGain8, trustCostTotal,
        trustIncomeTotal, trustCapitalTotal, trustGainTotal;

    // Table 5: real property outside Canada
    public TextField realDescription1, realDescription2, realDescription3, realDescription4,
        realDescription5, realDescription6, realDescription7, realDescription8, realDescription9,
        realDescription10, realDescription11, realDescription12, realDescription13, realDescription14,
        realDescription15, realDescription16, realCountry1, realCountry2, realCountry3, realCountry4,
        realCountry5, realCountry6, realCountry7, realCountry8, realCountry9, realCountry10, realCountry11,
        realCountry12, realCountry13, realCountry14, realCountry15, realCountry16;
    /**
     * Laid out as tables 3 and 6: 16 rows with a maximum, a cost, an income and a gain amount, the
     * last three totalled. Renaming a field here also renames the FieldSpec inside it, since the
     * constructor takes the name from the Java field.
     */
    public NumberField realMaxCost1, realMaxCost2, realMaxCost3, realMaxCost4, realMaxCost5, realMaxCost6,
        realMaxCost7, realMaxCost8, realMaxCost9, realMaxCost10, realMaxCost11, realMaxCost12, realMaxCost13,
        realMaxCost14, realMaxCost15, realMaxCost16, realCost1, realCost2, realCost3, realCost4, realCost5,
        realCost6, realCost7, realCost8, realCost9, realCost10, realCost11, realCost12, realCost13,
        realCost14, realCost15, realCost16, realIncome1, realIncome2, realIncome3, realIncome4, realIncome5,
        realIncome6, realIncome7, realIncome8, realIncome9, realIncome10, realIncome11, realIncome12,
        realIncome13, realIncome14, realIncome15, realIncome16, realGain1, realGain2, realGain3, realGain4,
        realGain5, realGain6, realGain7, realGain8, realGain9, realGain10, realGain11, realGain12,
        realGain13, realGain14, realGain15, realGain16, realCostTotal, realIncomeTotal, realGainTotal;

    // Table 6: other property outside Canada
    public TextField otherDescription1, otherDescription2, otherDescription3, otherDescription4,
        otherDescription5, otherDescription6, otherDescription7, otherDescription8, otherDescription9,
        otherDescription10, otherDescription11, otherDescription12, otherDescription13, otherDescription14,
        otherDescription15, otherDescription16, otherCountry1, otherCountry2, otherCountry3, otherCountry4,
        otherCountry5, otherCountry6, otherCountry7, otherCountry8, otherCountry9, otherCountry10,
        otherCountry11, otherCountry12, otherCountry13, otherCountry14, otherCountry15, otherCountry16;
    /**
     * Laid out as table 5; amounts print with two decimals rounded half up, so the test's trust
     * gain of -1234567.891 prints as -1,234,567.89.
     */
    public NumberField otherMaxCost1, otherMaxCost2, otherMaxCost3, otherMaxCost4, otherMaxCost5,
        otherMaxCost6, otherMaxCost7, otherMaxCost8, otherMaxCost9, otherMaxCost10, otherMaxCost11,
        otherMaxCost12, otherMaxCost13, otherMaxCost14, otherMaxCost15, otherMaxCost16, otherCost1,
        otherCost2, otherCost3, otherCost4, otherCost5, otherCost6, otherCost7, otherCost8, otherCost9,
        otherCost10, otherCost11, otherCost12, otherCost13, otherCost14, otherCost15, otherCost16,
        otherIncome1, otherIncome2, otherIncome3, otherIncome4, otherIncome5, otherIncome6, otherIncome7,
        otherIncome8, otherIncome9, otherIncome10, otherIncome11, otherIncome12, otherIncome13,
        otherIncome14, otherIncome15, otherIncome16, otherGain1, otherGain2, otherGain3, otherGain4,
        otherGain5, otherGain6, otherGain7, otherGain8, otherGain9, otherGain10, otherGain11, otherGain12,
        otherGain13, otherGain14, otherGain15, otherGain16, otherCostTotal, otherIncomeTotal, otherGainTotal;

    // Table 7: property held with a Canadian securities dealer or trust company
    public TextField dealerName1, dealerName2, dealerName3, dealerName4, dealerName5, dealerName6,
        dealerName7, dealerName8, dealerName9, dealerCountry1, dealerCountry2, dealerCountry3,
        dealerCountry4, dealerCountry5, dealerCountry6, dealerCountry7, dealerCountry8, dealerCountry9;
    /**
     * Table 7 has 9 rows and a value in place of a cost: the maximum value, the value at year end,
     * the income and the gain, with the last three totalled.
     */
    public NumberField dealerMaxValue1, dealerMaxValue2, dealerMaxValue3, dealerMaxValue4, dealerMaxValue5,
        dealerMaxValue6, dealerMaxValue7, dealerMaxValue8, dealerMaxValue9, dealerValue1, dealerValue2,
        dealerValue3, dealerValue4, dealerValue5, dealerValue6, dealerValue7, dealerValue8, dealerValue9,
        dealerIncome1, dealerIncome2, dealerIncome3, dealerIncome4, dealerIncome5, dealerIncome6,
        dealerIncome7, dealerIncome8, dealerIncome9, dealerGain1, dealerGain2, dealerGain3, dealerGain4,
        dealerGain5, dealerGain6, dealerGain7, dealerGain8, dealerGain9, dealerValueTotal, dealerIncomeTotal,
        dealerGainTotal;

    /**
     * getFields returns the public fields of the runtime class, inherited ones included, so a
     * subclass's public fields are filled too. A field whose declared type is exactly TextField
     * gets a TextField and any other gets a NumberField, so every public field has to be able to
     * hold a NumberField, or Field.set throws an IllegalArgumentException.
     */
    public CorrectionRecord() {
        Field[] fields = getClass().getFields();
        // The order getFields returns is not specified, which does not matter here, since each
        // field is set on its own.
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i].getName();
            try {
                // The Java field's name, e.g. "fundsYearEndTotal", becomes the FieldSpec name, so
                // both always match.
                fields[i].set(this, fields[i].getType() == TextField.class
                    ? new TextField(name) : new NumberField(name));
            } catch (IllegalAccessException e) {
                // Field.set raises this for a field it may not write, such as a final one; it is
                // rethrown unchecked, carrying only the exception's text, not the exception as its
                // cause.
                throw new IllegalStateException(e.toString());
            }
        }
    }

}
