/*
 * Turns a CorrectionRecord into up to seven ruled tables of foreign holdings, drawn through
 * FormCanvas at the vertical position held in the inherited field currentY. writeForeignSections
 * first calls the static build helpers. Each helper scans a fixed run of numbered record slots,
 * keeps only the slots whose leading text field is non-empty, and returns a raw ArrayList of row
 * objects. If every list is empty the method returns before starting a page. Otherwise it starts
 * one page and, for each non-empty list in fixed order, draws a heading, a header, one row per
 * entry and a totals row read from the record's own total fields, then calls endSection. Each
 * drawing call writes its returned Y back into currentY and is followed by checkPageBreak, so
 * every element is placed from the updated position.
 */
package pdf.form;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

/**
 * Renders the foreign property report section.
 * Covers funds held outside Canada, shares of non-resident corporations,
 * indebtedness, trusts, real property, other property, and property held
 * with a Canadian securities dealer or trust company.
 * <p>
 * The section contains up to 7 tables, each rendered row by row through a
 * FormCanvas and closed with a totals row. Tables without data are skipped.
 * </p>
 */
public class ForeignPropertyReport extends ReportSectionBase {

    /** Record whose fields are read to fill the tables */
    final CorrectionRecord data;

    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================

    /**
     * Creates a new ForeignPropertyReport bound to the given PDF document and
     * data source.
     *
     * @param doc     the iText Document to which all PDF elements are added
     * @param writer  the PdfWriter associated with the document
     * @param cb      the PdfContentByte canvas used for all drawing operations
     * @param data    the record that supplies the report fields
     * @param regular the base font used for regular text
     * @param bold    the base font used for headings and table headers
     * @param options print options passed on to the base section
     */
    public ForeignPropertyReport(Document doc, PdfWriter writer, PdfContentByte cb,
                                  CorrectionRecord data,
                                  BaseFont regular, BaseFont bold, PrintOptions options) {
        // The drawing resources go to ReportSectionBase. The fields contentByte, regularFont,
        // boldFont and printOptions that writeForeignSections later passes to FormCanvas.setup are
        // not declared in this class, so they come from that base.
        super(doc, writer, cb, regular, bold, options);
        // The record is stored once and never replaced. Every builder and every totals row reads
        // from it when writeForeignSections runs, not here, so the record must hold its final
        // values by the time rendering starts.
        this.data = data;
    }

    // =========================================================================
    // PUBLIC ENTRY POINT
    // =========================================================================

