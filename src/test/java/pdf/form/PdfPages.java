/*
 * Test helper that opens a letter-size OpenPDF document writing into a byte array and gives out
 * its direct content and two non-embedded Helvetica fonts for drawing. After close() it rereads
 * the bytes with PdfReader. pages, text, chunks and chunk all use that reader, so they work only
 * after close(). chunks replays each page's content stream and records every text show with its
 * page, start and end x, baseline y and the latest font size, which the tests assert on.
 */
package pdf.form;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfLiteral;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.Matrix;
import com.lowagie.text.pdf.parser.PdfContentStreamProcessor;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A letter-size document written in memory, and what a reader finds on its pages once it is closed. */
final class PdfPages {

    /** A piece of text as drawn: its page, start and end x, baseline y and font size. */
    record Chunk(int page, String text, float x, float endX, float y, float size) {
    }

    final Document document = new Document(PageSize.LETTER);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PdfWriter writer;
    final BaseFont regular;
    final BaseFont bold;
    /**
     * Null until close() parses the written bytes.
     */
    PdfReader reader;

    PdfPages() throws Exception {
        writer = PdfWriter.getInstance(document, out);
        // Opened at once so callers can draw on page 1 through content() without further setup.
        document.open();
        regular = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        bold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
    }

    PdfContentByte content() {
        return writer.getDirectContent();
    }

    PdfPages close() throws Exception {
        document.close();
        reader = new PdfReader(out.toByteArray());
        return this;
    }

    int pages() {
        return reader.getNumberOfPages();
    }

    String text(int page) throws Exception {
        return new PdfTextExtractor(reader).getTextFromPage(page);
    }

    List<Chunk> chunks() throws Exception {
        List<Chunk> chunks = new ArrayList<>();
        for (int page = 1; page <= pages(); page++) {
            int pageNo = page;
            // A one-element array lets the anonymous processor update the size; it keeps the last
            // Tf size on the page until the next Tf.
            float[] size = {0};
            PdfContentStreamProcessor processor = new PdfContentStreamProcessor() {
                public void invokeOperator(PdfLiteral operator, ArrayList operands) {
                    // A Tf operator's operands are the font name and the size, so index 1 is the
                    // size, read before the processor handles the operator.
                    if ("Tf".equals(operator.toString()))
                        size[0] = ((PdfNumber) operands.get(1)).floatValue();
                    super.invokeOperator(operator, operands);
                }

                public void displayText(String text, Matrix end) {
                    // The current text matrix marks where the show begins and end marks where it
                    // stops; I31 and I32 are their x and y translations.
                    Matrix start = getCurrentTextMatrix();
                    chunks.add(new Chunk(pageNo, text, start.get(Matrix.I31), end.get(Matrix.I31),
                        start.get(Matrix.I32), size[0]));
                }
            };
            processor.processContent(reader.getPageContent(page), reader.getPageN(page).getAsDict(PdfName.RESOURCES));
        }
        return chunks;
    }

    /** The first chunk whose text is text; fails when there is none. */
    Chunk chunk(String text) throws Exception {
        // Takes chunks in page order and then drawing order, so a repeated text resolves to its
        // first occurrence.
        return chunks().stream().filter(c -> c.text().equals(text)).findFirst()
            .orElseThrow(() -> new AssertionError("not drawn: " + text));
    }

}
