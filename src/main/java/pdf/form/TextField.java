package pdf.form;

/** A text field (kind 2). In sample mode an empty text gives a placeholder, so that its position shows. */
public class TextField extends FieldSpec
{
    /** What an empty text field shows in sample mode (print mode 1) */
    public static final String SAMPLE_TEXT = "Sample text";

    private String text = "";

    public TextField(String name)
    {
        super(name, 2);
    }

    protected TextField(String name, int type)
    {
        super(name, type);
    }

    public String getText()
    {
        return text;
    }

    public String getText(int printMode)
    {
        if (printMode == 1 && text.length() == 0)
            return SAMPLE_TEXT;
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

}
