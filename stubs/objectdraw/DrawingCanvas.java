// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * The Swing component that shapes are painted on, in the order they were made.
 * Shapes may be added from any thread, so the list is a copy-on-write one.
 */
public class DrawingCanvas extends JComponent
{
    final List<Shape> shapes = new CopyOnWriteArrayList<Shape>();

    /**
     * Paint a white background, then every shape in its colour.
     */
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.white);
        g2.fillRect(0, 0, getWidth(), getHeight());
        for (Shape s: shapes) {
            g2.setColor(s.color);
            s.draw(g2);
        }
    }
}
