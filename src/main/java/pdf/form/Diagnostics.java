package pdf.form;

/**
 * A diagnostics message (kind 6). A style with the option "contexton" draws the fields
 * after it only while this message is not empty, up to a style with "contextoff".
 */
public class Diagnostics extends TextField
{
    public Diagnostics(String name)
    {
        super(name, 6);
    }

    /** The text to draw; in sample mode an empty message shows the format it is drawn in. */
    public String getTextFor(int printMode, int format)
    {
        if (printMode == 1 && getText().length() == 0)
            return "Diagnostic " + format;
        return getText();
    }

}
