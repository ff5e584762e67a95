// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The outline of a rectangle.
 */
public class FramedRect extends Shape
{
    private final double width;
    private final double height;

    /**
     * Draw the outline with its top-left corner at (x, y).
     */
    public FramedRect(double x, double y, double width, double height, DrawingCanvas canvas)
    {
        super(x, y, canvas);
        this.width = width;
        this.height = height;
        show();
    }

    /**
     * Whether the point lies inside the rectangle or on its edge.
     */
    public boolean contains(Location point)
    {
        return within(point, width, height);
    }

    /**
     * The x coordinate of the left edge.
     */
    public double getX()
    {
        return x;
    }

    /**
     * The y coordinate of the top edge.
     */
    public double getY()
    {
        return y;
    }

    /**
     * The rectangle's width.
     */
    public double getWidth()
    {
        return width;
    }

    /**
     * The rectangle's height.
     */
    public double getHeight()
    {
        return height;
    }

    void draw(Graphics2D g)
    {
        g.draw(new Rectangle2D.Double(x, y, width, height));
    }
}
