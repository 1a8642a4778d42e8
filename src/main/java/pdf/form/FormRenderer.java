/*
 * Draws filled-in form data onto PDF pages through iText's PdfContentByte: small helpers draw
 * boxes, lines, dots, check marks, watermarks and page labels, and drawField places one field's
 * value as its style's numeric format code directs. drawField first turns the field into a string
 * by field type (check and code fields are drawn at once), adds per-page shift offsets, then
 * switches on the format to choose the layout: spaced single characters, right-aligned whole and
 * decimal parts, or extra copies at points read from the style's option string. Small scanners
 * read those options as parenthesised number lists. Two static fields carry state from one
 * drawField call to the next, so field order matters: isClipEnabled, set by context options, and
 * lastXPos, written by format 22 and read by format 23. Print mode 0 draws real values, mode 1
 * draws sample marks, and mode 2 draws field names.
 */
package pdf.form;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.List;
import java.util.Vector;

/**
 * Every member is static, so isClipEnabled and lastXPos are shared by all callers in the process.
 */
public class FormRenderer
{
    // Switched by the "contexton" / "contextoff" style options; while false, fields are not drawn.
    public static boolean isClipEnabled = true;

    // X position last used by a format 22 field; format 23 fields are aligned to it.
    public static float lastXPos = 0;

    /**
     * Draws 40 pt light-gray Helvetica centred on (x, y) and rotated by angle degrees; a null text
     * draws nothing. ColumnText.showTextAligned opens and closes its own text block, so this must
     * not be called inside beginText/endText.
     */
    public static void drawWatermark(String text, PdfContentByte over, float x, float y, float angle)
    {
        if (text != null)
            ColumnText.showTextAligned(over, PdfContentByte.ALIGN_CENTER,
                new Phrase(text, new Font(Font.HELVETICA, 40, Font.NORMAL, Color.lightGray)), x, y, angle);
    }

    /**
     * Fills and outlines the axis-aligned rectangle with corners (x1, y1) and (x2, y2) in
     * rectColor; the corners may come in either order.
     */
    public static void drawColoredRect(PdfContentByte content, float x1, float y1, float x2, float y2, Color rectColor)
    {
        content.saveState();
        content.setColorStroke(rectColor);
        // In PDF a line width of 0 means the thinnest line the output device can draw, so the
        // outline barely grows the box past its corners.
        content.setLineWidth(0);
        content.moveTo(x1, y1);
        content.lineTo(x2, y1);
        content.lineTo(x2, y2);
        content.lineTo(x1, y2);
        content.setColorFill(rectColor);
        // Closes the path back to (x1, y1), then fills and strokes it in one operator, which is
        // why fill and stroke colour were both set first.
        content.closePathFillStroke();
        // Restoring the saved graphics state returns colour and line width to what they were, so
        // later drawing on the same content is unaffected.
        content.restoreState();
    }

    /**
     * Covers the rectangle from (x1, y1) to (x2, y2) in white, so it can blank part of a page
     * before other marks are drawn over it.
     */
    public static void drawWhiteBox(PdfContentByte content, float x1, float y1, float x2, float y2)
    {
        content.saveState();
        content.setRGBColorStrokeF(255, 255, 255);
        content.setLineWidth(0);
        content.moveTo(x1, y1);
        content.lineTo(x2, y1);
        content.lineTo(x2, y2);
        content.lineTo(x1, y2);
        content.setRGBColorFillF(255, 255, 255);
        content.closePathFillStroke();
        content.setColorFill(new Color(0, 0, 0));
        content.restoreState();
    }

    public static void drawLine(PdfContentByte content, float x1, float y1, float x2, float y2)
    {
        content.saveState();
        content.setLineWidth(0.6F);
        content.setRGBColorStroke(0, 0, 0);
        content.moveTo(x1, y1);
        content.lineTo(x2, y2);
        content.stroke();
        content.restoreState();
    }

    /**
     * Draws a small black dot of radius 2 centred on (x, y).
     */
    public static void drawDot(PdfContentByte content, float x, float y)
    {
        content.saveState();
        content.setLineWidth(1.0F);
        content.setRGBColorStroke(0, 0, 0);
        content.circle(x, y, 2);
        content.fill();
        content.stroke();
        content.restoreState();
    }

    /**
     * Draws a tick as two strokes: a short one down from (x-1, y+2) to (x+2, y) and a longer one
     * up to (x+6, y+6), so the mark covers about 7 points across and 6 up from (x, y).
     */
    public static void drawCheckMark(PdfContentByte content, float x, float y)
    {
        content.saveState();
        content.setLineWidth(1.0F);
        content.setRGBColorStroke(0, 0, 0);
        content.moveTo(x - 1, y + 2);
        content.lineTo(x + 2, y);
        content.stroke();
        content.moveTo(x + 2, y);
        content.lineTo(x + 6, y + 6);
        content.stroke();
        content.restoreState();
    }

    /**
     * Writes "Page N of M" in 8 pt left-aligned at (x, y); for pageNo 3 and maxPages 5 the text is
     * "Page 3 of 5". It opens its own text block, so callers must not be inside one.
     */
    public static void drawPageNumber(int pageNo, int maxPages, PdfContentByte content, BaseFont font, int x, int y)
    {
        StringBuffer buff = new StringBuffer();
        buff.append("Page ");
        buff.append(pageNo);
        buff.append(" of ");
        buff.append(maxPages);
        content.saveState();
        content.beginText();
        content.setFontAndSize(font, 8);
        content.showTextAligned(PdfContentByte.ALIGN_LEFT, buff.toString(), x, y, 0);
        content.endText();
        content.restoreState();
    }

    /**
     * Same label at the fixed position (540, 10).
     */
    public static void drawPageNumber(int pageNo, int maxPages, PdfContentByte content, BaseFont font)
    {
        drawPageNumber(pageNo, maxPages, content, font, 540, 10);
    }

    /**
     * Plain or highlighted 8 pt text; all the work is in drawHighlightedText.
     */
    public static void drawText(PdfContentByte content, BaseFont font, String text, float x, float y,
                                boolean instructions)
    {
        drawHighlightedText(content, font, 8.0F, text, x, y, instructions);
    }

    /**
     * With instructions set, the text is drawn white on a black box; otherwise it is drawn in the
     * current fill colour at the given size.
     */
    public static void drawHighlightedText(PdfContentByte content, BaseFont font, float size, String text, float x,
                                           float y, boolean instructions)
    {
        // The box width is estimated at 5 points per character rather than measured from the font:
        // for "Note" at x = 100 it spans x 98 to 120 and y from 1 below the baseline to 9 above,
        // so long text at sizes well above 8 pt can run past it.
        if (instructions)
            drawColoredRect(content, x - 2.0F, y - 1.0F, x + 5 * text.length(), y + 9.0F, new Color(0, 0, 0));
        content.saveState();
        content.beginText();
        content.setFontAndSize(font, size);
        if (instructions)
            content.setColorFill(new Color(255, 255, 255));
        content.showTextAligned(PdfContentByte.ALIGN_LEFT, text, x, y, 0);
        content.endText();
        content.restoreState();
    }

