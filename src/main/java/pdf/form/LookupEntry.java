package pdf.form;

/** An entry of a format 72 option list "(code,text)(code,text)...". */
public class LookupEntry
{
    public final String text;

    LookupEntry(String text)
    {
        this.text = text;
    }

    /** The entry of options whose code is code, or null. */
    public static LookupEntry find(int code, String options)
    {
        String[] entries = options.split("\\(");
        for (int i = 0; i < entries.length; i++)
        {
            int comma = entries[i].indexOf(',');
            int close = entries[i].indexOf(')');
            if (comma != -1 && comma < close && StringUtil.toInt(entries[i].substring(0, comma)) == code)
                return new LookupEntry(entries[i].substring(comma + 1, close));
        }
        return null;
    }

}
