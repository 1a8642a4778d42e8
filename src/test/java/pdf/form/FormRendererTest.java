/*
 * Exercises FormRenderer.drawField by drawing pairs of a field and a style onto page 1 of an
 * in-memory PdfPages document. It then reads back the drawn text chunks and compares their texts,
 * joined by "|", and their coordinates with expected values. Small builders make a
 * SourceFileChecker with a chosen print mode, a FieldStyle enabled on page 1 at font size 10, and
 * text, number and code fields. The draw helper runs all pairs in order on one content stream, so
 * fields in one call can affect later ones, as the context test at the end relies on.
 */
package pdf.form;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FormRendererTest {

    /**
     * Shared default options that are never modified; tests that need suppressZeros or unmasked
     * build their own PrintOptions instead.
     */
    private static final PrintOptions PRINT = new PrintOptions();

    private static SourceFileChecker mode(int printMode) {
        SourceFileChecker source = new SourceFileChecker();
        source.printMode = printMode;
        return source;
    }

    /**
     * Every style built here is enabled, on page 1 and at size 10, so only position, format and
     * options vary between cases.
     */
    private static FieldStyle style(float x, float y, int format, String options) {
        FieldStyle style = new FieldStyle();
        style.enabled = true;
        style.page = 1;
        style.x = x;
        style.y = y;
        style.fontSize = 10;
        style.format = format;
        style.options = options;
        return style;
    }

    private static TextField text(String value) {
        TextField field = new TextField("fld_text");
        field.setText(value);
        return field;
    }

    private static NumberField amount(double value) {
        NumberField field = new NumberField("fld_amount");
        field.setValue(value);
        return field;
    }

    private static CodeField code(int value) {
        CodeField field = new CodeField("fld_code");
        field.setCode(value);
        return field;
    }

    /** Draws each field with its style on page 1 and returns the texts a reader finds there, as drawn. */
    private static List<PdfPages.Chunk> draw(SourceFileChecker source, PrintOptions options, Object... fieldsAndStyles)
            throws Exception {
        PdfPages pdf = new PdfPages();
        // Arguments alternate field, then style, so the loop steps by two; an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1, and a swapped pair throws ClassCastException.
        for (int i = 0; i < fieldsAndStyles.length; i += 2)
            FormRenderer.drawField(1, (FieldSpec) fieldsAndStyles[i], (FieldStyle) fieldsAndStyles[i + 1], source,
                pdf.content(), pdf.regular, options);
        // A trailing "end" text is drawn after every field and then removed by the filter below,
        // so the result holds only the fields' own output.
        FormRenderer.drawText(pdf.content(), pdf.regular, "end", 0, 0, false);
        // Empty chunks are dropped too, so a field that draws nothing adds nothing and the joined
        // result can be "".
        return pdf.close().chunks().stream().filter(c -> !c.text().isEmpty() && !c.text().equals("end"))
            .collect(Collectors.toList());
    }

    /**
     * Each separate text show becomes its own "|"-separated part, so an amount with cents reads as
     * "85,432|10" rather than one string.
     */
    private static String texts(List<PdfPages.Chunk> chunks) {
        return chunks.stream().map(PdfPages.Chunk::text).collect(Collectors.joining("|"));
    }

    /**
     * Shortcut for print mode 0 with default options when only the texts matter.
     */
    private static String printed(Object... fieldsAndStyles) throws Exception {
        return texts(draw(mode(0), PRINT, fieldsAndStyles));
    }

    @Test
    void printModeDrawsTextAmountCheckBoxAndProvince() throws Exception {
        CheckField resident = new CheckField("fld_resident");
        resident.setChecked(true);
        List<PdfPages.Chunk> chunks = draw(mode(0), PRINT,
            text("Jane Doe"), style(72, 700, 0, ""),
            amount(85432.1), style(300, 680, 2, ""),
            resident, style(0, 0, 0, "(1,72,660)(0,120,660)"),
            code(35), style(72, 640, 7, "0"));

        // 85432.1 in format 2 splits into whole "85,432" and cents "10". The checked box draws X
        // at the option entry that starts with 1. Code 35 in format 7 gives "ON".
        assertEquals("Jane Doe|85,432|10|X|ON", texts(chunks));
        assertEquals(72, chunks.get(0).x(), 0.01);
        assertEquals(700, chunks.get(0).y(), 0.01);
        assertEquals(300, chunks.get(1).endX(), 1);   // the whole part ends at x, the cents start after it
        // The cents start 2 points right of the style's x of 300.
        assertEquals(302, chunks.get(2).x(), 0.01);
        // The X takes its place from the (1,72,660) entry, not from the style's own 0,0.
        assertEquals(72, chunks.get(3).x(), 0.01);
        assertEquals(660, chunks.get(3).y(), 0.01);
    }

    @Test
    void sampleModeMarksEveryPositionAndNameModeShowsNames() throws Exception {
        CheckField box = new CheckField("fld_box");
        // In mode 1 each field draws a placeholder whatever its value: "Sample text", a zero
        // amount, an X at every box position, "CA_Test" for code 999 in format 75, and "Diagnostic
        // 0".
        List<PdfPages.Chunk> sample = draw(mode(1), PRINT,
            new TextField("fld_name"), style(72, 700, 0, ""),
            new NumberField("fld_amount"), style(300, 680, 2, ""),
            box, style(0, 0, 0, "(0,100,660)(1,150,660)(2,200,660)"),
            code(999), style(72, 640, 75, "0"),
            new Diagnostics("fld_diag"), style(72, 620, 0, ""));
        assertEquals("Sample text|0|00|X|X|X|CA_Test|Diagnostic 0", texts(sample));
        // Chunk 5 is the third X, so it sits at the last entry's x of 200.
        assertEquals(200, sample.get(5).x(), 0.01);

        // Mode 2 draws each field's name instead of its value, and the box name appears once, at
        // the first entry's place (x 100).
        List<PdfPages.Chunk> names = draw(mode(2), PRINT,
            text("Jane Doe"), style(72, 700, 0, ""),
            box, style(0, 0, 0, "(0,100,660)(1,150,660)"));
        assertEquals("fld_text|fld_box", texts(names));
        assertEquals(100, names.get(1).x(), 0.01);
    }

    @Test
    void amountsRoundKeepTheirSignAndGroupThousands() throws Exception {
        // 1234.996 rounds up into the whole part (1,235 and 00), and -0.5 keeps its minus sign on
        // a zero whole. Format 26 with "printsign" gives 12, 50, "." and "%" for 0.125. Format 60
        // cuts 1234567.6 to 1,234,567 without rounding.
        assertEquals("1,235|00", printed(amount(1234.996), style(300, 700, 2, "")));
        assertEquals("-1,234,567|89", printed(amount(-1234567.891), style(300, 700, 2, "")));
        assertEquals("-0|50", printed(amount(-0.5), style(300, 700, 2, "")));
        assertEquals("-100,000|00", printed(amount(-100000), style(300, 700, 2, "")));
        assertEquals("12|50|.|%", printed(amount(0.125), style(300, 700, 26, "printsign")));
        assertEquals("1,234,567", printed(amount(1234567.6), style(300, 700, 60, "")));
        assertEquals("7|6|5|4|3|2|1", printed(amount(1234567), style(300, 700, 601, "")));   // one digit a box, right to left
    }

    @Test
    void amountsWithoutValueFollowPrintZeroAndSuppressZeros() throws Exception {
        // A NumberField with no value draws nothing in format 2 unless "printzero" is set or
        // format 21 is used, while an explicit 0 always prints. suppressZeros turns format 21's
        // zero back into nothing.
        NumberField none = new NumberField("fld_none");
        assertEquals("", printed(none, style(300, 700, 2, "")));
        assertEquals("0|00", printed(none, style(300, 700, 2, "printzero")));
        assertEquals("0|00", printed(none, style(300, 700, 21, "")));
        assertEquals("0|00", printed(amount(0), style(300, 700, 2, "")));
        PrintOptions suppress = new PrintOptions();
        suppress.suppressZeros = true;
        assertEquals("", texts(draw(mode(0), suppress, none, style(300, 700, 21, ""))));
    }

    @Test
    void maskedDigitsShowOnlyWhenUnmasked() throws Exception {
        FieldStyle sin = style(100, 700, 1, "12");
        sin.altOptions = "5";
        List<PdfPages.Chunk> masked = draw(mode(0), PRINT, text("123456789"), sin);
        // Masked, the first five digits print as stars and the last four as digits, one chunk
        // each.
        assertEquals("*****6789", texts(masked).replace("|", ""));
        // The ninth chunk is at 196, which is 100 plus eight steps of 12.
        assertEquals(196, masked.get(8).x(), 0.01);
        PrintOptions unmasked = new PrintOptions();
        unmasked.unmasked = true;
        assertEquals("123456789", texts(draw(mode(0), unmasked, text("123456789"), sin)).replace("|", ""));
    }

    @Test
    void textFormatsPlaceTheirParts() throws Exception {
        // Format 14 draws "20261231" one character a chunk, with "/" chunks giving 2026/12/31.
        assertEquals("2|0|2|6|/|1|2|/|3|1", printed(text("20261231"), style(100, 700, 14, "(10,4,7)")));
        // Format 15 drops the parentheses and space and draws three groups with "-" between them;
        // "(613)" alone yields only the first group.
        assertEquals("613|-|555|-|1234", printed(text("(613) 5551234"), style(100, 700, 15, "(100,140,170)")));
        assertEquals("613", printed(text("(613)"), style(100, 700, 15, "(100,140,170)")));
        // Format 17 leaves out the letters, so 15 input characters give 13 digits.
        List<PdfPages.Chunk> businessNumber = draw(mode(0), PRINT, text("123456789RC0001"), style(100, 700, 17, "10,9,2"));
        assertEquals("1234567890001", texts(businessNumber).replace("|", ""));
        // Chunk 9 is the first digit after the letters and is asserted at x 210.
        assertEquals(210, businessNumber.get(9).x(), 0.01);
        // Format 1000 draws its options text itself, even for an empty value.
        assertEquals("OFFICE USE", printed(text(""), style(100, 700, 1000, "OFFICE USE")));
    }

    @Test
    void codesDrawTheirNamesAndUnknownCodesNothing() throws Exception {
        // Format 72 looks the code up in its (code,label) list, format 73 with "100" turns 5 into
        // 105, and format 76 pads 7 to "07". Format 30 draws X at the entry whose first number
        // equals the code.
        assertEquals("ON|Quebec|CA|Canada|Married|105|07|X", printed(
            code(35), style(72, 700, 7, "0"),
            code(24), style(72, 690, 71, "0"),
            code(124), style(72, 680, 74, "0"),
            code(124), style(72, 670, 75, "0"),
            code(2), style(72, 660, 72, "(1,Single)(2,Married)"),
            code(5), style(72, 650, 73, "100"),
            code(7), style(72, 640, 76, "0"),
            code(3), style(72, 630, 30, "(1,50,630)(3,90,630)")));
        // Codes with no match in their format draw nothing at all.
        assertEquals("", printed(
            code(99), style(72, 700, 71, "0"),
            code(999), style(72, 680, 75, "0"),
            code(9), style(72, 660, 72, "(1,Single)(2,Married)")));
        assertEquals(90, draw(mode(0), PRINT, code(3), style(72, 630, 30, "(1,50,630)(3,90,630)")).get(0).x(), 0.01);
    }

    @Test
    void formatTwentyTwoPlacesTheAmountBySize() throws Exception {
        // Entries read as (threshold, x, y). Format 22 uses the entry with the largest threshold
        // the amount reaches: 5000 goes to (200,400) and 10000 to x 300. Format 23's chunk 3 is
        // asserted at that same x of 200.
        String points = "(0,100,500)(1000,200,400)(10000,300,300)";
        List<PdfPages.Chunk> chunks = draw(mode(0), PRINT,
            amount(5000), style(50, 600, 22, points),
            amount(12), style(0, 250, 23, ""),
            amount(10000), style(50, 600, 22, points),
            amount(-5), style(50, 600, 22, points));
        assertEquals("5,000|00|12|00|10,000|00|-5|00", texts(chunks));
        assertEquals(200, chunks.get(1).x(), 0.01);
        assertEquals(400, chunks.get(1).y(), 0.01);
        assertEquals(200, chunks.get(3).x(), 0.01);   // format 23 follows the last format 22 place
        assertEquals(300, chunks.get(5).x(), 0.01);
        assertEquals(50, chunks.get(7).x(), 0.01);    // below every entry: the style's own place
    }

    @Test
    void longTextWrapsOverItsLines() throws Exception {
        // Format 100 with "20,2,12" keeps one line of at most 20 characters and then draws a
        // continuation notice. Format 101 with "20,5,12" wraps the text onto four lines. "13"
        // alone cuts it at "Rental income".
        String text = "Rental income from a property held in the United States of America";
        assertEquals("Rental income from a|(continue in attached paper)",
            printed(text(text), style(72, 700, 100, "20,2,12")));
        assertEquals("Rental income from a|property held in the|United States of|America",
            printed(text(text), style(72, 700, 101, "20,5,12")));
        assertEquals("Rental income", printed(text(text), style(72, 700, 100, "13")));
    }

    @Test
    void placementFollowsStyleOffsetsAndContext() throws Exception {
        FieldStyle disabled = style(72, 700, 0, "");
        disabled.enabled = false;
        // A disabled style suppresses the field entirely.
        assertEquals("", printed(text("hidden"), disabled));

        SourceFileChecker source = mode(0);
        // With shiftX set, only the first x offset (7) is applied, so "a" lands at 79. Its y stays
        // at 700 despite the -3 in yOffsets, and "b" without shiftX stays at 72.
        source.xOffsets = new int[] {7, 0};
        source.yOffsets = new int[] {-3, 0};
        FieldStyle shifted = style(72, 700, 0, "");
        shifted.shiftX = true;
        List<PdfPages.Chunk> chunks = draw(source, PRINT, text("a"), shifted, text("b"), style(72, 700, 0, ""));
        assertEquals(79, chunks.get(0).x(), 0.01);
        assertEquals(700, chunks.get(0).y(), 0.01);
        assertEquals(72, chunks.get(1).x(), 0.01);

        // An empty Diagnostics on a "contexton" style hides the following fields up to the
        // "contextoff" style, so "a" is lost but "b" is drawn. A Diagnostics with text draws it
        // and lets "c" through. The replace removes the CountField's "0".
        Diagnostics quiet = new Diagnostics("fld_diag");
        Diagnostics said = new Diagnostics("fld_diag");
        said.setText("Attach Schedule 9");
        assertEquals("b|Attach Schedule 9|c", printed(
            quiet, style(72, 700, 0, "contexton"), text("a"), style(72, 690, 0, ""),
            text("b"), style(72, 680, 0, "contextoff"),
            said, style(72, 670, 0, "contexton"), text("c"), style(72, 660, 0, ""),
            new CountField("fld_count"), style(72, 650, 0, "contextoff")).replace("|0", ""));
    }

}
