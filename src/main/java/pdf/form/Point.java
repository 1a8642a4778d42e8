package pdf.form;

/** A position on the page, in PDF points. */
public class Point
{
    public float x;
    public float y;

    /**
     * Both coordinates start at 0.
     */
    public Point()
    {
    }

    public Point(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

}
