package pdf.form;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** An amount field (kind 3); it has no value until one is set. */
public class NumberField extends FieldSpec
{
    private double value;
    private boolean hasValue;

    public NumberField(String name)
    {
        super(name, 3);
    }

    public double getValue()
    {
        return value;
    }

    public boolean hasValue()
    {
        return hasValue;
    }

    public void setValue(double value)
    {
        this.value = value;
        hasValue = true;
    }

    /** "" without a value, else the amount with thousands separators and two decimals, e.g. "-1,234.50". */
    public String getAmountText()
    {
        if (!hasValue)
            return "";
        DecimalFormat amountFormat = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.CANADA));
        amountFormat.setRoundingMode(RoundingMode.HALF_UP);
        return amountFormat.format(value);
    }

}
