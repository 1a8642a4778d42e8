/*
 * Checks ForeignPropertyReport.writeForeignSections end to end: each test fills a
 * CorrectionRecord, writes it into a PdfPages, closes that, and reads back the text pieces with
 * their page, position and size. The tests cover what prints for filled tables, that nameless rows
 * and empty tables are left out, that a missing field surfaces as an IllegalStateException, and
 * that a full record spreads over pages with every piece on the page and none overlapping.
 */
package pdf.form;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

class ForeignPropertyReportTest {

    /**
     * Leaves the PDF open, so a test can still draw on it; callers close it before reading, and
     * close() hands back a PdfPages to read from.
     */
    private static PdfPages write(CorrectionRecord record) throws Exception {
        PdfPages pdf = new PdfPages();
        new ForeignPropertyReport(pdf.document, pdf.writer, pdf.content(), record, pdf.regular, pdf.bold,
            new PrintOptions()).writeForeignSections();
        return pdf;
    }

    /** Each line of text as a reader sees it, top to bottom, page by page: its pieces joined by " | ". */
    private static List<String> lines(PdfPages pdf) throws Exception {
        // Keys sort by page, then top to bottom: 10000 - y grows as y falls, and zero padding
        // makes string order follow number order, e.g. page 1 at y 700 gives "001 09300.00",
        // before y 690 giving "001 09310.00". Pieces whose y matches to two decimals form one
        // line.
        Map<String, List<PdfPages.Chunk>> byLine = new TreeMap<>();
        for (PdfPages.Chunk c : pdf.chunks())
            byLine.computeIfAbsent(String.format("%03d %08.2f", c.page(), 10000 - c.y()), k -> new ArrayList<>()).add(c);
        List<String> lines = new ArrayList<>();
        // Within a line, pieces go left to right by x.
        for (List<PdfPages.Chunk> line : byLine.values())
            lines.add(line.stream().sorted((a, b) -> Float.compare(a.x(), b.x())).map(PdfPages.Chunk::text)
                .collect(Collectors.joining(" | ")));
        return lines;
    }

    @Test
    void writesEachFilledTableWithItsRowsAndTotals() throws Exception {
        CorrectionRecord record = new CorrectionRecord();
        // Row 1 fills every column; row 2 leaves the maximum and the income unset, so those cells
        // print empty.
        record.fundsName1.setText("First Bank of Boston");
        record.fundsCountry1.setText("USA");
        record.fundsMax1.setValue(25000);
        record.fundsYearEnd1.setValue(18250.5);
        record.fundsIncome1.setValue(312.75);
        record.fundsName2.setText("Banque de Lyon");
        record.fundsCountry2.setText("FRA");
        record.fundsYearEnd2.setValue(9800);
        // Totals are entered by hand: 18,250.50 + 9,800.00 = 28,050.50.
        record.fundsYearEndTotal.setValue(28050.5);
        record.fundsIncomeTotal.setValue(312.75);
        record.trustName1.setText("Smith Family Trust");
        record.trustCountry1.setText("GBR");
        record.trustMaxCost1.setValue(1000);
        record.trustCost1.setValue(900);
        record.trustIncome1.setValue(50);
        record.trustCapital1.setValue(20);
        // Rounded half up to two decimals, -1234567.891 prints as -1,234,567.89.
        record.trustGain1.setValue(-1234567.891);
        record.trustName2.setText("Jones Trust");
        record.trustCountry2.setText("AUS");
        record.trustCost2.setValue(100);
        record.trustCostTotal.setValue(1000);
        record.trustIncomeTotal.setValue(50);
        record.trustCapitalTotal.setValue(20);
        record.trustGainTotal.setValue(-1234567.89);
        PdfPages pdf = write(record).close();

        // Only tables 1 and 4 have named rows, so only they print; each Total line lacks the
        // maximum column, which has no total field.
        assertEquals(List.of(
            "1. Funds held outside Canada",
            "Name of bank/other entity holding the funds | Country | Maximum funds held | Funds held | Income (loss)",
            "code | during the year | at year end",
            "First Bank of Boston | USA | 25,000.00 | 18,250.50 | 312.75",
            "Banque de Lyon | FRA | 9,800.00",
            "Total | 28,050.50 | 312.75",
            "4. Interests in non-resident trust",
            "Name of trust | Country | Maximum cost amount | Cost amount | Income | Capital | Gain(loss) on",
            "code | during the year | at year end | received | received | disposition",
            "Smith Family Trust | GBR | 1,000.00 | 900.00 | 50.00 | 20.00 | -1,234,567.89",
            "Jones Trust | AUS | 100.00",
            "Total | 1,000.00 | 50.00 | 20.00 | -1,234,567.89"), lines(pdf));
        assertEquals(1, pdf.pages());
        // The amounts stand in their own columns: a total under its header, a row's amount too
        assertEquals(pdf.chunk("Funds held").x(), pdf.chunk("28,050.50").x(), 0.01);
        assertEquals(pdf.chunk("Funds held").x(), pdf.chunk("9,800.00").x(), 0.01);
        assertEquals(pdf.chunk("Capital").x(), pdf.chunk("20.00").x(), 0.01);
    }