    /**
     * Renders all applicable foreign-property tables in sequence.
     * Builds a list of row data objects for each of the 7 tables, then
     * renders each non-empty table in order.
     */
    public void writeForeignSections() {

        // --- Prepare the table canvas with this section's drawing resources ---
        FormCanvas.setup(this.contentByte, this.regularFont, this.boldFont, this.printOptions);

        // Build row lists for each foreign-property table
        ArrayList fundsHeldRows        = buildFundsHeldRows(data);
        // Each size is cached in a local and used as the guard for its table. Tables two to seven
        // also use it as their loop bound. The lists are not changed after this point, so the
        // cached count and a later size() call always agree.
        int fundsHeldCnt               = fundsHeldRows.size();

        // The share builder scans 19 numbered slots, more than any other table, so this list can
        // hold from zero to 19 ShareRow objects in slot order.
        ArrayList shareRows            = buildShareRows(data);
        int shareRowCnt                = shareRows.size();

        // The indebtedness builder scans 16 slots keyed on the description field rather than a
        // name, so it yields from zero to 16 IndebtednessRow objects.
        ArrayList indebtednessRows     = buildIndebtednessRows(data);
        int indebtednessRowCnt         = indebtednessRows.size();

        // The trust builder scans only 8 slots, so at most 8 TrustRow objects reach table four.
        ArrayList trustRows            = buildTrustRows(data);
        int trustRowCnt                = trustRows.size();

        // The real-property builder scans 16 slots keyed on the description field, so it yields
        // from zero to 16 rows.
        ArrayList realPropertyRows     = buildRealPropertyRows(data);
        int realPropertyRowCnt         = realPropertyRows.size();

        // The other-property builder also scans 16 description-keyed slots, so it yields from zero
        // to 16 rows.
        ArrayList otherPropertyRows    = buildOtherPropertyRows(data);
        int otherPropertyRowCnt        = otherPropertyRows.size();

        // The securities-account builder scans 9 dealer-name slots, so it yields from zero to 9
        // rows.
        ArrayList securitiesRows       = buildSecuritiesAccountRows(data);
        int securitiesRowCnt           = securitiesRows.size();

        // Nothing to render — all tables are empty
        int totalRowCount = fundsHeldRows.size()
                          + shareRows.size()
                          + indebtednessRows.size()
                          + trustRows.size()
                          + realPropertyRows.size()
                          + otherPropertyRows.size()
                          + securitiesRows.size();

        // List sizes cannot be negative, so this test passes only when all seven lists are empty.
        // For example, a record with every name and description blank sums to 0 and returns here.
        // That happens before startPage and outside the try block, so no page is begun and
        // endSection is not reached.
        if (totalRowCount <= 0)
            return; // No foreign property data — skip entire section

        // Only the drawing steps are guarded. FormCanvas.setup and the seven builders have already
        // run above, so an exception from them leaves this method unwrapped, while anything thrown
        // from here to endSection is rewrapped below.
        try {

            // The value is held in a named local so its meaning at the call site is readable; it
            // is always false here.
            boolean forcePageBreak = false;

            // startPage runs exactly once per call, before the first heading. This holds whichever
            // table happens to be the first non-empty one, so the page is started even when only,
            // say, table six has rows.
            startPage(forcePageBreak);

            // =================================================================
            // TABLE 1: Funds held outside Canada
            // =================================================================
            if (fundsHeldCnt > 0) {
                // The table number is part of the fixed heading text, so skipped tables leave gaps
                // in the numbering. For example, a record with only funds and trust entries prints
                // headings 1 and 4 and nothing in between.
                drawHeading(1,30,10, "1. Funds held outside Canada");

                // The FormCanvas below is built from this.currentY as read after this call.
                // Anything the check does to currentY is therefore seen by the header, which must
                // not be created before the check.
                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 310, 375, 465, 525, 575};

                // There is one label per column, so the five labels match the six boundaries in
                // colPositions. The column widths are 310-30=280, 375-310=65, 465-375=90,
                // 525-465=60 and 575-525=50, giving the wide first column to the holder name.
                String[] colNames  = {
                    "Name of bank/other entity holding the funds",
                    "Country", "Maximum funds held", "Funds held", "Income (loss)"
                };
                // The sub-headers line up by index with colNames: "Maximum funds held" sits over
                // "during the year" and "Funds held" over "at year end". An empty string marks a
                // column whose label needs only one line. Both arrays must keep the same length.
                String[] subHeaders = {"", "code", "during the year", "at year end", ""};

                // The header is passed as an array of String arrays. The first entry is the main
                // label line and the second is the continuation line, so swapping them would print
                // the continuations on top.
                Object[] headerRows = {colNames, subHeaders};

                // A new FormCanvas is built for each table from that table's own boundaries and
                // labels, starting at the current Y. Tables with different column counts therefore
                // never share layout state, and only the static setup call above is common to all
                // of them.
                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                // drawHeader returns the Y just below the header. Storing it in currentY is what
                // places the first data row under the header instead of over it.
                this.currentY = table.drawHeader();

                // The check comes after the header and before the first row, so the row loop
                // starts from whatever Y the check leaves behind.
                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < fundsHeldRows.size(); i++) {
                    // startRow takes currentY afresh on every pass. Because both endRow and the
                    // page-break check may have moved currentY since the last row, each row begins
                    // where the previous step left off.
                    table.startRow(this.currentY);
                    ((FundsHeldRow) fundsHeldRows.get(i)).writeTo(table);
                    // endRow returns the Y below the finished row, which becomes the start
                    // position of the next row or of the totals row.
                    this.currentY = table.endRow(0);

                    // The page-break check runs after every data row, not once per table, so a
                    // long list such as 16 funds entries is re-checked 16 times as it grows down
                    // the page.
                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                // The totals row labels column 0 and fills only columns 3 and 4, the year-end
                // funds and the income. Columns 1 and 2, the country code and the yearly maximum,
                // stay blank.
                table.setCell(0, "Total");
                // Totals are copied as text from the record's own total fields and no sum is
                // computed here. They agree with the printed rows only as far as the record's
                // totals do; rows skipped for a blank name do not change them.
                table.setCell(3, data.fundsYearEndTotal.getAmountText());
                table.setCell(4, data.fundsIncomeTotal.getAmountText());
                // The Y returned after the totals row becomes the position from which the next
                // table's heading is drawn.
                this.currentY = table.endRow(3);  // finish totals row

                // This final check after the totals row means the next heading, or endSection,
                // starts from the Y the check leaves behind.
                checkPageBreak();

            }

            // =================================================================
            // TABLE 2: Shares of non-resident corporations
            // =================================================================
            if (shareRowCnt > 0) {
                // Same pattern as table one: heading, check, header, rows, totals. Only the column
                // layout and the fields read differ.
                drawHeading(1,30,10, "2. Shares of non-resident corporations (other than foreign affiliates)");

                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 260, 310, 395, 465, 525, 575};

                // There are six labels for the seven boundaries above, with widths 230, 50, 85,
                // 70, 60 and 50. Tables three, five, six and seven reuse exactly these boundaries,
                // so those tables line up column for column on the page.
                String[] colNames  = {
                    "Name of corporation", "Country",
                    "Maximum cost amount", "Cost amount", "Income (loss)", "Gain (loss) on"
                };
                // "Gain (loss) on" continues as "disposition" in the sixth column. The blank
                // entries at indices 0 and 4 keep each sub-header aligned with its main label.
                String[] subHeaders = {"", "code", "during the year", "at year end", "", "disposition"};

                Object[] headerRows = {colNames, subHeaders};

                // A fresh canvas per table means the six-column layout here is not affected by the
                // five-column funds table drawn before it.
                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < shareRowCnt; i++) {
                    // Each ShareRow fills its own cells through writeTo. The cast must match the
                    // element type that buildShareRows stores. A mismatch would throw
                    // ClassCastException, which the catch below turns into IllegalStateException.
                    table.startRow(this.currentY);
                    ((ShareRow) shareRows.get(i)).writeTo(table);
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                // Shares totals fill columns 3 to 5 (cost, income and gain); the maximum-cost
                // column 2 has no total.
                table.setCell(0, "Total");
                table.setCell(3, data.shareCostTotal.getAmountText());
                table.setCell(4, data.shareIncomeTotal.getAmountText());
                table.setCell(5, data.shareGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

            // =================================================================
            // TABLE 3: Indebtedness owed by non-resident
            // =================================================================
            if (indebtednessRowCnt > 0) {
                // The indebtedness table uses the same six-column layout as shares, with
                // "Description" in place of a corporation name.
                drawHeading(1,30,10, "3. Indebtedness owed by non-resident");

                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 260, 310, 395, 465, 525, 575};

                // Only the first label differs from table two. The boundaries and sub-headers are
                // identical.
                String[] colNames  = {
                    "Description of indebtedness", "Country",
                    "Maximum cost amount", "Cost amount", "Income (loss)", "Gain (loss) on"
                };
                String[] subHeaders = {"", "code", "during the year", "at year end", "", "disposition"};

                Object[] headerRows = {colNames, subHeaders};

                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < indebtednessRowCnt; i++) {
                    table.startRow(this.currentY);
                    // Cells for this table are filled by the static helper rather than by a method
                    // on the row. The helper writes cells 0 to 5 in the same order as the labels.
                    writeIndebtednessRow(table, (IndebtednessRow) indebtednessRows.get(i));
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                table.setCell(0, "Total");
                // Indebtedness totals fill columns 3 to 5 from the record's debt total fields.
                table.setCell(3, data.debtCostTotal.getAmountText());
                table.setCell(4, data.debtIncomeTotal.getAmountText());
                table.setCell(5, data.debtGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

            // =================================================================
            // TABLE 4: Interests in non-resident trust
            // =================================================================
            if (trustRowCnt > 0) {
                // This is the only table with seven columns, because trust entries carry a
                // separate capital amount.
                drawHeading(1,30,10, "4. Interests in non-resident trust");

                checkPageBreak();

                // --- Build table columns ---
                // 8 boundaries for 7 columns: name, country, max cost, cost, income, capital, gain(loss)
                int[] colPositions = {30, 200, 240, 325, 395, 465, 525, 575};

                // The widths from the boundaries are 170, 40, 85, 70, 70, 60 and 50. The name and
                // country columns are narrower than in the six-column tables to make room for the
                // extra "Capital" column.
                String[] colNames  = {
                    "Name of trust", "Country", "Maximum cost amount", "Cost amount",
                    "Income", "Capital", "Gain(loss) on"
                };
                // "received" appears under both "Income" and "Capital". The seven entries must
                // stay index-aligned with the seven labels.
                String[] subHeaders = {
                    "", "code", "during the year", "at year end", "received", "received", "disposition"
                };

                Object[] headerRows = {colNames, subHeaders};

                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < trustRowCnt; i++) {
                    table.startRow(this.currentY);
                    ((TrustRow) trustRows.get(i)).writeTo(table);
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                table.setCell(0, "Total");
                // Trust totals fill columns 3 to 6. Column 6 is used only in this table, because
                // no other table has a seventh column.
                table.setCell(3, data.trustCostTotal.getAmountText());
                table.setCell(4, data.trustIncomeTotal.getAmountText());
                table.setCell(5, data.trustCapitalTotal.getAmountText());
                table.setCell(6, data.trustGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

            // =================================================================
            // TABLE 5: Real Property outside Canada
            // =================================================================
            if (realPropertyRowCnt > 0) {
                // The heading text is far longer than the others; how it wraps or fits is left to
                // drawHeading.
                drawHeading(1,30,10, "5. Real Property outside Canada (Other than personal use and real estate used in an active business)");

                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 260, 310, 395, 465, 525, 575};

                // Same layout and sub-headers as tables two, three and six; only the first label
                // names the property.
                String[] colNames  = {
                    "Description of property", "Country",
                    "Maximum cost amount", "Cost amount", "Income (loss)", "Gain (loss) on"
                };
                String[] subHeaders = {"", "code", "during the year", "at year end", "", "disposition"};

                Object[] headerRows = {colNames, subHeaders};

                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < realPropertyRowCnt; i++) {
                    table.startRow(this.currentY);
                    // Filled by the static real-property helper, which writes cells 0 to 5.
                    writeRealPropertyRow(table, (RealPropertyRow) realPropertyRows.get(i));
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                table.setCell(0, "Total");
                // Real-property totals fill columns 3 to 5 from the record's real total fields.
                table.setCell(3, data.realCostTotal.getAmountText());
                table.setCell(4, data.realIncomeTotal.getAmountText());
                table.setCell(5, data.realGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

            // =================================================================
            // TABLE 6: Other Property outside Canada
            // =================================================================
            if (otherPropertyRowCnt > 0) {
                // Other property uses the same six-column layout and the same labels as real
                // property.
                drawHeading(1,30,10, "6. Other Property outside Canada");

                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 260, 310, 395, 465, 525, 575};

                // These labels are identical to table five's, so only the heading distinguishes
                // the two tables on the page.
                String[] colNames  = {
                    "Description of property", "Country",
                    "Maximum cost amount", "Cost amount", "Income (loss)", "Gain (loss) on"
                };
                String[] subHeaders = {"", "code", "during the year", "at year end", "", "disposition"};

                Object[] headerRows = {colNames, subHeaders};

                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < otherPropertyRowCnt; i++) {
                    table.startRow(this.currentY);
                    // Filled by the static other-property helper, which writes cells 0 to 5 in
                    // label order.
                    writeOtherPropertyRow(table, (OtherPropertyRow) otherPropertyRows.get(i));
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                table.setCell(0, "Total");
                // Other-property totals fill columns 3 to 5 from the record's other total fields.
                table.setCell(3, data.otherCostTotal.getAmountText());
                table.setCell(4, data.otherIncomeTotal.getAmountText());
                table.setCell(5, data.otherGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

            // =================================================================
            // TABLE 7: Property held in a securities account
            // =================================================================
            if (securitiesRowCnt > 0) {
                // The last table lists property held through a dealer or trust company, and its
                // amounts are fair market values rather than costs.
                drawHeading(1,30,10, "7. Property held in an account with a Canadian registered securities dealer or a Canadian trust company");

                checkPageBreak();

                // --- Build table columns ---
                int[] colPositions = {30, 260, 310, 395, 465, 525, 575};

                // The layout matches tables two, three, five and six. The amount labels name fair
                // market value where those tables name cost amount.
                String[] colNames  = {
                    "Name of registered security dealer/Canadian trust company", "Country",
                    "Maximum fair market", "Fair market value", "Income (loss)", "Gain (loss) on"
                };
                // Subheader row 2 is the continuation of "Maximum fair market"
                String[] subHeaders = {"", "code", "value during the year", "at year end", "", "disposition"};

                Object[] headerRows = {colNames, subHeaders};

                // As in every table, the canvas starts at currentY as left by the previous table's
                // final check.
                FormCanvas table = new FormCanvas(
                    colPositions, headerRows, this.currentY, 12
                );

                this.currentY = table.drawHeader();

                checkPageBreak();

                // --- Add one data row per entry ---
                for (int i = 0; i < securitiesRowCnt; i++) {
                    table.startRow(this.currentY);
                    // Filled by the static securities helper, which maps the fair-market-value
                    // fields to cells 2 and 3.
                    writeSecuritiesAccountRow(table, (SecuritiesAccountRow) securitiesRows.get(i));
                    this.currentY = table.endRow(0);

                    checkPageBreak();
                }

                // --- Totals row ---
                table.startRow(this.currentY);
                table.setCell(0, "Total");
                // Column 3's total here is the fair market value at year end, read from
                // dealerValueTotal.
                table.setCell(3, data.dealerValueTotal.getAmountText());
                table.setCell(4, data.dealerIncomeTotal.getAmountText());
                table.setCell(5, data.dealerGainTotal.getAmountText());
                this.currentY = table.endRow(3);  // finish totals row

                checkPageBreak();

            }

             // endSection runs once, after all seven blocks, and only when at least one table had
             // rows. It sits inside the try, so a failure here is also rewrapped.
             endSection();

        } catch (Exception e) {
            // IllegalStateException is unchecked, so callers need no throws clause. The caught
            // exception is kept as the cause, preserving the underlying error for whoever handles
            // it.
            throw new IllegalStateException("Foreign property section not completed", e);
        }

    }

    // =========================================================================
    // PRIVATE BUILDER / WRITER HELPERS
    // =========================================================================

    /**
     * Constructs the list of funds-held rows from the record.
     * Each entry is included only when its name field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of FundsHeldRow objects (may be empty)
     */
    static ArrayList buildFundsHeldRows(CorrectionRecord data) {

        // A new list is created on every call and filled in slot order, 1 to 16. Entries are never
        // reordered or merged, so the printed rows follow the slot numbers that were filled.
        ArrayList rows = new ArrayList();

        // With the literal on the left, a null from getText() compares as not equal and does not
        // throw, so such a slot is kept. A name of only spaces is also not equal to "" and is
        // kept, while an empty name drops the whole slot even if its amounts are filled.
        if (!"".equals(data.fundsName1.getText())) {
            // Arguments go in table order: name, country, maximum, year end and income. Text
            // fields are read with getText and amounts with getAmountText, so the row holds
            // display strings rather than numbers.
            rows.add(new FundsHeldRow(data.fundsName1.getText(), data.fundsCountry1.getText(),
                data.fundsMax1.getAmountText(), data.fundsYearEnd1.getAmountText(), data.fundsIncome1.getAmountText()));
        }

        // The slots are tested independently. For example, if slots 1 and 3 are named and slot 2
        // is blank, the list holds two rows, from slot 1 then slot 3, with no gap.
        if (!"".equals(data.fundsName2.getText())) {
            rows.add(new FundsHeldRow(data.fundsName2.getText(), data.fundsCountry2.getText(),
                data.fundsMax2.getAmountText(), data.fundsYearEnd2.getAmountText(), data.fundsIncome2.getAmountText()));
        }

        if (!"".equals(data.fundsName3.getText())) {
            rows.add(new FundsHeldRow(data.fundsName3.getText(), data.fundsCountry3.getText(),
                data.fundsMax3.getAmountText(), data.fundsYearEnd3.getAmountText(), data.fundsIncome3.getAmountText()));
        }

        if (!"".equals(data.fundsName4.getText())) {
            rows.add(new FundsHeldRow(data.fundsName4.getText(), data.fundsCountry4.getText(),
                data.fundsMax4.getAmountText(), data.fundsYearEnd4.getAmountText(), data.fundsIncome4.getAmountText()));
        }

        if (!"".equals(data.fundsName5.getText())) {
            rows.add(new FundsHeldRow(data.fundsName5.getText(), data.fundsCountry5.getText(),
                data.fundsMax5.getAmountText(), data.fundsYearEnd5.getAmountText(), data.fundsIncome5.getAmountText()));
        }

        if (!"".equals(data.fundsName6.getText())) {
            rows.add(new FundsHeldRow(data.fundsName6.getText(), data.fundsCountry6.getText(),
                data.fundsMax6.getAmountText(), data.fundsYearEnd6.getAmountText(), data.fundsIncome6.getAmountText()));
        }

        if (!"".equals(data.fundsName7.getText())) {
            rows.add(new FundsHeldRow(data.fundsName7.getText(), data.fundsCountry7.getText(),
                data.fundsMax7.getAmountText(), data.fundsYearEnd7.getAmountText(), data.fundsIncome7.getAmountText()));
        }

        if (!"".equals(data.fundsName8.getText())) {
            rows.add(new FundsHeldRow(data.fundsName8.getText(), data.fundsCountry8.getText(),
                data.fundsMax8.getAmountText(), data.fundsYearEnd8.getAmountText(), data.fundsIncome8.getAmountText()));
        }

        if (!"".equals(data.fundsName9.getText())) {
            rows.add(new FundsHeldRow(data.fundsName9.getText(), data.fundsCountry9.getText(),
                data.fundsMax9.getAmountText(), data.fundsYearEnd9.getAmountText(), data.fundsIncome9.getAmountText()));
        }

        if (!"".equals(data.fundsName10.getText())) {
            rows.add(new FundsHeldRow(data.fundsName10.getText(), data.fundsCountry10.getText(),
                data.fundsMax10.getAmountText(), data.fundsYearEnd10.getAmountText(), data.fundsIncome10.getAmountText()));
        }

        if (!"".equals(data.fundsName11.getText())) {
            rows.add(new FundsHeldRow(data.fundsName11.getText(), data.fundsCountry11.getText(),
                data.fundsMax11.getAmountText(), data.fundsYearEnd11.getAmountText(), data.fundsIncome11.getAmountText()));
        }

        if (!"".equals(data.fundsName12.getText())) {
            rows.add(new FundsHeldRow(data.fundsName12.getText(), data.fundsCountry12.getText(),
                data.fundsMax12.getAmountText(), data.fundsYearEnd12.getAmountText(), data.fundsIncome12.getAmountText()));
        }

        if (!"".equals(data.fundsName13.getText())) {
            rows.add(new FundsHeldRow(data.fundsName13.getText(), data.fundsCountry13.getText(),
                data.fundsMax13.getAmountText(), data.fundsYearEnd13.getAmountText(), data.fundsIncome13.getAmountText()));
        }

        if (!"".equals(data.fundsName14.getText())) {
            rows.add(new FundsHeldRow(data.fundsName14.getText(), data.fundsCountry14.getText(),
                data.fundsMax14.getAmountText(), data.fundsYearEnd14.getAmountText(), data.fundsIncome14.getAmountText()));
        }

        if (!"".equals(data.fundsName15.getText())) {
            rows.add(new FundsHeldRow(data.fundsName15.getText(), data.fundsCountry15.getText(),
                data.fundsMax15.getAmountText(), data.fundsYearEnd15.getAmountText(), data.fundsIncome15.getAmountText()));
        }

        // Slot 16 is the last funds slot scanned, which sets the upper bound of 16 rows for table
        // one.
        if (!"".equals(data.fundsName16.getText())) {
            rows.add(new FundsHeldRow(data.fundsName16.getText(), data.fundsCountry16.getText(),
                data.fundsMax16.getAmountText(), data.fundsYearEnd16.getAmountText(), data.fundsIncome16.getAmountText()));
        }

        // The result is never null, only possibly empty, so the size() calls in
        // writeForeignSections need no null check.
        return rows;

    }

    /**
     * Constructs the list of share rows from the record.
     * Each entry is included only when the corporation name field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of ShareRow objects (may be empty)
     */
    static ArrayList buildShareRows(CorrectionRecord data) {

        // Same approach as the funds builder, but it scans 19 slots and each row carries six
        // values.
        ArrayList rows = new ArrayList();

        // Only the corporation name decides inclusion; a blank name drops that slot's cost, income
        // and gain as well.
        if (!"".equals(data.shareName1.getText())) {
            // The order is name, country, maximum cost, cost, income and gain, matching columns 0
            // to 5 of table two.
            rows.add(new ShareRow(data.shareName1.getText(), data.shareCountry1.getText(),
                data.shareMaxCost1.getAmountText(), data.shareCost1.getAmountText(), data.shareIncome1.getAmountText(), data.shareGain1.getAmountText()));
        }

        if (!"".equals(data.shareName2.getText())) {
            rows.add(new ShareRow(data.shareName2.getText(), data.shareCountry2.getText(),
                data.shareMaxCost2.getAmountText(), data.shareCost2.getAmountText(), data.shareIncome2.getAmountText(), data.shareGain2.getAmountText()));
        }

        if (!"".equals(data.shareName3.getText())) {
            rows.add(new ShareRow(data.shareName3.getText(), data.shareCountry3.getText(),
                data.shareMaxCost3.getAmountText(), data.shareCost3.getAmountText(), data.shareIncome3.getAmountText(), data.shareGain3.getAmountText()));
        }

        if (!"".equals(data.shareName4.getText())) {
            rows.add(new ShareRow(data.shareName4.getText(), data.shareCountry4.getText(),
                data.shareMaxCost4.getAmountText(), data.shareCost4.getAmountText(), data.shareIncome4.getAmountText(), data.shareGain4.getAmountText()));
        }

        if (!"".equals(data.shareName5.getText())) {
            rows.add(new ShareRow(data.shareName5.getText(), data.shareCountry5.getText(),
                data.shareMaxCost5.getAmountText(), data.shareCost5.getAmountText(), data.shareIncome5.getAmountText(), data.shareGain5.getAmountText()));
        }

        if (!"".equals(data.shareName6.getText())) {
            rows.add(new ShareRow(data.shareName6.getText(), data.shareCountry6.getText(),
                data.shareMaxCost6.getAmountText(), data.shareCost6.getAmountText(), data.shareIncome6.getAmountText(), data.shareGain6.getAmountText()));
        }

        if (!"".equals(data.shareName7.getText())) {
            rows.add(new ShareRow(data.shareName7.getText(), data.shareCountry7.getText(),
                data.shareMaxCost7.getAmountText(), data.shareCost7.getAmountText(), data.shareIncome7.getAmountText(), data.shareGain7.getAmountText()));
        }

        if (!"".equals(data.shareName8.getText())) {
            rows.add(new ShareRow(data.shareName8.getText(), data.shareCountry8.getText(),
                data.shareMaxCost8.getAmountText(), data.shareCost8.getAmountText(), data.shareIncome8.getAmountText(), data.shareGain8.getAmountText()));
        }

        if (!"".equals(data.shareName9.getText())) {
            rows.add(new ShareRow(data.shareName9.getText(), data.shareCountry9.getText(),
                data.shareMaxCost9.getAmountText(), data.shareCost9.getAmountText(), data.shareIncome9.getAmountText(), data.shareGain9.getAmountText()));
        }

        if (!"".equals(data.shareName10.getText())) {
            rows.add(new ShareRow(data.shareName10.getText(), data.shareCountry10.getText(),
                data.shareMaxCost10.getAmountText(), data.shareCost10.getAmountText(), data.shareIncome10.getAmountText(), data.shareGain10.getAmountText()));
        }

        if (!"".equals(data.shareName11.getText())) {
            rows.add(new ShareRow(data.shareName11.getText(), data.shareCountry11.getText(),
                data.shareMaxCost11.getAmountText(), data.shareCost11.getAmountText(), data.shareIncome11.getAmountText(), data.shareGain11.getAmountText()));
        }

        if (!"".equals(data.shareName12.getText())) {
            rows.add(new ShareRow(data.shareName12.getText(), data.shareCountry12.getText(),
                data.shareMaxCost12.getAmountText(), data.shareCost12.getAmountText(), data.shareIncome12.getAmountText(), data.shareGain12.getAmountText()));
        }

        if (!"".equals(data.shareName13.getText())) {
            rows.add(new ShareRow(data.shareName13.getText(), data.shareCountry13.getText(),
                data.shareMaxCost13.getAmountText(), data.shareCost13.getAmountText(), data.shareIncome13.getAmountText(), data.shareGain13.getAmountText()));
        }

        if (!"".equals(data.shareName14.getText())) {
            rows.add(new ShareRow(data.shareName14.getText(), data.shareCountry14.getText(),
                data.shareMaxCost14.getAmountText(), data.shareCost14.getAmountText(), data.shareIncome14.getAmountText(), data.shareGain14.getAmountText()));
        }

        if (!"".equals(data.shareName15.getText())) {
            rows.add(new ShareRow(data.shareName15.getText(), data.shareCountry15.getText(),
                data.shareMaxCost15.getAmountText(), data.shareCost15.getAmountText(), data.shareIncome15.getAmountText(), data.shareGain15.getAmountText()));
        }

        if (!"".equals(data.shareName16.getText())) {
            rows.add(new ShareRow(data.shareName16.getText(), data.shareCountry16.getText(),
                data.shareMaxCost16.getAmountText(), data.shareCost16.getAmountText(), data.shareIncome16.getAmountText(), data.shareGain16.getAmountText()));
        }

        // Slots 17 to 19 exist only for shares; every other builder stops at 16 or fewer.
        if (!"".equals(data.shareName17.getText())) {
            rows.add(new ShareRow(data.shareName17.getText(), data.shareCountry17.getText(),
                data.shareMaxCost17.getAmountText(), data.shareCost17.getAmountText(), data.shareIncome17.getAmountText(), data.shareGain17.getAmountText()));
        }

        if (!"".equals(data.shareName18.getText())) {
            rows.add(new ShareRow(data.shareName18.getText(), data.shareCountry18.getText(),
                data.shareMaxCost18.getAmountText(), data.shareCost18.getAmountText(), data.shareIncome18.getAmountText(), data.shareGain18.getAmountText()));
        }

        if (!"".equals(data.shareName19.getText())) {
            rows.add(new ShareRow(data.shareName19.getText(), data.shareCountry19.getText(),
                data.shareMaxCost19.getAmountText(), data.shareCost19.getAmountText(), data.shareIncome19.getAmountText(), data.shareGain19.getAmountText()));
        }

        // Returns from zero to 19 ShareRow objects, never null.
        return rows;

    }

    /**
     * Constructs the list of indebtedness rows from the record.
     * Each entry is included only when the description field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of IndebtednessRow objects (may be empty)
     */
    static ArrayList buildIndebtednessRows(CorrectionRecord data) {

        // Indebtedness slots are keyed on the description text rather than a name; otherwise the
        // scan matches the share builder.
        ArrayList rows = new ArrayList();

        // A description that is empty excludes the slot, and one that is null or only spaces keeps
        // it, for the same reason as in the funds builder.
        if (!"".equals(data.debtDescription1.getText())) {
            // The six values go in column order: description, country, maximum cost, cost, income
            // and gain.
            rows.add(new IndebtednessRow(data.debtDescription1.getText(), data.debtCountry1.getText(),
                data.debtMaxCost1.getAmountText(), data.debtCost1.getAmountText(), data.debtIncome1.getAmountText(), data.debtGain1.getAmountText()));
        }

        if (!"".equals(data.debtDescription2.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription2.getText(), data.debtCountry2.getText(),
                data.debtMaxCost2.getAmountText(), data.debtCost2.getAmountText(), data.debtIncome2.getAmountText(), data.debtGain2.getAmountText()));
        }

        if (!"".equals(data.debtDescription3.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription3.getText(), data.debtCountry3.getText(),
                data.debtMaxCost3.getAmountText(), data.debtCost3.getAmountText(), data.debtIncome3.getAmountText(), data.debtGain3.getAmountText()));
        }

        if (!"".equals(data.debtDescription4.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription4.getText(), data.debtCountry4.getText(),
                data.debtMaxCost4.getAmountText(), data.debtCost4.getAmountText(), data.debtIncome4.getAmountText(), data.debtGain4.getAmountText()));
        }

        if (!"".equals(data.debtDescription5.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription5.getText(), data.debtCountry5.getText(),
                data.debtMaxCost5.getAmountText(), data.debtCost5.getAmountText(), data.debtIncome5.getAmountText(), data.debtGain5.getAmountText()));
        }

        if (!"".equals(data.debtDescription6.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription6.getText(), data.debtCountry6.getText(),
                data.debtMaxCost6.getAmountText(), data.debtCost6.getAmountText(), data.debtIncome6.getAmountText(), data.debtGain6.getAmountText()));
        }

        if (!"".equals(data.debtDescription7.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription7.getText(), data.debtCountry7.getText(),
                data.debtMaxCost7.getAmountText(), data.debtCost7.getAmountText(), data.debtIncome7.getAmountText(), data.debtGain7.getAmountText()));
        }

