package pdf.form;

/**
 * A form field: its name and its kind, which FormRenderer.drawField switches on
 * (1 check box, 2 text, 3 number, 4 code, 5 count, 6 diagnostics).
 */
public abstract class FieldSpec
{
    public final int type;
    private final String name;

    protected FieldSpec(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

}
