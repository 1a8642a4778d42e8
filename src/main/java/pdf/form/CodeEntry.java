package pdf.form;

/** A country: its ISO 3166-1 alpha-2 code and its name. */
public class CodeEntry extends Record
{
    public CodeEntry(String shortName, String name)
    {
        super(shortName, name);
    }

}