    @Test
    void leavesOutNamelessRowsEmptyTablesAndAnEmptyRecord() throws Exception {
        CorrectionRecord record = new CorrectionRecord();
        // Row 1 has a country and an amount but no name, so none of it prints.
        record.shareCountry1.setText("USA");
        record.shareCost1.setValue(500);
        record.shareName2.setText("Acme Holdings Inc.");
        record.shareCost2.setValue(700);
        // An amount in table 3 without a description does not bring out the table's heading.
        record.debtMaxCost1.setValue(99);
        PdfPages pdf = write(record).close();
        String text = pdf.text(1);
        assertTrue(text.contains("Acme Holdings Inc."), text);
        assertFalse(text.contains("500.00"), text);
        assertFalse(text.contains("USA"), text);
        assertFalse(text.contains("Indebtedness"), text);
        assertFalse(text.contains("Funds held"), text);

        PdfPages empty = write(new CorrectionRecord());
        // Drawn after an empty record, "end" must be the only text, so the report wrote nothing,
        // not even headings.
        FormRenderer.drawText(empty.content(), empty.regular, "end", 40, 700, false);
        assertEquals(List.of("end"), lines(empty.close()));
    }

    @Test
    void aTableThatCannotBeWrittenIsReportedToTheCaller() throws Exception {
        CorrectionRecord record = new CorrectionRecord();
        record.fundsName1.setText("First Bank of Boston");
        // With a field removed, the report must raise IllegalStateException to its caller.
        record.fundsIncomeTotal = null;
        assertThrows(IllegalStateException.class, () -> write(record));
    }

    @Test
    void fullRecordRunsOntoFurtherPagesWithoutOverlap() throws Exception {
        CorrectionRecord record = new CorrectionRecord();
        List<String> names = new ArrayList<>();
        // Fills every field: each text with its own Java name, each amount with 123456.78; names
        // other than countries are kept to count.
        for (Field field : CorrectionRecord.class.getFields()) {
            Object value = field.get(record);
            if (value instanceof TextField text) {
                text.setText(field.getName());
                if (!field.getName().contains("Country"))
                    names.add(field.getName());
            } else {
                ((NumberField) value).setValue(123456.78);
            }
        }
        PdfPages pdf = write(record).close();
        List<PdfPages.Chunk> chunks = pdf.chunks();

        assertTrue(pdf.pages() >= 2, "pages: " + pdf.pages());
        Map<String, Long> counts = chunks.stream().collect(Collectors.groupingBy(PdfPages.Chunk::text, Collectors.counting()));
        // Each row's name or description appears exactly once, so no row is dropped or repeated
        // across page breaks.
        for (String name : names)
            assertEquals(1L, counts.getOrDefault(name, 0L), name);
        // One Total line per table, for the seven tables.
        assertEquals(7L, counts.get("Total"));
        for (PdfPages.Chunk c : chunks) {
            // 612 by 792 points is a US Letter page; two pieces overlap when on the same page,
            // closer in y than the larger font size, and with intersecting x ranges.
            assertTrue(c.y() > 0 && c.y() < 792 && c.x() >= 0 && c.endX() <= 612, "off the page: " + c);
            for (PdfPages.Chunk d : chunks)
                if (c != d && c.page() == d.page() && Math.abs(c.y() - d.y()) < Math.max(c.size(), d.size())
                    && c.x() < d.endX() && d.x() < c.endX())
                    fail(c + " overlaps " + d);
        }
    }

}
