package engine;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Canvas3D;

/**
 * A Canvas3D holding the java3D universe. While painting it shows a loading
 * message in its centre.
 */

public class WindowToUniverse extends Canvas3D
{
	public WindowToUniverse(GraphicsConfiguration graphicsConfiguration)
	{
		super(graphicsConfiguration);
	}

	/**
	 * The parent paints first so the text lands on top. For a 640-wide canvas the text starts at x
	 * 260, at half the height.
	 */
	public void paint(Graphics g)
	{
		try
		{

			super.paint(g);

			int width = this.getWidth();
			g.drawString("load Metaversum", (width / 2) - 60, this.getHeight() / 2);
		}
		catch (NullPointerException e)
		{
			throw e;
		}
		catch (IndexOutOfBoundsException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}

	}
}
