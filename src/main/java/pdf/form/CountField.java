package pdf.form;

/** A field holding a whole count (kind 5). */
public class CountField extends FieldSpec
{
    private int count;

    public CountField(String name)
    {
        super(name, 5);
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

}
