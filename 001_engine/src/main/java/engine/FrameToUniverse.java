/*
 * Swing window that holds the Java 3D canvas. The sized constructor sets the title, registers a
 * WindowCloseListener so that closing the window ends the program, and shows the window. The
 * no-argument constructor only sets the title.
 */
package engine;

import javax.swing.JFrame;

/**
 * A basic frame class meant to hold a Java3D canvas
 */
public class FrameToUniverse extends JFrame
{
	public FrameToUniverse()
	{
		this.setTitle("Metaversum");
	}
	
	public FrameToUniverse(int width, int height)
	{
		// The frame is already visible when initFrame returns, so the size set next is applied to
		// a window on screen.
		this.initFrame();
		this.setSize(width, height);
	}

	private void initFrame()
	{
		try
		{
			this.addCloseListener();

			this.setTitle("Metaversum");
			this.setVisible(true);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw e;
		}
		catch (IllegalArgumentException e)
		{
			throw e;
		}
		catch (NullPointerException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	private void addCloseListener()
	{
		try
		{
			WindowCloseListener closeListener = new WindowCloseListener();
			this.addWindowListener(closeListener);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw e;
		}
		catch (IllegalArgumentException e)
		{
			throw e;
		}
		catch (NullPointerException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}
	}
}
