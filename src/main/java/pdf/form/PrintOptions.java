package pdf.form;

/** The caller's print options. */
public class PrintOptions
{
    /** Amounts without a value are not drawn */
    public boolean suppressZeros;
    /** Masked fields (format 1 with a mask count) are drawn in full */
    public boolean unmasked;

    public boolean isUnmasked()
    {
        return unmasked;
    }

}