    /**
     * Writes the fixed label at (x, y) in 8 pt with fill-and-stroke rendering, which makes it
     * heavier, then a 7 pt suffix 43 points to the right in plain fill. It neither saves nor
     * restores the graphics state.
     */
    public static void drawProtectedBanner(PdfContentByte content, BaseFont font, int x, int y)
    {
        content.beginText();
        content.setFontAndSize(font, 8);
        content.setLineWidth(0.5F);
        content.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
        content.showTextAligned(PdfContentByte.ALIGN_LEFT, "Protected B", x, y, 0);
        content.setFontAndSize(font, 7.0F);
        content.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL);
        content.showTextAligned(PdfContentByte.ALIGN_LEFT, "when completed", x + 43, y, 0);
        content.endText();
    }

    /**
     * Draws one field on the current page and always returns 0. The order of work is: skip
     * disabled styles, apply the context switch, build the field's string by field type, pick the
     * font size, then lay the string out by style.format inside one text block. Check fields (type
     * 1) and code fields (type 4) are drawn inside the type switch and return early, so the format
     * switch below never sees them. pageNo is the page being drawn, which can differ from
     * style.page for the formats that copy values to other pages.
     */
    public static int drawField(int pageNo, FieldSpec field, FieldStyle style, SourceFileChecker sourceInfo,
                                PdfContentByte content, BaseFont font, PrintOptions printOptions)
    {
        // A disabled style draws nothing and leaves isClipEnabled untouched.
        if (!style.enabled)
            return 0;
        String fieldStr = "";
        // The field with this exact name skips the context check, so it is drawn even inside a
        // region that is switched off.
        if (field.getName().compareTo("fld_eqspouse_baseamount_print") != 0)
        {
            // A "contextoff" field turns drawing back on before the check below, so that field is
            // drawn as well.
            if (style.options.compareToIgnoreCase("contextoff") == 0)
                isClipEnabled = true;
            // Only type 6 fields can open a context region; their text decides whether the fields
            // that follow are drawn until the next "contextoff". For example, a "contexton" type 6
            // field with empty text hides every later field up to the closing one.
            if (field.type == 6)
            {
                Diagnostics diag = (Diagnostics) field;
                fieldStr = diag.getText();
                // In print mode 1 the text comes from the mode- and format-specific getter instead
                // of getText.
                if (sourceInfo.printMode == 1)
                    fieldStr = diag.getTextFor(sourceInfo.printMode, style.format);
                if (style.options.compareToIgnoreCase("contexton") == 0)
                    isClipEnabled = fieldStr.length() > 0;
            }
            // While drawing is off the field is skipped entirely, including in print modes 1 and
            // 2.
            if (!isClipEnabled)
                return 0;
        }
        // Offsets are looked up for style.page, not pageNo; a style with no shift flag gets 0.
        int hOffset = getHorizontalOffset(style, sourceInfo);
        int vOffset = getVerticalOffset(style, sourceInfo);
        // Only number fields (type 3) set fieldValue; format 22 uses it to choose where the amount
        // is drawn.
        double fieldValue = 0.0D;
        switch (field.type)
        {
            // Check field: its checked flag becomes state 1 or 0, and drawCheckFieldValue marks
            // the position listed for that state in style.options.
            case 1:
            {
                content.setFontAndSize(font, style.fontSize);
                CheckField cbField = (CheckField) field;
                content.beginText();
                drawFieldValue(cbField, content, cbField.isChecked(), style, sourceInfo);
                content.endText();
                return 0;
            }

            // Text field: the text getter receives the print mode.
            case 2:
            {
                TextField txtField = (TextField) field;
                fieldStr = txtField.getText(sourceInfo.printMode);
                break;
            }

            // Number field: the value is turned into a fixed-decimal string by formatNumber, and
            // in print mode 0 empty values may be skipped.
            case 3:
            {
                NumberField numField = (NumberField) field;
                fieldValue = numField.getValue();
                if (sourceInfo.printMode == 0)
                {
                    // An empty number without the "printzero" option is skipped when the global
                    // suppressZeros flag is set. Otherwise it is skipped unless its format is 21,
                    // 22, 23, 25, 26, 27 or 620, which still print the zero. The else belongs to
                    // the inner suppressZeros test.
                    if (!numField.hasValue() && style.options.compareToIgnoreCase("printzero") != 0)
                        if (printOptions.suppressZeros)
                            return 0;
                        else if (style.format != 21 && style.format != 22 && style.format != 23 && style.format != 25 &&
                                 style.format != 26 && style.format != 27 && style.format != 620)
                            return 0;
                }
                // All number formats go through formatNumber, so the string always has a '.' and
                // at least two decimals, which the split helpers below rely on.
                fieldStr = formatNumber(fieldValue, style);
                break;
            }

            // Code field: the integer code is drawn here by sub-format, and the text block is
            // opened and closed around it.
            case 4:
            {
                content.setFontAndSize(font, style.fontSize);
                content.beginText();
                CodeField codeField = (CodeField) field;
                // Formats 7 and 71 draw the short or full name of the Registry record for the
                // code; 74 and 75 do the same from CodeTable.
                if (style.format == 7)
                    drawCodeLookup(content, true, codeField.getCode(), style, sourceInfo);
                else
                if (style.format == 71)
                    drawCodeLookup(content, false, codeField.getCode(), style, sourceInfo);
                else
                if (style.format == 72)
                {
                    // Format 72 looks the code up with style.options as the second key and draws
                    // nothing when no entry is found.
                    LookupEntry lookupEntry = LookupEntry.find(codeField.getCode(), style.options);
                    if (lookupEntry != null)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, lookupEntry.text, style.x + hOffset,
                            style.y + vOffset, 0.0F);
                } else
                if (style.format == 73)
                {
                    // Format 73 draws the code plus the integer in style.options; for code 4 and
                    // options "10" it prints "14". Options that are not an integer throw
                    // NumberFormatException.
                    int result = codeField.getCode() + Integer.parseInt(style.options);
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, String.valueOf(result), style.x + hOffset,
                        style.y + vOffset, 0.0F);
                } else
                if (style.format == 74)
                    drawNamedLookup(content, true, codeField.getCode(), style, sourceInfo);
                else
                if (style.format == 75)
                    drawNamedLookup(content, false, codeField.getCode(), style, sourceInfo);
                else
                if (style.format == 76)
                    drawTwoDigitCode(content, false, codeField.getCode(), style, sourceInfo);
                else
                    drawCheckFieldValue(codeField, content, codeField.getCode(), style, sourceInfo);
                // Any other format, including 76's neighbours left unmatched, treats the code as a
                // state and marks its position as a check field would.
                content.endText();
                return 0;
            }

            // Count field: the count is printed as a plain decimal integer.
            case 5:
            {
                CountField cntField = (CountField) field;
                fieldStr = String.valueOf(cntField.getCount());
                break;
            }

            // Other types keep fieldStr as set above: the diagnostics text for type 6, otherwise
            // the empty string.
            default:
                break;
        }
        // Print mode 2 replaces whatever value was built with the field's name and a fixed 8 pt
        // size, so the layout code below draws names in the value's place.
        if (sourceInfo.printMode == 2)
        {
            fieldStr = field.getName();
            content.setFontAndSize(font, 8.0F);
        } else
        {
            content.setFontAndSize(font, style.fontSize);
        }
        // One text block wraps every format below; each case only issues showTextAligned calls,
        // and endText at the end closes it.
        content.beginText();
        switch (style.format)
        {
            // Format 0: the string as-is, left-aligned at the style's point.
            case 0:
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, fieldStr, style.x + hOffset, style.y +
                vOffset, 0.0F);
                break;

            // Formats 1, 5, 10, 11, 12 and 16 draw one character at a time, style.options being
            // the spacing in points. Formats 1, 5 and 16 first reshape the string; 10, 11 and 12
            // pick a slice of it.
            case 1:
            case 5:
            case 10:
            case 11:
            case 12:
            case 16:
            {
                if (style.format == 1)
                {
                    // Format 1 masks the string unless the print options allow unmasked output;
                    // altOptions gives the count passed to StringUtil.mask, and a count of 0 or
                    // less leaves it alone.
                    if (!printOptions.isUnmasked() && style.altOptions.length() > 0)
                    {
                        int nStars = StringUtil.toInt(style.altOptions);
                        if (nStars > 0)
                            fieldStr = StringUtil.mask(fieldStr, nStars, '*');
                    }
                } else
                if (style.format == 5)
                {
                    // Format 5 pads the string with spaces to 7 characters, so the substrings
                    // below never run past its end for shorter input.
                    int numDigits = fieldStr.length();
                    for (int i = 0; i < 7 - numDigits; i++)
                        fieldStr = fieldStr + " ";

                    String part1 = fieldStr.substring(0, 3);
                    int extra = 1;
                    // The character at index 3 is dropped only when it is a space: "A1B 2C3" gives
                    // "A1B" + "2C3", while "A1B2C3" is padded to "A1B2C3 " and gives "A1B" + "2C3"
                    // as well.
                    if (fieldStr.charAt(3) != ' ')
                        extra = 0;
                    String part2 = fieldStr.substring(3 + extra, 6 + extra);
                    fieldStr = part1 + part2;
                } else
                if (style.format == 16 && fieldStr.length() >= 13)
                {
                    // Format 16 keeps characters 1 to 3 and 6 to 12, so "(123) 4567890" becomes
                    // "1234567890". Strings shorter than 13 characters are drawn unchanged.
                    String areaCode = fieldStr.substring(1, 4);
                    String num = fieldStr.substring(6, 13);
                    fieldStr = areaCode + num;
                    // In print mode 0 a ten-digit result of all zeros is blanked, so an empty
                    // number prints nothing.
                    if (sourceInfo.printMode == 0 && fieldStr.equals("0000000000"))
                        fieldStr = "";
                }
                int numDigits = fieldStr.length();
                // The spacing must parse as a float; empty or non-numeric options throw
                // NumberFormatException.
                float digitSpacing = Float.parseFloat(style.options);
                int toPrint = 0;
                // toPrint counts only the characters actually drawn, so the kept slice starts at
                // style.x with no gap for skipped ones.
                for (int i = 0; i < numDigits; i++)
                {
                    // Format 10 drops the first 4 characters, format 11 keeps only the first 4,
                    // and format 12 keeps only the first 6.
                    if (style.format == 10 && i < 4)
                        continue;
                    if (style.format == 11 && i >= 4)
                        continue;
                    if (style.format == 12 && i >= 6)
                        continue;
                    char ch = fieldStr.charAt(i);
                    // The x position is computed in double and truncated to a whole point; with
                    // spacing 12.5 the characters fall at x, x+12, x+25, x+37.
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, ch + "", (int) ((double) style.x +
                    (double) (toPrint++) * digitSpacing + (double) hOffset), style.y + vOffset, 0.0F);
                }
                break;
            }

            // Formats 13 and 14 lay characters on a grid of slots whose spacing and separator
            // slots come from options such as "(12,2,4)". Format 14 draws "/" in separator slots
            // and format 13 leaves them empty.
            case 13:
            case 14:
            {
                Vector separatorPositions = new Vector();
                // With no '(' or no first comma in the options the spacing is 0 and the positions
                // list stays empty, so every character lands at the same x.
                float sepOffset = parseSeparatorPositions(style.options, separatorPositions);
                int nSeparatorPositions = separatorPositions.size();
                int nFieldChars = fieldStr.length();
                int fieldIndex = 0;
                int stringIndex = 0;
                // stringIndex counts slots and fieldIndex counts characters; a separator slot uses
                // up a slot but no character. With "(12,2)" and "1234" the characters go in slots
                // 0, 1, 3, 4 and format 14 draws "/" in slot 2.
                do
                {
                    // The loop ends as soon as all characters are drawn, so a separator slot after
                    // the last character is never drawn.
                    if (fieldIndex >= nFieldChars)
                        break;
                    boolean isSeparator = false;
                    for (int i = 0; i < nSeparatorPositions; i++)
                    {
                        int separatorPos = ((Integer) separatorPositions.elementAt(i)).intValue();
                        if (separatorPos == stringIndex)
                            isSeparator = true;
                    }

                    if (isSeparator)
                    {
                        if (style.format == 14)
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, "/", style.x +
                                stringIndex * sepOffset + hOffset, style.y + vOffset, 0.0F);
                    } else
                    {
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, fieldStr.charAt(fieldIndex) + "",
                            style.x + stringIndex * sepOffset + hOffset, style.y + vOffset, 0.0F);
                        fieldIndex++;
                    }
                    stringIndex++;
                } while (true);
                break;
            }

            // Format 15 splits the string into three parts: characters 1 to 3, then from index 6 a
            // three-character prefix and a four-character rest. Each part is drawn at its own
            // absolute x taken from options, so style.x is used only when fewer than two offsets
            // are given.
            case 15:
            {
                String phoneArea = "";
                String phone1 = "";
                String phone2 = "";
                int numDigits = fieldStr.length();
                // Shorter strings keep whatever exists: with 4 to 12 characters the second part
                // takes from index 6, or from the end when the string is shorter than 7; with 1 to
                // 3 characters only part of the first group is kept.
                if (numDigits >= 13)
                {
                    phoneArea = fieldStr.substring(1, 4);
                    phone1 = fieldStr.substring(6, 13);
                } else
                if (numDigits >= 4)
                {
                    phoneArea = fieldStr.substring(1, 4);
                    phone1 = fieldStr.substring(Math.min(6, numDigits), numDigits);
                } else
                if (numDigits > 0)
                    phoneArea = fieldStr.substring(1, numDigits);
                // A second part under 3 characters becomes the whole prefix, and the last part
                // stays empty.
                int nPhone1Digits = phone1.length();
                String prefix;
                if (nPhone1Digits >= 3)
                {
                    prefix = phone1.substring(0, 3);
                    if (nPhone1Digits >= 7)
                        phone2 = phone1.substring(3, 7);
                    else
                        phone2 = phone1.substring(3, nPhone1Digits);
                } else
                {
                    prefix = phone1.substring(0, nPhone1Digits);
                }
                // The offsets come from a "(a,b,c)" list; parsing stops at the first entry that is
                // not an integer.
                Vector offsets = new Vector();
                parseIntList(style.options, offsets);
                int numOffsets = offsets.size();
                // Three offsets place the three parts separately. A part that is empty or all
                // zeros is skipped, except in print mode 1, where zeros still print.
                if (numOffsets >= 3)
                {
                    int areaOffset = ((Integer) offsets.elementAt(0)).intValue();
                    int prefixOffset = ((Integer) offsets.elementAt(1)).intValue();
                    int phone2Offset = ((Integer) offsets.elementAt(2)).intValue();
                    if (phoneArea.length() > 0 && (!phoneArea.equals("000") || sourceInfo.printMode == 1))
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, phoneArea, areaOffset + hOffset,
                            style.y + vOffset, 0.0F);
                    if (prefix.length() > 0 && (!prefix.equals("000") || sourceInfo.printMode == 1))
                    {
                        // A hyphen is drawn 5 points left of the prefix and of the last part
                        // whenever those parts are drawn.
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, "-", (prefixOffset + hOffset) - 5,
                            style.y + vOffset, 0.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, prefix, prefixOffset + hOffset,
                            style.y + vOffset, 0.0F);
                    }
                    if (phone2.length() > 0 && (!phone2.equals("0000") || sourceInfo.printMode == 1))
                    {
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, "-", (phone2Offset + hOffset) - 5,
                            style.y + vOffset, 0.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, phone2, phone2Offset + hOffset,
                            style.y + vOffset, 0.0F);
                    }
                } else
                if (numOffsets >= 2)
                {
                    Integer areaPos = (Integer) offsets.elementAt(0);
                    Integer phone1Pos = (Integer) offsets.elementAt(1);
                    // Two offsets place the first group and the seven-character second part
                    // unsplit; all-zero parts are skipped here in every print mode.
                    if (phoneArea.length() > 0 && phoneArea.compareToIgnoreCase("000") != 0)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, phoneArea, areaPos.intValue() +
                            hOffset, style.y + vOffset, 0.0F);
                    if (phone1.length() > 0 && phone1.compareToIgnoreCase("0000000") != 0)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, phone1, phone1Pos.intValue() + hOffset,
                            style.y + vOffset, 0.0F);
                } else
                {
                    // With fewer than two offsets the raw string is drawn at the style's point.
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, fieldStr, style.x + hOffset,
                        style.y + vOffset, 0.0F);
                }
                break;
            }

            // Format 17 reads spacing, prefix length and middle length from options. For strings
            // of 15 characters or more it draws the prefix, then resumes after the skipped middle
            // characters. With (10, 3, 3) the first 3 characters fall at x, x+10 and x+20, and
            // characters from index 6 onward start at x+60.
            case 17:
            {
                float params[] = StringUtil.parseFloats(style.options);
                double spacing = params[0];
                int prefixLen = (int) params[1];
                int middleLen = (int) params[2];
                String sinCodePart1 = fieldStr;
                String sinCodePart2 = "";
                // Shorter strings are drawn whole as the first part, and the second part is empty.
                if (fieldStr.length() >= 15)
                {
                    sinCodePart1 = fieldStr.substring(0, prefixLen);
                    sinCodePart2 = fieldStr.substring(prefixLen + middleLen);
                }
                // Spacing is applied per character, so the middle characters leave a gap of their
                // own width in slots.
                drawSpacedChars(content, sinCodePart1, spacing, style.x + hOffset, style.y + vOffset);
                drawSpacedChars(content, sinCodePart2, spacing, style.x + hOffset + spacing * (prefixLen +
                    middleLen), style.y + vOffset);
                break;
            }

            // Format 100 wraps the trimmed text to a width of params[0]. With at least three
            // parameters and more than one line, it draws up to params[1] lines, each params[2]
            // points below the last. Blank text draws nothing.
            case 100:
            {
                String trimmedStr = fieldStr.trim();
                if (!"".equals(trimmedStr))
                {
                    float params[] = StringUtil.parseFloats(style.options);
                    boolean printIt = true;
                    if (params.length >= 1)
                    {
                        List lines = StringUtil.wrap(trimmedStr, (int) params[0]);
                        int nLines = lines.size();
                        if (nLines > 1 && params.length >= 3)
                        {
                            printIt = false;
                            int maxLines = (int) params[1];
                            for (int i = 0; i < nLines && i < maxLines; i++)
                            {
                                String line;
                                if (i < maxLines - 1 || nLines == maxLines)
                                    line = (String) lines.get(i);
                                else
                                    line = "(continue in attached paper)";
                                content.showTextAligned(PdfContentByte.ALIGN_LEFT, line, style.x + hOffset,
                                    style.y - params[2] * i + vOffset, 0.0F);
                            }

                        } else
                        {
                            // Text that fits one line, or options with fewer than three numbers,
                            // goes through StringUtil.truncate with the params[0] width and is
                            // printed once below.
                            fieldStr = StringUtil.truncate(fieldStr, (int) params[0]);
                        }
                    }
                    if (printIt)
                    {
                        // The single-line output always uses 10 pt, whatever the style's font
                        // size, and format 100 places it 4 points below style.y.
                        content.setFontAndSize(font, 10.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, fieldStr, style.x + hOffset,
                            style.y + vOffset - 4F, 0.0F);
                    }
                }
                break;
            }

            // Format 101 lays text out as format 100 does, but when lines overflow it simply stops
            // at params[1] lines with no notice, and its single line sits at style.y with no
            // downward shift.
            case 101:
            {
                String trimmedStr = fieldStr.trim();
                if (!"".equals(trimmedStr))
                {
                    float params[] = StringUtil.parseFloats(style.options);
                    boolean printIt = true;
                    if (params.length >= 1)
                    {
                        List lines = StringUtil.wrap(trimmedStr, (int) params[0]);
                        int nLines = lines.size();
                        if (nLines > 1 && params.length >= 3)
                        {
                            printIt = false;
                            int maxLines = (int) params[1];
                            for (int i = 0; i < nLines && i < maxLines; i++)
                            {
                                String line = (String) lines.get(i);
                                content.showTextAligned(PdfContentByte.ALIGN_LEFT, line, style.x + hOffset,
                                    style.y - params[2] * i + vOffset, 0.0F);
                            }

                        } else
                        {
                            fieldStr = StringUtil.truncate(fieldStr, (int) params[0]);
                        }
                    }
                    if (printIt)
                    {
                        content.setFontAndSize(font, 10.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, fieldStr, style.x + hOffset,
                            style.y + vOffset, 0.0F);
                    }
                }
                break;
            }

            // Format 1000 prints the option string itself, ignoring the field's value.
            case 1000:
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, style.options, style.x + hOffset,
                    style.y + vOffset, 0.0F);
                break;

            // Format 62 prints the whole part with thousands separators and no decimals,
            // left-aligned at the style's point, then again at every "(x,y)" pair in the options.
            case 62:
            {
                String dollarAmt = addThousandsSeparators(fieldStr, style);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, dollarAmt, style.x + hOffset,
                    style.y + vOffset, 0.0F);
                Vector dupOffsets = new Vector();
                parsePointPairs(style.options, dupOffsets);
                for (int i = 0; i < dupOffsets.size(); i++)
                {
                    Point p = (Point) dupOffsets.elementAt(i);
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, dollarAmt, p.x + hOffset, p.y + vOffset,
                        0.0F);
                }

                break;
            }

            // Format 61 spaces every character of the grouped whole part, commas included, by the
            // float in options; "12,345" takes six slots.
            case 61:
            {
                String largeNumStr = addThousandsSeparators(fieldStr, style);
                int numDigits = largeNumStr.length();
                float digitSpacing = Float.parseFloat(style.options);
                for (int i = 0; i < numDigits; i++)
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, largeNumStr.charAt(i) + "", style.x +
                    i * digitSpacing + hOffset, style.y + vOffset, 0.0F);

                break;
            }

            // Format 6 prints only the whole part with commas; decimals are dropped, not rounded.
            case 6:
            {
                String numStr = addThousandsSeparators(fieldStr, style);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, numStr, style.x + hOffset, style.y +
                vOffset, 0.0F);
                break;
            }

            // Formats 25, 27, 251, 253 and 254 right-align the whole part so that it ends at
            // style.x, and start the decimals 2 points right of style.x. The font's measured width
            // sets the whole part's start, truncated to a whole point.
            case 25:
            case 27:
            case 251:
            case 253:
            case 254:
            {
                String wholePart = addThousandsSeparators(fieldStr, style);
                String fracPart = null;
                // Format 254 takes 4 padded decimals, 253 up to 3 with trailing zeros dropped, and
                // the rest 2 padded. For 253, "12.500" gives "5", and a value with no decimals
                // shows only the whole part.
                if (style.format == 254)
                    fracPart = extractDecimals(fieldStr, 4, true, sourceInfo.printMode);
                else
                if (style.format == 253)
                    fracPart = extractDecimals(fieldStr, 3, false, sourceInfo.printMode);
                else
                    fracPart = extractDecimals(fieldStr, 2, true, sourceInfo.printMode);
                int wholePartLen = (int) font.getWidthPoint(wholePart, style.fontSize);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, style.x - wholePartLen +
                hOffset, style.y + vOffset, 0.0F);
                boolean hasDecimalData = false;
                // The "." is drawn only when there are decimals to show, and format 251 never
                // draws it.
                if (!"".equals(fracPart))
                {
                    hasDecimalData = true;
                    if (style.format != 251)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, ".", style.x + hOffset, style.y +
                        vOffset, 0.0F);
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, style.x + 2.0F + hOffset,
                        style.y + vOffset, 0.0F);
                }
                // The "printsign" option adds "%" after the number: 15 points right of style.x
                // when decimals were drawn, 2 points otherwise. This option and the copy points
                // below exclude each other, since both live in style.options.
                if (style.options.compareToIgnoreCase("printsign") == 0)
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, "%", style.x + hOffset +
                    (hasDecimalData ? 15F : 2.0F), style.y + vOffset, 0.0F);
                else
                {
                    // Each "(x,y)" pair in options receives a copy aligned the same way about that
                    // point.
                    Vector dupOffsets = new Vector();
                    parsePointPairs(style.options, dupOffsets);
                    for (int i = 0; i < dupOffsets.size(); i++)
                    {
                        Point p = (Point) dupOffsets.elementAt(i);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, p.x - wholePartLen +
                            hOffset, p.y + vOffset, 0.0F);
                        if (!"".equals(fracPart))
                        {
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, ".", p.x + hOffset, p.y + vOffset, 0.0F);
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, p.x + 2.0F + hOffset,
                                p.y + vOffset, 0.0F);
                        }
                    }

                }
                break;
            }

            // Formats 2, 24, 26, 124 and 263 use the same whole/decimal split around style.x.
            // Format 263 shows up to 3 decimals without trailing zeros, and the others show 2
            // padded.
            case 2:
            case 24:
            case 26:
            case 124:
            case 263:
            {
                String wholePart = addThousandsSeparators(fieldStr, style);
                String decPart = "";
                if (style.format != 263)
                    decPart = extractDecimals(fieldStr, 2, true, sourceInfo.printMode);
                else
                    decPart = extractDecimals(fieldStr, 3, false, sourceInfo.printMode);
                int wholeLen = (int) font.getWidthPoint(wholePart, style.fontSize);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, style.x - wholeLen + hOffset,
                    style.y + vOffset, 0.0F);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, decPart, style.x + 2.0F + hOffset,
                    style.y + vOffset, 0.0F);
                // Format 2 prints the two parts with no separator between them; the other four
                // formats add the separator and the sign or copies.
                if (style.format == 24 || style.format == 124 || style.format == 26 || style.format == 263)
                {
                    if (!"".equals(decPart))
                    {
                        String sep = ".";
                        // Format 124 uses "|" as its separator.
                        if (style.format == 124)
                            sep = "|";
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, sep, style.x + hOffset,
                            style.y + vOffset, 0.0F);
                    }
                    // The "%" sits at a fixed 15 points right of style.x regardless of how many
                    // decimals were drawn.
                    if (style.options.compareToIgnoreCase("printsign") == 0)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, "%", style.x + hOffset + 15F,
                            style.y + vOffset, 0.0F);
                    else
                    {
                        Vector dupOffsets = new Vector();
                        parsePointPairs(style.options, dupOffsets);
                        for (int i = 0; i < dupOffsets.size(); i++)
                        {
                            Point p = (Point) dupOffsets.elementAt(i);
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, p.x - wholeLen +
                                hOffset, p.y + vOffset, 0.0F);
                            if (!"".equals(decPart))
                            {
                                content.showTextAligned(PdfContentByte.ALIGN_LEFT, ".", p.x + hOffset,
                                    p.y + vOffset, 0.0F);
                                content.showTextAligned(PdfContentByte.ALIGN_LEFT, decPart, p.x + 2.0F +
                                    hOffset, p.y + vOffset, 0.0F);
                            }
                        }

                    }
                }
                break;
            }

            // Formats in this group print only the grouped whole part, right-aligned by measured
            // width. For 60, 620 and 6200 the text ends 12 points right of style.x; for example, a
            // 30-point-wide amount with style.x 400 starts at 382.
            case 60:
            case 610:
            case 611:
            case 620:
            case 6200:
            case 601:
            case 602:
            {
                String rightJustStr = addThousandsSeparators(fieldStr, style);
                int rightJustStrLen = (int) font.getWidthPoint(rightJustStr, style.fontSize);
                float rightMargin = (style.x - rightJustStrLen + hOffset) + 12F;
                // Because && binds tighter than ||, the page test applies only to 6200: formats 60
                // and 620 draw on every call.
                if (style.format == 60 || style.format == 620 || style.format == 6200 && style.page == pageNo)
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr, rightMargin, style.y +
                    vOffset, 0.0F);
                // Format 601 draws the digits right to left, one per slot ending at style.x. The
                // slot width is 14.7 points unless the options hold a pair, in which case that
                // pair's y value is used; formatNumber has already multiplied the amount by its x
                // value.
                if (style.format == 601)
                {
                    int nDigits = rightJustStr.length();
                    float rightJustDigitSpacing = 14.7F;
                    Vector regMarks = new Vector();
                    parsePointPairs(style.options, regMarks);
                    if (regMarks.size() >= 1)
                        rightJustDigitSpacing = ((Point) regMarks.elementAt(0)).y;
                    for (int i = 0; i < nDigits; i++)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr.charAt(nDigits - 1 - i) + "",
                            style.x - i * rightJustDigitSpacing + hOffset, style.y + vOffset, 0.0F);

                } else
                if (style.format == 602)
                {
                    // Format 602 draws the digits left to right from style.x, with slot width 14.7
                    // times the y value of the first option pair when one is given.
                    int nDigits = rightJustStr.length();
                    float rightJustDigitSpacing = 14.7F;
                    Vector regMarks = new Vector();
                    parsePointPairs(style.options, regMarks);
                    if (regMarks.size() >= 1)
                        rightJustDigitSpacing *= ((Point) regMarks.elementAt(0)).y;
                    for (int i = 0; i < nDigits; i++)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr.charAt(i) + "",
                            style.x + i * rightJustDigitSpacing + hOffset, style.y + vOffset, 0.0F);

                } else
                if (style.format == 610 || style.format == 611)
                {
                    // Formats 610 and 611 draw digits right to left with the spacing from options,
                    // then repeat at every pair in altOptions. Format 611 has no commas, so every
                    // slot holds a digit.
                    int nDigits = rightJustStr.length();
                    float rightJustDigitSpacing = Float.parseFloat(style.options);
                    for (int i = 0; i < nDigits; i++)
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr.charAt(nDigits - 1 - i) +
                            "", style.x - i * rightJustDigitSpacing + hOffset, style.y + vOffset, 0.0F);

                    Vector dupOffsets = new Vector();
                    parsePointPairs(style.altOptions, dupOffsets);
                    for (int i = 0; i < dupOffsets.size(); i++)
                    {
                        Point p = (Point) dupOffsets.elementAt(i);
                        for (int j = 0; j < nDigits; j++)
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr.charAt(nDigits - 1 - j) +
                                "", p.x - j * rightJustDigitSpacing + hOffset, p.y + vOffset, 0.0F);

                    }

                } else
                if (style.format == 620)
                {
                    // Format 620 repeats the right-aligned amount at each "(x,y)" pair in options.
                    Vector dupOffsets = new Vector();
                    parsePointPairs(style.options, dupOffsets);
                    for (int i = 0; i < dupOffsets.size(); i++)
                    {
                        Point p = (Point) dupOffsets.elementAt(i);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr, (p.x - rightJustStrLen + hOffset) + 12F, p.y + vOffset, 0.0F);
                    }

                } else
                if (style.format == 6200)
                {
                    // Format 6200 repeats the amount only at the "(x,y,page)" entries whose page
                    // equals pageNo, so one field can put copies on other pages.
                    Vector dupOffsets = new Vector();
                    parsePointsFor(pageNo, style.options, dupOffsets);
                    for (int i = 0; i < dupOffsets.size(); i++)
                    {
                        Point p = (Point) dupOffsets.elementAt(i);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, rightJustStr, (p.x - rightJustStrLen + hOffset) + 12F,
                            p.y + vOffset, 0.0F);
                    }

                }
                break;
            }

            // Formats 21 and 2100 end the whole part 2 points left of style.x and start the
            // decimals exactly at style.x; both parts are drawn only when the current page is the
            // style's own page.
            case 21:
            case 2100:
            {
                String wholePart = addThousandsSeparators(fieldStr, style);
                String fracPart = extractDecimals(fieldStr, 2, true, sourceInfo.printMode);
                int wholePartLen = (int) font.getWidthPoint(wholePart, style.fontSize);
                if (style.page == pageNo)
                {
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, (style.x - wholePartLen - 2.0F) +
                    hOffset, style.y + vOffset, 0.0F);
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, style.x + hOffset,
                        style.y + vOffset, 0.0F);
                    if (style.format == 21)
                    {
                        Vector dupOffsets = new Vector();
                        parsePointPairs(style.options, dupOffsets);
                        for (int i = 0; i < dupOffsets.size(); i++)
                        {
                            Point p = (Point) dupOffsets.elementAt(i);
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, (p.x - wholePartLen -
                                2.0F) + hOffset, p.y + vOffset, 0.0F);
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, p.x + hOffset,
                                p.y + vOffset, 0.0F);
                        }

                    }
                }
                // Format 2100 also draws at the entries for the current page in "(x,y,page)"
                // options, even when the main value is on another page.
                if (style.format == 2100)
                {
                    Vector dupOffsets = new Vector();
                    parsePointsFor(pageNo, style.options, dupOffsets);
                    // The shift for these copies is looked up for pageNo rather than style.page,
                    // so each copy follows its own page's offsets.
                    int wx = getHorizontalOffsetFor(style.shiftX, pageNo, sourceInfo);
                    int wy = getVerticalOffsetFor(style.shiftY, pageNo, sourceInfo);
                    for (int i = 0; i < dupOffsets.size(); i++)
                    {
                        Point p = (Point) dupOffsets.elementAt(i);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, (p.x - wholePartLen -
                            2.0F) + wx, p.y + wy, 0.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, p.x + wx, p.y + wy,
                            0.0F);
                    }

                }
                break;
            }

            // Format 23 aligns to the x last stored by a format 22 field instead of style.x, so a
            // format 22 field must be drawn before it; lastXPos starts at 0 until then.
            case 23:
            {
                String wholePart = addThousandsSeparators(fieldStr, style);
                String fracPart = extractDecimals(fieldStr, 2, true, sourceInfo.printMode);
                int wholePartLen = (int) font.getWidthPoint(wholePart, style.fontSize);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, (lastXPos - wholePartLen -
                2.0F) + hOffset, style.y + vOffset, 0.0F);
                content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, lastXPos + hOffset, style.y
                + vOffset, 0.0F);
                break;
            }

            // Format 22 chooses where to draw from a PointList parsed from options, keyed by the
            // field's numeric value, and falls back to the style's point when no entry matches.
            case 22:
            {
                String wholePart = addThousandsSeparators(fieldStr, style);
                String fracPart = extractDecimals(fieldStr, 2, true, sourceInfo.printMode);
                int wholePartLen = (int) font.getWidthPoint(wholePart, style.fontSize);
                PointList floatingVals = new PointList();
                floatingVals.parse(style.options);
                Point valuePt = floatingVals.pointFor(fieldValue);
                float xPos;
                float yPos;
                // In print modes 0 and 2 the value is drawn at one point, and that point's x is
                // saved for format 23.
                if (sourceInfo.printMode != 1)
                {
                    if (valuePt != null)
                    {
                        xPos = valuePt.x;
                        yPos = valuePt.y;
                    } else
                    {
                        xPos = style.x;
                        yPos = style.y;
                    }
                    lastXPos = xPos;
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, wholePart, (xPos - wholePartLen -
                    2.0F) + hOffset, yPos + vOffset, 0.0F);
                    content.showTextAligned(PdfContentByte.ALIGN_LEFT, fracPart, xPos + hOffset, yPos + vOffset,
                        0.0F);
                } else
                {
                    // In print mode 1 every listed point gets its own sample value, then one extra
                    // pass at i == nPts draws a zero at the style's point, so lastXPos ends up as
                    // style.x.
                    int nPts = floatingVals.size();
                    for (int i = 0; i <= nPts; i++)
                    {
                        double sampleValue = 0.0D;
                        if (i < nPts)
                        {
                            Point pt = floatingVals.pointAt(i);
                            sampleValue = floatingVals.valueAt(i);
                            xPos = pt.x;
                            yPos = pt.y;
                        } else
                        {
                            xPos = style.x;
                            yPos = style.y;
                        }
                        lastXPos = xPos;
                        // Sample values go through String.valueOf(double) instead of formatNumber;
                        // 1500.0 becomes "1500.0" and is drawn as "1,500" and "00".
                        String sampleAmt = String.valueOf(sampleValue);
                        sampleAmt = addThousandsSeparators(sampleAmt, style);
                        String sampleDecimals = extractDecimals(String.valueOf(sampleValue), 2, true, sourceInfo.printMode);
                        int sampleAmtLen = (int) font.getWidthPoint(sampleAmt, style.fontSize);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, sampleAmt, (xPos - sampleAmtLen -
                        2.0F) + hOffset, yPos + vOffset, 0.0F);
                        content.showTextAligned(PdfContentByte.ALIGN_LEFT, sampleDecimals, xPos + hOffset,
                            yPos + vOffset, 0.0F);
                    }

                }
                break;
            }

            // Format 29 draws up to six fraction digits, one per slot starting at style.x, for
            // amounts below 1.0 or in print mode 1. The slot width is 6 points unless options hold
            // a float; for 0.25 the digits "250000" are drawn.
            case 29:
            {
                // formatNumber has already given format 29 six decimals, so padding to 6 keeps
                // this at least six characters.
                String rawMoney = extractDecimals(fieldStr, 6, true, sourceInfo.printMode);
                NumberField numField = (NumberField) field;
                if (numField != null)
                {
                    double amt = numField.getValue();
                    if (sourceInfo.printMode == 1 || amt < 1.0D)
                    {
                        if (sourceInfo.printMode == 1)
                            rawMoney = rawMoney + "000000";
                        float tenthCentOffset = 6F;
                        if (!"".equals(style.options))
                            tenthCentOffset = Float.parseFloat(style.options);
                        int moneyLen = rawMoney.length();
                        for (int i = 0; i < moneyLen && i < 6; i++)
                            content.showTextAligned(PdfContentByte.ALIGN_LEFT, rawMoney.charAt(i) + "",
                                style.x + i * tenthCentOffset + hOffset, style.y + vOffset, 0.0F);

                    }
                }
                break;
            }

            default:
                break;
        }
        // Closes the text block opened before the format switch; every non-returning path reaches
        // here.
        content.endText();
        return 0;
    }

    /**
     * Rounds dval to a fixed-decimal string with a small pre-offset away from zero, then
     * truncates. Most formats get two decimals: 12.346 becomes 12.3509999 and prints "12.35".
     * Formats 26, 27 and 263 add a smaller offset and are multiplied by 100, so 0.1234 becomes
     * "12.34". Format 29 keeps six decimals, so 1.5 gives "1.500000".
     */
    private static String formatNumber(double dval, FieldStyle fs)
    {
        // Format 254 gets no rounding offset at all.
        if (fs.format != 254)
        {
            if (fs.format != 26 && fs.format != 263 && fs.format != 27)
            {
                if (fs.format == 29)
                {
                    if (dval < 0.0D)
                        dval -= 4.9998999999999999E-007D;
                    else
                        dval += 4.9998999999999999E-007D;
                } else
                if (dval < 0.0D)
                    dval -= 0.0049999000000000003D;
                else
                    dval += 0.0049999000000000003D;
            } else
            if (dval < 0.0D)
                dval -= 4.9999E-005D;
            else
                dval += 4.9999E-005D;
        }
        if (fs.format == 26 || fs.format == 263 || fs.format == 27)
        {
            dval *= 100D;
        } else
        if (fs.format == 601 || fs.format == 602)
        {
            // For formats 601 and 602 the value is scaled by the x of the first "(x,y)" pair in
            // options, when there is one.
            Vector offsets = new Vector();
            parsePointPairs(fs.options, offsets);
            if (offsets.size() >= 1)
            {
                Point p = (Point) offsets.elementAt(0);
                dval *= p.x;
            }
        }
        StringBuffer buff = new StringBuffer();
        boolean isNegative = false;
        if (dval < 0.0D)
            isNegative = true;
        // Casting to long truncates toward zero, so for -0.5 the whole part is 0 and
        // String.valueOf alone would lose the sign.
        long ival = (long) dval;
        // The sign is written by hand only when the whole part is 0 but the value is still
        // negative beyond the rounding offset: -0.5 becomes "-0.50". For larger negatives
        // String.valueOf already includes the '-'.
        if (ival == 0L && dval < -0.0049999000000000003D)
            buff.append("-");
        buff.append(String.valueOf(ival));
        buff.append(".");
        double decVal = 0.0D;
        // The fraction is taken as a positive distance from the truncated whole part, so negatives
        // get positive decimal digits.
        if (isNegative)
            decVal = (dval - ival) * -1D;
        else
            decVal = dval - ival;
        if (fs.format == 254)
        {
            String dstr = String.valueOf((int) (decVal * 10000D));
            buff.append(zeroPad(4 - dstr.length()));
            buff.append(dstr);
        }
        if (fs.format == 29)
        {
            String dstr = String.valueOf((int) (decVal * 1000000D));
            buff.append(zeroPad(6 - dstr.length()));
            buff.append(dstr);
        } else
        {
            // Fraction digits are truncated by the int cast and left-padded with zeros: a fraction
            // of 0.05 gives "5" and is written as "05".
            String dstr = String.valueOf((int) (decVal * 100D));
            buff.append(zeroPad(2 - dstr.length()));
            buff.append(dstr);
        }
        return buff.toString();
    }

    /**
     * Adapts a boolean check state to states 1 (checked) and 0 (unchecked).
     */
    private static void drawFieldValue(FieldSpec fd, PdfContentByte contentByte, boolean state, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        drawCheckFieldValue(fd, contentByte, state ? 1 : 0, fs, sourceInfo);
    }

    /**
     * Reads "(state,x,y)" entries from fs.options and marks them according to the print mode.
     * Format 33 draws a stroked tick and every other format draws the letter "X" as text, so
     * callers open a text block first.
     */
    private static void drawCheckFieldValue(FieldSpec fd, PdfContentByte contentByte, int state, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        int hOffset = getHorizontalOffset(fs, sourceInfo);
        int vOffset = getVerticalOffset(fs, sourceInfo);
        Point p = new Point();
        // Print mode 0 marks only the entry whose state matches; a state with no entry draws
        // nothing.
        if (sourceInfo.printMode == 0)
        {
            if (findPoint(fs.options, state, p))
                if (fs.format == 33)
                    drawCheckMark(contentByte, p.x + hOffset, p.y + vOffset);
                else
                    contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, "X", p.x + hOffset, p.y + vOffset, 0.0F);
        } else
        if (sourceInfo.printMode == 1)
        {
            // Sample mode: mark every position defined for the field.
            for (int i = 0; i < 20; i++)
                if (findPoint(fs.options, i, p))
                {
                    if (fs.format == 33)
                        drawCheckMark(contentByte, p.x + hOffset, p.y + vOffset);
                    else
                        contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, "X", p.x + hOffset, p.y + vOffset, 0.0F);
                }

        } else
        if (sourceInfo.printMode == 2)
        {
            // Print mode 2 writes the field name once, at the lowest state from 0 to 19 that has
            // an entry.
            for (int i = 0; i < 20; i++)
            {
                if (!findPoint(fs.options, i, p))
                    continue;
                contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, fd.getName(), p.x + hOffset, p.y + vOffset, 0.0F);
                break;
            }
        }
    }

    /**
     * Draws each character of str left-aligned, spacing points apart starting at startX; an empty
     * string draws nothing.
     */
    private static void drawSpacedChars(PdfContentByte content, String str, double spacing, double startX, double y)
    {
        int strLength = str.length();
        for (int i = 0; i < strLength; i++)
        {
            char c = str.charAt(i);
            content.showTextAligned(PdfContentByte.ALIGN_LEFT, c + "", (float) (startX + i * spacing), (float) y, 0.0F);
        }

    }

    /**
     * Reads options such as "(12.5,2,5)": the first number is the slot spacing and is returned,
     * and the rest are separator slot numbers added to the vector. Text outside the first
     * parentheses is ignored.
     */
    private static float parseSeparatorPositions(String pointsStr, Vector separatorPositions)
    {
        int open = pointsStr.indexOf('(', 0);
        if (open == -1)
            return 0.0F;
        int lastIdx = open + 1;
        int comma = pointsStr.indexOf(',', lastIdx);
        if (comma == -1)
            return 0.0F;
        // The spacing must parse as a float, and each later entry as an int; otherwise
        // NumberFormatException is thrown to the caller.
        float spacing = Float.parseFloat(pointsStr.substring(lastIdx, comma));
        lastIdx = comma;
        do
        {
            lastIdx++;
            comma = pointsStr.indexOf(',', lastIdx);
            // The last entry ends at ')' rather than at a comma; with no ')' after the final
            // comma, the loop stops and that entry is dropped.
            if (comma == -1)
                comma = pointsStr.indexOf(')', lastIdx);
            if (comma == -1)
                break;
            int pos = Integer.parseInt(pointsStr.substring(lastIdx, comma));
            lastIdx = comma;
            separatorPositions.add(new Integer(pos));
        } while (true);
        return spacing;
    }

    /**
     * Appends the integers in the first "(a,b,...)" group to points; with no '(' nothing is added.
     */
    private static void parseIntList(String pointsStr, Vector points)
    {
        int open = pointsStr.indexOf('(', 0);
        if (open == -1)
            return;
        int lastIdx = open + 1;
        boolean keepScanning = true;
        do
        {
            int comma = pointsStr.indexOf(',', lastIdx);
            if (comma == -1)
            {
                comma = pointsStr.indexOf(')', lastIdx);
                keepScanning = false;
            }
            // Any parse failure, including a missing ')' that leaves comma at -1 so that substring
            // throws, ends the scan quietly and keeps the numbers read so far.
            try
            {
                String numStr = pointsStr.substring(lastIdx, comma);
                points.add(new Integer(numStr));
                lastIdx = comma + 1;
            }
            catch (Exception e)
            {
                keepScanning = false;
            }
        } while (keepScanning);
    }

    /**
     * Collects "(x,y,page)" triples whose page equals pageNo as Points; "(100,200,1)(100,300,2)"
     * with pageNo 2 yields only (100, 300). Malformed groups are skipped by searching on from the
     * next '('.
     */
    private static void parsePointsFor(int pageNo, String pointsStr, Vector points)
    {
        int lastIdx = 0;
        do
        {
            lastIdx = pointsStr.indexOf('(', lastIdx);
            if (lastIdx == -1)
                return;
            lastIdx++;
            int comma = pointsStr.indexOf(',', lastIdx);
            if (comma == -1)
                continue;
            int comma2 = pointsStr.indexOf(',', comma + 1);
            if (comma2 == -1)
                continue;
            int close = pointsStr.indexOf(')', comma2 + 1);
            // x and y are read only after the page matches, and all three values must be integers.
            if (close == -1 || Integer.parseInt(pointsStr.substring(comma2 + 1, close)) != pageNo)
                continue;
            int x = Integer.parseInt(pointsStr.substring(lastIdx, comma));
            int y = Integer.parseInt(pointsStr.substring(comma + 1, comma2));
            Point p = new Point();
            p.x = x;
            p.y = y;
            points.add(p);
        } while (true);
    }

    /**
     * Collects every "(x,y)" group in the string as a float Point, in order; "(10,20)(30.5,40)"
     * gives two points. Groups missing a comma or a ')' are skipped.
     */
    private static void parsePointPairs(String pointsStr, Vector points)
    {
        int lastIdx = 0;
        do
        {
            lastIdx = pointsStr.indexOf('(', lastIdx);
            if (lastIdx == -1)
                return;
            lastIdx++;
            int comma = pointsStr.indexOf(',', lastIdx);
            if (comma == -1)
                continue;
            int close = pointsStr.indexOf(')', comma + 1);
            if (close == -1)
                continue;
            float x = Float.parseFloat(pointsStr.substring(lastIdx, comma));
            float y = Float.parseFloat(pointsStr.substring(comma + 1, close));
            points.add(new Point(x, y));
        } while (true);
    }

    /**
     * Finds the first "(state,x,y)" group whose first number equals state and stores its x and y
     * in p. It returns false when no group matches or the matching group lacks its second comma or
     * ')'.
     */
    private static boolean findPoint(String pointsStr, int state, Point p)
    {
        int lastIdx = 0;
        int comma;
        do
        {
            lastIdx = pointsStr.indexOf('(', lastIdx);
            if (lastIdx == -1)
                return false;
            lastIdx++;
            comma = pointsStr.indexOf(',', lastIdx);
        } while (comma == -1 || Integer.parseInt(pointsStr.substring(lastIdx, comma)) != state);
        // Only the first matching group is used; later groups with the same state are ignored.
        int comma2 = pointsStr.indexOf(',', comma + 1);
        int close = pointsStr.indexOf(')', comma2 + 1);
        if (comma2 != -1 && close != -1)
        {
            p.x = Integer.parseInt(pointsStr.substring(comma + 1, comma2));
            p.y = Integer.parseInt(pointsStr.substring(comma2 + 1, close));
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Drops everything from the first '.' and groups the whole part in threes from the right.
     * "1234567.89" becomes "1,234,567"; "-123456" keeps its sign without a comma after it, giving
     * "-123,456". Format 611 returns the digits ungrouped, and 601 and 602 get no commas at all.
     */
    private static String addThousandsSeparators(String valueStr, FieldStyle fs)
    {
        int decIndex = valueStr.indexOf('.');
        if (decIndex != -1)
            valueStr = valueStr.substring(0, decIndex);
        if (fs.format == 611)
            return valueStr;
        int len = valueStr.length();
        // The leading group holds len % 3 characters: 1 for "1234567", 0 for "123456", which then
        // starts straight with a full group and no comma.
        int extraDigits = len % 3;
        int numGroups = (len - extraDigits) / 3;
        StringBuffer buff = new StringBuffer(valueStr.substring(0, extraDigits));
        boolean needsComma = false;
        // A leading group of one character gets a comma after it only when it is a digit, which
        // keeps a lone '-' attached to the digits that follow.
        if (fs.format != 601 && fs.format != 602)
            if (extraDigits > 1)
                needsComma = true;
            else
            if (extraDigits == 1)
            {
                char c = buff.charAt(0);
                if (c >= '0' && c <= '9')
                    needsComma = true;
            }
        for (int i = 0; i < numGroups; i++)
        {
            if (needsComma)
                buff.append(',');
            int startIdx = extraDigits + i * 3;
            buff.append(valueStr.substring(startIdx, startIdx + 3));
            // After the first full group, every later group is preceded by a comma, except in
            // formats 601 and 602.
            needsComma = fs.format != 601 && fs.format != 602;
        }

        return buff.toString();
    }

    /**
     * Returns length zeros; a zero or negative length gives an empty string.
     */
    private static String zeroPad(int length)
    {
        StringBuffer buff = new StringBuffer("");
        for (int i = 0; i < length; i++)
            buff.append("0");

        return buff.toString();
    }

    /**
     * Returns the digits after the first '.', cut to maxDecimals without rounding. With zeroPad
     * they are right-padded to exactly maxDecimals, so "12.5" with 2 gives "50"; without it
     * trailing zeros are dropped, so "1.230" with 3 gives "23". With no '.', the result is
     * maxDecimals zeros or the empty string.
     */
    private static String extractDecimals(String s, int maxDecimals, boolean zeroPad, int printMode)
    {
        // In print mode 2 the same fixed digit string is returned for every input, so field-name
        // printouts still show the decimal slot.
        if (printMode == 2)
            return "1234";
        int decIndex = s.indexOf('.');
        if (decIndex == -1)
            if (zeroPad)
                return zeroPad(maxDecimals);
            else
                return "";
        String s2 = s.substring(decIndex + 1);
        int len2 = s2.length();
        if (len2 <= maxDecimals)
        {
            if (zeroPad)
                s2 = s2 + zeroPad(maxDecimals - len2);
        } else
        {
            // Extra digits are cut off, not rounded: "1.236" with 2 gives "23".
            s2 = s2.substring(0, maxDecimals);
        }
        if (!zeroPad)
        {
            int lastIdx;
            for (lastIdx = s2.length(); lastIdx > 0 && s2.charAt(lastIdx - 1) == '0'; lastIdx--);
            return s2.substring(0, lastIdx);
        } else
        {
            return s2;
        }
    }

    /**
     * Draws text whole when the float in fs.options is below 8, or one character every options
     * points when it is 8 or more; "05" with options "10" puts '0' at x and '5' at x+10.
     */
    private static void drawScaledText(PdfContentByte contentByte, String text, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        int hOffset = getHorizontalOffset(fs, sourceInfo);
        int vOffset = getVerticalOffset(fs, sourceInfo);
        float offset = Float.parseFloat(fs.options);
        if (offset < 8F)
            contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, text, fs.x + hOffset, fs.y + vOffset, 0.0F);
        else
            for (int i = 0; i < text.length(); i++)
                contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, text.charAt(i) + "",
                    fs.x + i * offset + hOffset, fs.y + vOffset, 0.0F);

    }

    /**
     * Draws the short or full name of the Registry record for the code. An unknown code draws an
     * empty string, and fs.options must be an integer character gap.
     */
    private static void drawCodeLookup(PdfContentByte contentByte, boolean getShorthand, int code, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        String codeStr = null;
        Record province = Registry.get(code);
        if (province != null)
            if (getShorthand)
                codeStr = province.shortName;
            else
                codeStr = province.name;
        if (codeStr == null)
            codeStr = "";
        int hOffset = getHorizontalOffset(fs, sourceInfo);
        int vOffset = getVerticalOffset(fs, sourceInfo);
        // A gap of 0 draws the name as one string; any other gap places each character gap points
        // after the last.
        int gap = Integer.parseInt(fs.options);
        if (gap != 0)
            for (int i = 0; i < codeStr.length(); i++)
                contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, codeStr.charAt(i) + "", fs.x + i * gap + hOffset,
                    fs.y + vOffset, 0.0F);

        else
            contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, codeStr, fs.x + hOffset, fs.y + vOffset, 0.0F);
    }

    /**
     * Codes of 0 or below draw nothing; one-digit codes get a leading zero, so 5 prints "05" and
     * 123 prints "123". getShorthand does not affect the output.
     */
    private static void drawTwoDigitCode(PdfContentByte contentByte, boolean getShorthand, int code, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        if (code <= 0)
            return;
        String codeStr = String.valueOf(code);
        if (codeStr.length() < 2)
            codeStr = "0" + codeStr;
        drawScaledText(contentByte, codeStr, fs, sourceInfo);
    }

    /**
     * Like drawCodeLookup but reads CodeTable, and an empty or missing name draws nothing, except
     * in print mode 1, where fixed sample text is drawn instead.
     */
    private static void drawNamedLookup(PdfContentByte contentByte, boolean getShorthand, int code, FieldStyle fs, SourceFileChecker sourceInfo)
    {
        String codeStr = null;
        CodeEntry country = CodeTable.get(code);
        if (country != null)
            if (getShorthand)
                codeStr = country.shortName;
            else
                codeStr = country.name;
        if (StringUtil.isEmpty(codeStr))
            if (sourceInfo.printMode == 1)
                codeStr = "CA_Test";
            else
                return;
        int hOffset = getHorizontalOffset(fs, sourceInfo);
        int vOffset = getVerticalOffset(fs, sourceInfo);
        int gap = Integer.parseInt(fs.options);
        if (gap != 0)
            for (int i = 0; i < codeStr.length(); i++)
                contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, codeStr.charAt(i) + "", fs.x + i * gap + hOffset,
                    fs.y + vOffset, 0.0F);

        else
            contentByte.showTextAligned(PdfContentByte.ALIGN_LEFT, codeStr, fs.x + hOffset, fs.y + vOffset, 0.0F);
    }

    /**
     * Horizontal shift for the style's own page.
     */
    private static int getHorizontalOffset(FieldStyle fs, SourceFileChecker sourceFileInfo)
    {
        return getHorizontalOffsetFor(fs.shiftX, fs.page, sourceFileInfo);
    }

    /**
     * Looks up the per-page x shift, indexed from page 1. Pages outside 1 to xOffsets.length and
     * unshifted styles get 0; with xOffsets {0, 5}, page 2 and shift set the result is 5.
     */
    private static int getHorizontalOffsetFor(boolean shift, int pageNumber, SourceFileChecker sourceFileInfo)
    {
        int hOffset = 0;
        if (pageNumber >= 1 && pageNumber <= sourceFileInfo.xOffsets.length)
            hOffset = shift ? sourceFileInfo.xOffsets[pageNumber - 1] : 0;
        return hOffset;
    }

    /**
     * Vertical shift for the style's own page.
     */
    private static int getVerticalOffset(FieldStyle fs, SourceFileChecker sourceFileInfo)
    {
        return getVerticalOffsetFor(fs.shiftY, fs.page, sourceFileInfo);
    }

    /**
     * Same rule as the horizontal lookup, using yOffsets.
     */
    private static int getVerticalOffsetFor(boolean shift, int pageNumber, SourceFileChecker sourceFileInfo)
    {
        int vOffset = 0;
        if (pageNumber >= 1 && pageNumber <= sourceFileInfo.yOffsets.length)
            vOffset = shift ? sourceFileInfo.yOffsets[pageNumber - 1] : 0;
        return vOffset;
    }

}
