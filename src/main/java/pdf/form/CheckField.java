/*
 * Check box field of kind 1 whose state starts false until setChecked stores a new one.
 */
package pdf.form;

/** A check box field (kind 1). */
public class CheckField extends FieldSpec
{
    private boolean checked;

    public CheckField(String name)
    {
        super(name, 1);
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

}
