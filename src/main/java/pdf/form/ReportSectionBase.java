package pdf.form;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Base of a report section: holds the drawing resources and the y where the
 * next line of the section goes, and starts a new page when the page is full.
 */
public class ReportSectionBase {

    /** Space left below a section, in PDF points */
    static final int SECTION_GAP = 12;

    protected final Document document;
    protected final PdfContentByte contentByte;
    protected final BaseFont regularFont;
    protected final BaseFont boldFont;
    protected final PrintOptions printOptions;

    /** The y where the next line goes, in PDF points */
    protected float currentY;

    public ReportSectionBase(Document doc, PdfWriter writer, PdfContentByte cb,
                             BaseFont regular, BaseFont bold, PrintOptions options) {
        this.document = doc;
        this.contentByte = cb;
        this.regularFont = regular;
        this.boldFont = bold;
        this.printOptions = options;
        this.currentY = doc.top();
    }

    /** Starts the section at the top of the page, on a new page only when forced. */
    protected void startPage(boolean forcePageBreak) {
        if (forcePageBreak)
            document.newPage();
        currentY = document.top();
    }

    /**
     * Writes a heading line at currentY and moves currentY below it.
     *
     * @param fontKind 1 for the bold font, else the regular one
     */
    protected void drawHeading(int fontKind, int x, int size, String text) {
        currentY -= size + 6;
        contentByte.beginText();
        contentByte.setFontAndSize(fontKind == 1 ? boldFont : regularFont, size);
        contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, text, x, currentY, 0);
        contentByte.endText();
        currentY -= 4;
    }

    /** Below the page's writable area, goes on at the top of a new page. */
    protected void checkPageBreak() {
        if (currentY < document.bottom()) {
            document.newPage();
            currentY = document.top();
        }
    }

    /** Leaves space below the section, so that what follows does not touch it. */
    protected void endSection() {
        currentY -= SECTION_GAP;
        checkPageBreak();
    }

}
