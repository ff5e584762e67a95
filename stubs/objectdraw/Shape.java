// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * What the shapes share: their canvas, top-left corner and colour.
 * Each change repaints the canvas.
 */
abstract class Shape
{
    final DrawingCanvas canvas;
    double x;
    double y;
    Color color = Color.black;

    /**
     * Keep the corner and canvas; the subclass calls show() once its own fields are set.
     */
    Shape(double x, double y, DrawingCanvas canvas)
    {
        this.x = x;
        this.y = y;
        this.canvas = canvas;
    }

    /**
     * Put this shape on its canvas.
     */
    void show()
    {
        canvas.shapes.add(this);
        canvas.repaint();
    }

    /**
     * Whether the point lies in the box of the given size at this shape's corner.
     */
    boolean within(Location point, double width, double height)
    {
        return point.getX() >= x && point.getX() <= x + width
            && point.getY() >= y && point.getY() <= y + height;
    }

    /**
     * Draw this shape; the colour is already set.
     */
    abstract void draw(Graphics2D g);
}
