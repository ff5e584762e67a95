// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A straight line between two points.
 */
public class Line extends Shape
{
    private final double endX;
    private final double endY;

    /**
     * Draw the line from (x1, y1) to (x2, y2).
     */
    public Line(double x1, double y1, double x2, double y2, DrawingCanvas canvas)
    {
        super(x1, y1, canvas);
        endX = x2;
        endY = y2;
        show();
    }

    void draw(Graphics2D g)
    {
        g.draw(new Line2D.Double(x, y, endX, endY));
    }
}
