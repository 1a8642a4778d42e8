package pdf.form;

/** A field holding a code (kind 4): a province, a country, or the position of a mark. */
public class CodeField extends FieldSpec
{
    private int code;

    public CodeField(String name)
    {
        super(name, 4);
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

}
