/*
 * Ends the program with status 0 as soon as a close is requested for the window it listens to.
 */
package engine;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseListener extends WindowAdapter
{
	public void windowClosing(WindowEvent we)
	{
		try
		{
			System.exit(0);
		}
		catch (IllegalArgumentException e)
		{
			throw e;
		}
		catch (NullPointerException e)
		{
			throw e;
		}
	}
}
