// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A string on the canvas; (x, y) is the top-left corner of its bounds.
 */
public class Text extends Shape
{
    private String text;
    private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    /**
     * Show the string with the top-left corner of its bounds at (x, y).
     */
    public Text(String text, double x, double y, DrawingCanvas canvas)
    {
        super(x, y, canvas);
        this.text = text;
        show();
    }

    /**
     * Change the string shown.
     */
    public void setText(String text)
    {
        this.text = text;
        canvas.repaint();
    }

    /**
     * The string shown.
     */
    public String getText()
    {
        return text;
    }

    /**
     * Change the font size, in points.
     */
    public void setFontSize(int size)
    {
        font = font.deriveFont((float) size);
        canvas.repaint();
    }

    /**
     * Make the font bold or plain.
     */
    public void setBold(boolean bold)
    {
        font = font.deriveFont(bold ? Font.BOLD : Font.PLAIN);
        canvas.repaint();
    }

    /**
     * Change the colour of the string.
     */
    public void setColor(Color color)
    {
        this.color = color;
        canvas.repaint();
    }

    /**
     * The width of the string in its current font.
     */
    public double getWidth()
    {
        return metrics().stringWidth(text);
    }

    /**
     * The height of the string in its current font.
     */
    public double getHeight()
    {
        return metrics().getHeight();
    }

    /**
     * Move the string by (dx, dy).
     */
    public void move(double dx, double dy)
    {
        moveTo(x + dx, y + dy);
    }

    /**
     * Move the top-left corner of the string's bounds to (x, y).
     */
    public void moveTo(double x, double y)
    {
        this.x = x;
        this.y = y;
        canvas.repaint();
    }

    /**
     * Whether the point lies within the string's bounds.
     */
    public boolean contains(Location point)
    {
        return within(point, getWidth(), getHeight());
    }

    /**
     * Take the string off its canvas.
     */
    public void removeFromCanvas()
    {
        canvas.shapes.remove(this);
        canvas.repaint();
    }

    private FontMetrics metrics()
    {
        return canvas.getFontMetrics(font);
    }

    void draw(Graphics2D g)
    {
        g.setFont(font);
        g.drawString(text, (float) x, (float) y + metrics().getAscent());
    }
}
