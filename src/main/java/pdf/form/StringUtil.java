package pdf.form;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/** Text helpers for drawing fields. */
public class StringUtil
{
    /** The whole number in s, or 0 when s is not one. */
    public static int toInt(String s)
    {
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /** s with its first n characters replaced by c. */
    public static String mask(String s, int n, char c)
    {
        StringBuffer buff = new StringBuffer(s);
        for (int i = 0; i < n && i < buff.length(); i++)
            buff.setCharAt(i, c);
        return buff.toString();
    }

    /** The comma-separated numbers in s; "" gives an empty array. */
    public static float[] parseFloats(String s)
    {
        if (isEmpty(s.trim()))
            return new float[0];
        String[] parts = s.split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++)
            values[i] = Float.parseFloat(parts[i].trim());
        return values;
    }

    /** s wrapped at spaces into lines of at most width characters; a longer word is cut. */
    public static List wrap(String s, int width)
    {
        ArrayList lines = new ArrayList();
        StringBuffer line = new StringBuffer();
        StringTokenizer words = new StringTokenizer(s);
        while (words.hasMoreTokens())
        {
            String word = words.nextToken();
            if (line.length() > 0 && line.length() + 1 + word.length() > width)
            {
                lines.add(line.toString());
                line.setLength(0);
            }
            for (; width > 0 && word.length() > width; word = word.substring(width))
                lines.add(word.substring(0, width));
            if (line.length() > 0)
                line.append(' ');
            line.append(word);
        }
        if (line.length() > 0)
            lines.add(line.toString());
        return lines;
    }

    /** s cut to at most n characters. */
    public static String truncate(String s, int n)
    {
        return s.length() > n ? s.substring(0, n) : s;
    }

    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

}
