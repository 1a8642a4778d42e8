/*
 * Writes a two-page letter-size PDF to the path in args[0]. Page 1 fills a CorrectionRecord with
 * two funds rows, one share row and their totals, then hands it to ForeignPropertyReport. Page 2
 * draws four single fields through FormRenderer.drawField, then a page number. Both pages share
 * one writer's direct content, the two Helvetica fonts and one PrintOptions, and document.close
 * finishes the file.
 */
package pdf.form;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

/**
 * Example: writes the foreign property report section and a page of form fields
 * to the PDF file named by the first argument.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        Document document = new Document(PageSize.LETTER);
        // Without an argument, args[0] throws before any file is created.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(args[0]));
        document.open();
        PdfContentByte content = writer.getDirectContent();
        // Standard Helvetica with WINANSI and NOT_EMBEDDED needs no font program inside the PDF.
        BaseFont regular = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        BaseFont bold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        // Both flags, suppressZeros and unmasked, start false.
        PrintOptions printOptions = new PrintOptions();

        // Page 1: the foreign property report, from a record with two tables filled
        CorrectionRecord record = new CorrectionRecord();
        record.fundsName1.setText("First Bank of Boston");
        record.fundsCountry1.setText("USA");
        record.fundsMax1.setValue(25000);
        record.fundsYearEnd1.setValue(18250.5);
        record.fundsIncome1.setValue(312.75);
        record.fundsName2.setText("Banque de Lyon");
        record.fundsCountry2.setText("FRA");
        record.fundsMax2.setValue(12000);
        record.fundsYearEnd2.setValue(9800);
        record.fundsIncome2.setValue(-45.1);
        // The totals are set by hand, not summed from the rows: 18250.5 + 9800 = 28050.5 and
        // 312.75 - 45.1 = 267.65.
        record.fundsYearEndTotal.setValue(28050.5);
        record.fundsIncomeTotal.setValue(267.65);
        record.shareName1.setText("Acme Holdings Inc.");
        record.shareCountry1.setText("USA");
        record.shareMaxCost1.setValue(40000);
        record.shareCost1.setValue(38500);
        record.shareIncome1.setValue(1200);
        record.shareGain1.setValue(3400.25);
        // With a single share row, each share total repeats that row's amount.
        record.shareCostTotal.setValue(38500);
        record.shareIncomeTotal.setValue(1200);
        record.shareGainTotal.setValue(3400.25);
        new ForeignPropertyReport(document, writer, content, record, regular, bold, printOptions).writeForeignSections();

        // Page 2: a text, an amount, a check box and a province code, then the page number
        document.newPage();
        // printMode stays 0 and both offset arrays are empty.
        SourceFileChecker sourceInfo = new SourceFileChecker();
        TextField name = new TextField("taxpayer_name");
        name.setText("Jane Doe");
        FormRenderer.drawField(2, name, style(72, 700, 0, ""), sourceInfo, content, regular, printOptions);
        NumberField income = new NumberField("total_income");
        income.setValue(85432.1);
        // For this value NumberField.getAmountText would give "85,432.10".
        FormRenderer.drawField(2, income, style(300, 680, 2, ""), sourceInfo, content, regular, printOptions);
        CheckField resident = new CheckField("resident");
        resident.setChecked(true);
        FormRenderer.drawField(2, resident, style(0, 0, 0, "(1,72,660)(0,120,660)"), sourceInfo, content, regular,
            printOptions);
        CodeField province = new CodeField("province");
        // 35 is Ontario in Registry's table.
        province.setCode(35);
        FormRenderer.drawField(2, province, style(72, 640, 71, "0"), sourceInfo, content, regular, printOptions);
        FormRenderer.drawPageNumber(2, 2, content, regular);
        document.close();
    }

    /**
     * Every style built here is enabled on page 2 at font size 10, with altOptions empty and
     * shiftX and shiftY false.
     */
    private static FieldStyle style(float x, float y, int format, String options)
    {
        FieldStyle style = new FieldStyle();
        style.enabled = true;
        style.page = 2;
        style.x = x;
        style.y = y;
        style.fontSize = 10;
        style.format = format;
        style.options = options;
        return style;
    }

}
