package pdf.form;

/** Where and how a field is drawn: its page, position, font size, format number and the format's options. */
public class FieldStyle
{
    public boolean enabled;
    public int page;
    public float x;
    public float y;
    public float fontSize;
    public int format;
    public String options = "";
    public String altOptions = "";
    /** Whether the page's calibration offsets (SourceFileChecker) apply to x and to y */
    public boolean shiftX;
    public boolean shiftY;
}
