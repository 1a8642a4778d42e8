package pdf.form;

import java.util.Hashtable;

/** Canada's provinces and territories by their Statistics Canada SGC code. */
public class Registry
{
    private static final Hashtable provinces = new Hashtable();

    static
    {
        add(10, "NL", "Newfoundland and Labrador");
        add(11, "PE", "Prince Edward Island");
        add(12, "NS", "Nova Scotia");
        add(13, "NB", "New Brunswick");
        add(24, "QC", "Quebec");
        add(35, "ON", "Ontario");
        add(46, "MB", "Manitoba");
        add(47, "SK", "Saskatchewan");
        add(48, "AB", "Alberta");
        add(59, "BC", "British Columbia");
        add(60, "YT", "Yukon");
        add(61, "NT", "Northwest Territories");
        add(62, "NU", "Nunavut");
    }

    private static void add(int code, String shortName, String name)
    {
        provinces.put(Integer.valueOf(code), new Record(shortName, name));
    }

    /** The province or territory of the code, or null for any other code. */
    public static Record get(int code)
    {
        return (Record) provinces.get(Integer.valueOf(code));
    }

}
