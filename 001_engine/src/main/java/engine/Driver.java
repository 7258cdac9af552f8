/*
 * Starts the program. The constructor stores the high- and low-detail tank model URLs in static
 * arrays, and main then builds two named robots from them. It opens a 640x640 frame holding a Java
 * 3D canvas and passes the robots and canvas to a Metaversum engine. Main creates a Driver only to
 * fill those arrays, so that must happen before any Robot is built.
 */
package engine;

import com.sun.j3d.utils.universe.SimpleUniverse;

import engine.object.robot.Robot;
import engine.option.OptionFrame;
import engine.util.ResourceFinder;

import java.net.URL;
import java.util.HashMap;

public class Driver implements Runnable
{
	private static EngineInterface		engine;
	private int							frameDelay = 20;

	/**
	 * Each array holds one file format, with the high-detail model at index 0 and the low-detail
	 * model at index 1.
	 */
	static URL[]						tankWrlUrls;
	static URL[]						tankObjUrls;
	static URL[]						tank3dsUrls;


	Driver()
	{
		URL tankHigh = new ResourceFinder("resource/geometry/TankHigh.wrl").getFileURL();
		URL tankLow = new ResourceFinder("resource/geometry/TankLow.wrl").getFileURL();
		tankWrlUrls = new URL[] { tankHigh, tankLow };

		tankHigh = new ResourceFinder("resource/geometry/TankHigh.obj").getFileURL();
		tankLow = new ResourceFinder("resource/geometry/TankLow.obj").getFileURL();
		tankObjUrls = new URL[] { tankHigh, tankLow };

		tankHigh = new ResourceFinder("resource/geometry/TankHigh.3ds").getFileURL();
		tankLow = new ResourceFinder("resource/geometry/TankLow.3ds").getFileURL();
		tank3dsUrls = new URL[] { tankHigh, tankLow };
	}

	public void run()
	{
		try
		{
			return;
		} catch (IllegalArgumentException e)
		{
			throw e;
		}
	}

	public static void main(String[] args)
	{

		new Driver();

		HashMap map = new HashMap();
		map.put("diagonal bot", new Robot(tankWrlUrls));
		map.put("bot7", new Robot(tankObjUrls));

		FrameToUniverse window = new FrameToUniverse(640, 640);
		WindowToUniverse canvas = new WindowToUniverse(SimpleUniverse
				.getPreferredConfiguration());
		window.getContentPane().add(canvas);
		window.setVisible(true);

		engine = new Metaversum(map, canvas);
		engine.setOptionFrame(new OptionFrame());

	}
}
