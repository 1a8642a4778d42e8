package pdf.form;

/** How fields are drawn: the print mode and each page's calibration offsets. */
public class SourceFileChecker
{
    /** 0 print, 1 sample (every position marked), 2 field names */
    public int printMode;
    /** One offset per page, page 1 first */
    public int[] xOffsets = new int[0];
    public int[] yOffsets = new int[0];
}