        if (!"".equals(data.debtDescription8.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription8.getText(), data.debtCountry8.getText(),
                data.debtMaxCost8.getAmountText(), data.debtCost8.getAmountText(), data.debtIncome8.getAmountText(), data.debtGain8.getAmountText()));
        }

        if (!"".equals(data.debtDescription9.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription9.getText(), data.debtCountry9.getText(),
                data.debtMaxCost9.getAmountText(), data.debtCost9.getAmountText(), data.debtIncome9.getAmountText(), data.debtGain9.getAmountText()));
        }

        if (!"".equals(data.debtDescription10.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription10.getText(), data.debtCountry10.getText(),
                data.debtMaxCost10.getAmountText(), data.debtCost10.getAmountText(), data.debtIncome10.getAmountText(), data.debtGain10.getAmountText()));
        }

        if (!"".equals(data.debtDescription11.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription11.getText(), data.debtCountry11.getText(),
                data.debtMaxCost11.getAmountText(), data.debtCost11.getAmountText(), data.debtIncome11.getAmountText(), data.debtGain11.getAmountText()));
        }

        if (!"".equals(data.debtDescription12.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription12.getText(), data.debtCountry12.getText(),
                data.debtMaxCost12.getAmountText(), data.debtCost12.getAmountText(), data.debtIncome12.getAmountText(), data.debtGain12.getAmountText()));
        }

        if (!"".equals(data.debtDescription13.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription13.getText(), data.debtCountry13.getText(),
                data.debtMaxCost13.getAmountText(), data.debtCost13.getAmountText(), data.debtIncome13.getAmountText(), data.debtGain13.getAmountText()));
        }

        if (!"".equals(data.debtDescription14.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription14.getText(), data.debtCountry14.getText(),
                data.debtMaxCost14.getAmountText(), data.debtCost14.getAmountText(), data.debtIncome14.getAmountText(), data.debtGain14.getAmountText()));
        }

        if (!"".equals(data.debtDescription15.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription15.getText(), data.debtCountry15.getText(),
                data.debtMaxCost15.getAmountText(), data.debtCost15.getAmountText(), data.debtIncome15.getAmountText(), data.debtGain15.getAmountText()));
        }

        if (!"".equals(data.debtDescription16.getText())) {
            rows.add(new IndebtednessRow(data.debtDescription16.getText(), data.debtCountry16.getText(),
                data.debtMaxCost16.getAmountText(), data.debtCost16.getAmountText(), data.debtIncome16.getAmountText(), data.debtGain16.getAmountText()));
        }

        // Returns from zero to 16 IndebtednessRow objects in slot order.
        return rows;

    }

    /**
     * Writes a single IndebtednessRow to the open table. Emits six cells:
     * description, country code, maximum cost amount, cost amount, income, gain (loss).
     *
     * @param table the FormCanvas to write into
     * @param row   the indebtedness data object containing all field values
     * @return true always
     */
    static boolean writeIndebtednessRow(FormCanvas table, IndebtednessRow row) {
        // Each cell index must match the column order of table three's labels; moving a field to
        // another index would print it under the wrong header.
        table.setCell(0, row.description);
        table.setCell(1, row.countryCode);
        table.setCell(2, row.maxCostAmount);
        table.setCell(3, row.costAmount);
        table.setCell(4, row.income);
        table.setCell(5, row.gainOnDisposition);
        // Reached only when all six setCell calls return normally, so the value is true on every
        // completed call; a failure surfaces as an exception instead.
        return true;

    }

    /**
     * Constructs the list of trust rows from the record.
     * Each entry is included only when the trust name field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of TrustRow objects (may be empty)
     */
    static ArrayList buildTrustRows(CorrectionRecord data) {

        // Trust rows carry seven values, one more than the other six-column tables, for the
        // capital received.
        ArrayList rows = new ArrayList();

        // Only the trust name decides inclusion, using the same empty-string test as the other
        // builders.
        if (!"".equals(data.trustName1.getText())) {
            // Capital is placed between income and gain, matching columns 4, 5 and 6 of table
            // four.
            rows.add(new TrustRow(data.trustName1.getText(), data.trustCountry1.getText(),
                data.trustMaxCost1.getAmountText(), data.trustCost1.getAmountText(), data.trustIncome1.getAmountText(),
                data.trustCapital1.getAmountText(), data.trustGain1.getAmountText()));
        }

        if (!"".equals(data.trustName2.getText())) {
            rows.add(new TrustRow(data.trustName2.getText(), data.trustCountry2.getText(),
                data.trustMaxCost2.getAmountText(), data.trustCost2.getAmountText(), data.trustIncome2.getAmountText(),
                data.trustCapital2.getAmountText(), data.trustGain2.getAmountText()));
        }

        if (!"".equals(data.trustName3.getText())) {
            rows.add(new TrustRow(data.trustName3.getText(), data.trustCountry3.getText(),
                data.trustMaxCost3.getAmountText(), data.trustCost3.getAmountText(), data.trustIncome3.getAmountText(),
                data.trustCapital3.getAmountText(), data.trustGain3.getAmountText()));
        }

        if (!"".equals(data.trustName4.getText())) {
            rows.add(new TrustRow(data.trustName4.getText(), data.trustCountry4.getText(),
                data.trustMaxCost4.getAmountText(), data.trustCost4.getAmountText(), data.trustIncome4.getAmountText(),
                data.trustCapital4.getAmountText(), data.trustGain4.getAmountText()));
        }

        if (!"".equals(data.trustName5.getText())) {
            rows.add(new TrustRow(data.trustName5.getText(), data.trustCountry5.getText(),
                data.trustMaxCost5.getAmountText(), data.trustCost5.getAmountText(), data.trustIncome5.getAmountText(),
                data.trustCapital5.getAmountText(), data.trustGain5.getAmountText()));
        }

        if (!"".equals(data.trustName6.getText())) {
            rows.add(new TrustRow(data.trustName6.getText(), data.trustCountry6.getText(),
                data.trustMaxCost6.getAmountText(), data.trustCost6.getAmountText(), data.trustIncome6.getAmountText(),
                data.trustCapital6.getAmountText(), data.trustGain6.getAmountText()));
        }

        if (!"".equals(data.trustName7.getText())) {
            rows.add(new TrustRow(data.trustName7.getText(), data.trustCountry7.getText(),
                data.trustMaxCost7.getAmountText(), data.trustCost7.getAmountText(), data.trustIncome7.getAmountText(),
                data.trustCapital7.getAmountText(), data.trustGain7.getAmountText()));
        }

        // Slot 8 is the last trust slot, so table four never exceeds eight data rows.
        if (!"".equals(data.trustName8.getText())) {
            rows.add(new TrustRow(data.trustName8.getText(), data.trustCountry8.getText(),
                data.trustMaxCost8.getAmountText(), data.trustCost8.getAmountText(), data.trustIncome8.getAmountText(),
                data.trustCapital8.getAmountText(), data.trustGain8.getAmountText()));
        }

        // Returns from zero to 8 TrustRow objects, never null.
        return rows;

    }

    /**
     * Constructs the list of real-property rows from the record.
     * Each entry is included only when the property description field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of RealPropertyRow objects (may be empty)
     */
    static ArrayList buildRealPropertyRows(CorrectionRecord data) {

        // The scan matches the indebtedness builder: sixteen slots, keyed on the description text.
        ArrayList rows = new ArrayList();

        // An empty description skips the slot; null or whitespace-only text keeps it.
        if (!"".equals(data.realDescription1.getText())) {
            // The values go in the same six-column order as shares and indebtedness, so the shared
            // table layout applies unchanged.
            rows.add(new RealPropertyRow(data.realDescription1.getText(), data.realCountry1.getText(),
                data.realMaxCost1.getAmountText(), data.realCost1.getAmountText(), data.realIncome1.getAmountText(), data.realGain1.getAmountText()));
        }

        if (!"".equals(data.realDescription2.getText())) {
            rows.add(new RealPropertyRow(data.realDescription2.getText(), data.realCountry2.getText(),
                data.realMaxCost2.getAmountText(), data.realCost2.getAmountText(), data.realIncome2.getAmountText(), data.realGain2.getAmountText()));
        }

        if (!"".equals(data.realDescription3.getText())) {
            rows.add(new RealPropertyRow(data.realDescription3.getText(), data.realCountry3.getText(),
                data.realMaxCost3.getAmountText(), data.realCost3.getAmountText(), data.realIncome3.getAmountText(), data.realGain3.getAmountText()));
        }

        if (!"".equals(data.realDescription4.getText())) {
            rows.add(new RealPropertyRow(data.realDescription4.getText(), data.realCountry4.getText(),
                data.realMaxCost4.getAmountText(), data.realCost4.getAmountText(), data.realIncome4.getAmountText(), data.realGain4.getAmountText()));
        }

        if (!"".equals(data.realDescription5.getText())) {
            rows.add(new RealPropertyRow(data.realDescription5.getText(), data.realCountry5.getText(),
                data.realMaxCost5.getAmountText(), data.realCost5.getAmountText(), data.realIncome5.getAmountText(), data.realGain5.getAmountText()));
        }

        if (!"".equals(data.realDescription6.getText())) {
            rows.add(new RealPropertyRow(data.realDescription6.getText(), data.realCountry6.getText(),
                data.realMaxCost6.getAmountText(), data.realCost6.getAmountText(), data.realIncome6.getAmountText(), data.realGain6.getAmountText()));
        }

        if (!"".equals(data.realDescription7.getText())) {
            rows.add(new RealPropertyRow(data.realDescription7.getText(), data.realCountry7.getText(),
                data.realMaxCost7.getAmountText(), data.realCost7.getAmountText(), data.realIncome7.getAmountText(), data.realGain7.getAmountText()));
        }

        if (!"".equals(data.realDescription8.getText())) {
            rows.add(new RealPropertyRow(data.realDescription8.getText(), data.realCountry8.getText(),
                data.realMaxCost8.getAmountText(), data.realCost8.getAmountText(), data.realIncome8.getAmountText(), data.realGain8.getAmountText()));
        }

        if (!"".equals(data.realDescription9.getText())) {
            rows.add(new RealPropertyRow(data.realDescription9.getText(), data.realCountry9.getText(),
                data.realMaxCost9.getAmountText(), data.realCost9.getAmountText(), data.realIncome9.getAmountText(), data.realGain9.getAmountText()));
        }

        if (!"".equals(data.realDescription10.getText())) {
            rows.add(new RealPropertyRow(data.realDescription10.getText(), data.realCountry10.getText(),
                data.realMaxCost10.getAmountText(), data.realCost10.getAmountText(), data.realIncome10.getAmountText(), data.realGain10.getAmountText()));
        }

        if (!"".equals(data.realDescription11.getText())) {
            rows.add(new RealPropertyRow(data.realDescription11.getText(), data.realCountry11.getText(),
                data.realMaxCost11.getAmountText(), data.realCost11.getAmountText(), data.realIncome11.getAmountText(), data.realGain11.getAmountText()));
        }

        if (!"".equals(data.realDescription12.getText())) {
            rows.add(new RealPropertyRow(data.realDescription12.getText(), data.realCountry12.getText(),
                data.realMaxCost12.getAmountText(), data.realCost12.getAmountText(), data.realIncome12.getAmountText(), data.realGain12.getAmountText()));
        }

        if (!"".equals(data.realDescription13.getText())) {
            rows.add(new RealPropertyRow(data.realDescription13.getText(), data.realCountry13.getText(),
                data.realMaxCost13.getAmountText(), data.realCost13.getAmountText(), data.realIncome13.getAmountText(), data.realGain13.getAmountText()));
        }

        if (!"".equals(data.realDescription14.getText())) {
            rows.add(new RealPropertyRow(data.realDescription14.getText(), data.realCountry14.getText(),
                data.realMaxCost14.getAmountText(), data.realCost14.getAmountText(), data.realIncome14.getAmountText(), data.realGain14.getAmountText()));
        }

        if (!"".equals(data.realDescription15.getText())) {
            rows.add(new RealPropertyRow(data.realDescription15.getText(), data.realCountry15.getText(),
                data.realMaxCost15.getAmountText(), data.realCost15.getAmountText(), data.realIncome15.getAmountText(), data.realGain15.getAmountText()));
        }

        if (!"".equals(data.realDescription16.getText())) {
            rows.add(new RealPropertyRow(data.realDescription16.getText(), data.realCountry16.getText(),
                data.realMaxCost16.getAmountText(), data.realCost16.getAmountText(), data.realIncome16.getAmountText(), data.realGain16.getAmountText()));
        }

        // Returns from zero to 16 RealPropertyRow objects in slot order.
        return rows;

    }

    /**
     * Writes a single RealPropertyRow to the open table. Emits six cells:
     * description, country code, maximum cost amount, cost amount, income, gain (loss).
     *
     * @param table the FormCanvas to write into
     * @param row   the real-property data object
     * @return true always
     */
    static boolean writeRealPropertyRow(FormCanvas table, RealPropertyRow row) {
        // The field-to-cell mapping is the same as writeIndebtednessRow, because tables three and
        // five share their columns.
        table.setCell(0, row.description);
        table.setCell(1, row.countryCode);
        table.setCell(2, row.maxCostAmount);
        table.setCell(3, row.costAmount);
        table.setCell(4, row.income);
        table.setCell(5, row.gainOnDisposition);
        // Completes with true whenever every cell was set; an exception from setCell propagates to
        // the catch in writeForeignSections.
        return true;

    }

    /**
     * Constructs the list of other-property rows from the record.
     * Each entry is included only when the property description field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of OtherPropertyRow objects (may be empty)
     */
    static ArrayList buildOtherPropertyRows(CorrectionRecord data) {

        // Same sixteen-slot, description-keyed scan as real property, reading the record's other
        // fields.
        ArrayList rows = new ArrayList();

        // The inclusion rule is the same empty-string test; a filled amount with a blank
        // description is not listed.
        if (!"".equals(data.otherDescription1.getText())) {
            // The six values go in table order, so writeOtherPropertyRow can place them at cells 0
            // to 5 directly.
            rows.add(new OtherPropertyRow(data.otherDescription1.getText(), data.otherCountry1.getText(),
                data.otherMaxCost1.getAmountText(), data.otherCost1.getAmountText(), data.otherIncome1.getAmountText(), data.otherGain1.getAmountText()));
        }

        if (!"".equals(data.otherDescription2.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription2.getText(), data.otherCountry2.getText(),
                data.otherMaxCost2.getAmountText(), data.otherCost2.getAmountText(), data.otherIncome2.getAmountText(), data.otherGain2.getAmountText()));
        }

        if (!"".equals(data.otherDescription3.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription3.getText(), data.otherCountry3.getText(),
                data.otherMaxCost3.getAmountText(), data.otherCost3.getAmountText(), data.otherIncome3.getAmountText(), data.otherGain3.getAmountText()));
        }

        if (!"".equals(data.otherDescription4.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription4.getText(), data.otherCountry4.getText(),
                data.otherMaxCost4.getAmountText(), data.otherCost4.getAmountText(), data.otherIncome4.getAmountText(), data.otherGain4.getAmountText()));
        }

        if (!"".equals(data.otherDescription5.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription5.getText(), data.otherCountry5.getText(),
                data.otherMaxCost5.getAmountText(), data.otherCost5.getAmountText(), data.otherIncome5.getAmountText(), data.otherGain5.getAmountText()));
        }

        if (!"".equals(data.otherDescription6.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription6.getText(), data.otherCountry6.getText(),
                data.otherMaxCost6.getAmountText(), data.otherCost6.getAmountText(), data.otherIncome6.getAmountText(), data.otherGain6.getAmountText()));
        }

        if (!"".equals(data.otherDescription7.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription7.getText(), data.otherCountry7.getText(),
                data.otherMaxCost7.getAmountText(), data.otherCost7.getAmountText(), data.otherIncome7.getAmountText(), data.otherGain7.getAmountText()));
        }

        if (!"".equals(data.otherDescription8.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription8.getText(), data.otherCountry8.getText(),
                data.otherMaxCost8.getAmountText(), data.otherCost8.getAmountText(), data.otherIncome8.getAmountText(), data.otherGain8.getAmountText()));
        }

        if (!"".equals(data.otherDescription9.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription9.getText(), data.otherCountry9.getText(),
                data.otherMaxCost9.getAmountText(), data.otherCost9.getAmountText(), data.otherIncome9.getAmountText(), data.otherGain9.getAmountText()));
        }

        if (!"".equals(data.otherDescription10.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription10.getText(), data.otherCountry10.getText(),
                data.otherMaxCost10.getAmountText(), data.otherCost10.getAmountText(), data.otherIncome10.getAmountText(), data.otherGain10.getAmountText()));
        }

        if (!"".equals(data.otherDescription11.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription11.getText(), data.otherCountry11.getText(),
                data.otherMaxCost11.getAmountText(), data.otherCost11.getAmountText(), data.otherIncome11.getAmountText(), data.otherGain11.getAmountText()));
        }

        if (!"".equals(data.otherDescription12.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription12.getText(), data.otherCountry12.getText(),
                data.otherMaxCost12.getAmountText(), data.otherCost12.getAmountText(), data.otherIncome12.getAmountText(), data.otherGain12.getAmountText()));
        }

        if (!"".equals(data.otherDescription13.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription13.getText(), data.otherCountry13.getText(),
                data.otherMaxCost13.getAmountText(), data.otherCost13.getAmountText(), data.otherIncome13.getAmountText(), data.otherGain13.getAmountText()));
        }

        if (!"".equals(data.otherDescription14.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription14.getText(), data.otherCountry14.getText(),
                data.otherMaxCost14.getAmountText(), data.otherCost14.getAmountText(), data.otherIncome14.getAmountText(), data.otherGain14.getAmountText()));
        }

        if (!"".equals(data.otherDescription15.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription15.getText(), data.otherCountry15.getText(),
                data.otherMaxCost15.getAmountText(), data.otherCost15.getAmountText(), data.otherIncome15.getAmountText(), data.otherGain15.getAmountText()));
        }

        if (!"".equals(data.otherDescription16.getText())) {
            rows.add(new OtherPropertyRow(data.otherDescription16.getText(), data.otherCountry16.getText(),
                data.otherMaxCost16.getAmountText(), data.otherCost16.getAmountText(), data.otherIncome16.getAmountText(), data.otherGain16.getAmountText()));
        }

        // Returns from zero to 16 OtherPropertyRow objects, never null.
        return rows;

    }

    /**
     * Constructs the list of securities-account rows from the record.
     * Each entry is included only when the dealer/trust company name field is non-empty.
     *
     * @param data the record holding all field data
     * @return ArrayList of SecuritiesAccountRow objects (may be empty)
     */
    static ArrayList buildSecuritiesAccountRows(CorrectionRecord data) {

        // Nine dealer slots are scanned, keyed on the dealer or trust company name.
        ArrayList rows = new ArrayList();

        // The same empty-string test decides inclusion as in every other builder.
        if (!"".equals(data.dealerName1.getText())) {
            // The amounts are maximum value and year-end value rather than costs, followed by
            // income and gain, matching the fair-market-value labels of table seven.
            rows.add(new SecuritiesAccountRow(data.dealerName1.getText(), data.dealerCountry1.getText(),
                data.dealerMaxValue1.getAmountText(), data.dealerValue1.getAmountText(), data.dealerIncome1.getAmountText(), data.dealerGain1.getAmountText()));
        }

        if (!"".equals(data.dealerName2.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName2.getText(), data.dealerCountry2.getText(),
                data.dealerMaxValue2.getAmountText(), data.dealerValue2.getAmountText(), data.dealerIncome2.getAmountText(), data.dealerGain2.getAmountText()));
        }

        if (!"".equals(data.dealerName3.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName3.getText(), data.dealerCountry3.getText(),
                data.dealerMaxValue3.getAmountText(), data.dealerValue3.getAmountText(), data.dealerIncome3.getAmountText(), data.dealerGain3.getAmountText()));
        }

        if (!"".equals(data.dealerName4.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName4.getText(), data.dealerCountry4.getText(),
                data.dealerMaxValue4.getAmountText(), data.dealerValue4.getAmountText(), data.dealerIncome4.getAmountText(), data.dealerGain4.getAmountText()));
        }

        if (!"".equals(data.dealerName5.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName5.getText(), data.dealerCountry5.getText(),
                data.dealerMaxValue5.getAmountText(), data.dealerValue5.getAmountText(), data.dealerIncome5.getAmountText(), data.dealerGain5.getAmountText()));
        }

        if (!"".equals(data.dealerName6.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName6.getText(), data.dealerCountry6.getText(),
                data.dealerMaxValue6.getAmountText(), data.dealerValue6.getAmountText(), data.dealerIncome6.getAmountText(), data.dealerGain6.getAmountText()));
        }

        if (!"".equals(data.dealerName7.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName7.getText(), data.dealerCountry7.getText(),
                data.dealerMaxValue7.getAmountText(), data.dealerValue7.getAmountText(), data.dealerIncome7.getAmountText(), data.dealerGain7.getAmountText()));
        }

        if (!"".equals(data.dealerName8.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName8.getText(), data.dealerCountry8.getText(),
                data.dealerMaxValue8.getAmountText(), data.dealerValue8.getAmountText(), data.dealerIncome8.getAmountText(), data.dealerGain8.getAmountText()));
        }

        // Slot 9 is the last dealer slot, so table seven holds at most nine data rows.
        if (!"".equals(data.dealerName9.getText())) {
            rows.add(new SecuritiesAccountRow(data.dealerName9.getText(), data.dealerCountry9.getText(),
                data.dealerMaxValue9.getAmountText(), data.dealerValue9.getAmountText(), data.dealerIncome9.getAmountText(), data.dealerGain9.getAmountText()));
        }

        // Returns from zero to 9 SecuritiesAccountRow objects in slot order.
        return rows;

    }

    /**
     * Writes a single OtherPropertyRow to the open table. Emits six cells:
     * description, country code, maximum cost amount, cost amount, income, gain (loss).
     *
     * @param table the FormCanvas to write into
     * @param row   the other-property data object
     * @return true always
     */
    static boolean writeOtherPropertyRow(FormCanvas table, OtherPropertyRow row) {
        // Identical mapping to the real-property helper; the two tables differ only in their
        // heading and the record fields behind them.
        table.setCell(0, row.description);
        table.setCell(1, row.countryCode);
        table.setCell(2, row.maxCostAmount);
        table.setCell(3, row.costAmount);
        table.setCell(4, row.income);
        table.setCell(5, row.gainOnDisposition);
        // Returns true once all six cells are set; any failure surfaces as an exception instead.
        return true;

    }

    /**
     * Writes a single SecuritiesAccountRow to the open table. Emits six cells in the
     * column order: dealer name, country code, maximum fair market value,
     * fair market value, income, gain (loss).
     *
     * @param table the FormCanvas to write into
     * @param row   the securities-account data object
     * @return true always
     */
    static boolean writeSecuritiesAccountRow(FormCanvas table, SecuritiesAccountRow row) {
        // The row's field names differ from the cost-based rows, but the cell indices 0 to 5 line
        // up with the same six-column layout.
        table.setCell(0, row.dealerName);
        table.setCell(1, row.countryCode);
        table.setCell(2, row.maxFairMarketValue);
        table.setCell(3, row.fairMarketValue);
        table.setCell(4, row.income);
        table.setCell(5, row.gainOnDisposition);
        // Completes with true after the sixth cell, like the other row helpers.
        return true;

    }

}
