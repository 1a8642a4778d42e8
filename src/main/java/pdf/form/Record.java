package pdf.form;

/** A named code: its short name (e.g. "ON") and its full name. */
public class Record
{
    public final String shortName;
    public final String name;

    public Record(String shortName, String name)
    {
        this.shortName = shortName;
        this.name = name;
    }

}
