package pdf.form;

import com.neovisionaries.i18n.CountryCode;

/** Countries by their ISO 3166-1 numeric code (124 is Canada). */
public class CodeTable
{
    /** The country of the code, or null when the code is unknown. */
    public static CodeEntry get(int code)
    {
        CountryCode country = CountryCode.getByCode(code);
        if (country == null)
            return null;
        return new CodeEntry(country.getAlpha2(), country.getName());
    }

}
