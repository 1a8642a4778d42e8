/*
 * Draws page furniture on one in-memory page with FormRenderer's static helpers: a watermark, a
 * page number, a protected banner, plain and highlighted text, a line, rectangles, a dot and a
 * check mark. It then closes the document and checks that the extracted text contains each drawn
 * string and that "Page 3 of 7" starts at x 540 on baseline 10.
 */
package pdf.form;

import com.lowagie.text.pdf.PdfContentByte;
import org.junit.jupiter.api.Test;

import java.awt.Color;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PageFurnitureTest {

    @Test
    void drawsPageNumberBannerWatermarkAndMarks() throws Exception {
        PdfPages pdf = new PdfPages();
        PdfContentByte content = pdf.content();
        FormRenderer.drawWatermark("DRAFT", content, 300, 400, 45);
        FormRenderer.drawPageNumber(3, 7, content, pdf.regular);
        FormRenderer.drawProtectedBanner(content, pdf.regular, 450, 770);
        FormRenderer.drawText(content, pdf.regular, "Schedule 3", 40, 750, false);
        FormRenderer.drawHighlightedText(content, pdf.regular, 8, "See instructions", 40, 730, true);
        FormRenderer.drawLine(content, 40, 720, 570, 720);
        FormRenderer.drawColoredRect(content, 40, 600, 80, 620, Color.yellow);
        FormRenderer.drawWhiteBox(content, 90, 600, 130, 620);
        FormRenderer.drawDot(content, 150, 610);
        FormRenderer.drawCheckMark(content, 170, 610);
        // The reader only exists after close, so text and chunk lookups must come after this call.
        pdf.close();

        String text = pdf.text(1);
        for (String shown : new String[] {"DRAFT", "Page 3 of 7", "Protected B", "when completed", "Schedule 3",
                                          "See instructions"})
            assertTrue(text.contains(shown), shown + " in " + text);
        PdfPages.Chunk pageNumber = pdf.chunk("Page 3 of 7");
        assertEquals(540, pageNumber.x(), 0.01);
        assertEquals(10, pageNumber.y(), 0.01);
    }

}
