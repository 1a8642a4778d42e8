package pdf.form;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.util.Arrays;

/**
 * Writes a table onto the page: its header rows in bold, then one row at a time.
 * Column i runs from columnEdges[i] to columnEdges[i + 1]; a text too wide for its
 * column is written in a smaller size, so that it fits.
 */
public class FormCanvas {

    /** Size of the table's text */
    static final float TEXT_SIZE = 7;

    static PdfContentByte contentByte;
    static BaseFont regularFont;
    static BaseFont boldFont;

    final int[] columnEdges;
    final Object[] headerRows;
    final float top;
    final int rowHeight;
    final String[] cells;

    /** Top of the row being filled */
    float rowY;

    /** Sets the canvas and fonts that the tables are written with. */
    public static void setup(PdfContentByte cb, BaseFont regular, BaseFont bold, PrintOptions options) {
        contentByte = cb;
        regularFont = regular;
        boldFont = bold;
    }

    /**
     * @param columnEdges the x of each column's left edge, then the right edge of the last
     * @param headerRows  the header rows, each a String[] with one text per column
     * @param top         the y of the table's top
     * @param rowHeight   the height of a row
     */
    public FormCanvas(int[] columnEdges, Object[] headerRows, float top, int rowHeight) {
        this.columnEdges = columnEdges;
        this.headerRows = headerRows;
        this.top = top;
        this.rowHeight = rowHeight;
        this.cells = new String[columnEdges.length - 1];
    }

    /** Writes the header rows and returns the y below them. */
    public float drawHeader() {
        float y = top;
        for (int i = 0; i < headerRows.length; i++) {
            writeTexts((String[]) headerRows[i], y, boldFont);
            y -= rowHeight;
        }
        return y;
    }

    /** Starts an empty row whose top is y. */
    public void startRow(float y) {
        rowY = y;
        Arrays.fill(cells, null);
    }

    public void setCell(int column, String text) {
        cells[column] = text;
    }

    /**
     * Writes the row, with a rule along its top from column ruleFrom to the right edge,
     * and returns the y below it.
     */
    public float endRow(int ruleFrom) {
        FormRenderer.drawLine(contentByte, columnEdges[ruleFrom], rowY, columnEdges[cells.length], rowY);
        writeTexts(cells, rowY, regularFont);
        return rowY - rowHeight;
    }

    private void writeTexts(String[] texts, float y, BaseFont font) {
        contentByte.beginText();
        for (int i = 0; i < texts.length; i++) {
            if (StringUtil.isEmpty(texts[i]))
                continue;
            float width = columnEdges[i + 1] - columnEdges[i] - 4;
            float size = Math.min(TEXT_SIZE, TEXT_SIZE * width / font.getWidthPoint(texts[i], TEXT_SIZE));
            contentByte.setFontAndSize(font, size);
            contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, texts[i], columnEdges[i] + 2, y - rowHeight + 3, 0);
        }
        contentByte.endText();
    }

}
