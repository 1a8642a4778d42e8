package pdf.form;

import java.util.Vector;

/**
 * The places of a format 22 amount, chosen by its size: entries "(value,x,y)" in
 * ascending value; an amount goes at the entry with the largest value not above it.
 */
public class PointList
{
    private final Vector values = new Vector();
    private final Vector points = new Vector();

    public void parse(String str)
    {
        String[] entries = str.split("\\(");
        for (int i = 0; i < entries.length; i++)
        {
            int close = entries[i].indexOf(')');
            if (close == -1)
                continue;
            float[] parts = StringUtil.parseFloats(entries[i].substring(0, close));
            if (parts.length >= 3)
            {
                values.add(Double.valueOf(parts[0]));
                points.add(new Point(parts[1], parts[2]));
            }
        }
    }

    /** The point for the value v, or null when v is below every entry. */
    public Point pointFor(double v)
    {
        Point found = null;
        for (int i = 0; i < size() && valueAt(i) <= v; i++)
            found = pointAt(i);
        return found;
    }

    public int size()
    {
        return points.size();
    }

    public Point pointAt(int i)
    {
        return (Point) points.elementAt(i);
    }

    public double valueAt(int i)
    {
        return ((Double) values.elementAt(i)).doubleValue();
    }

}
