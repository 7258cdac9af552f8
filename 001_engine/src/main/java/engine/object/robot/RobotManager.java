package engine.object.robot;

import java.util.HashMap;

import javax.media.j3d.Group;

/**
 * Holds the robots by name; the parent needs ALLOW_CHILDREN_EXTEND when it is live.
 */
public class RobotManager {

	private final Group parent;
	private final HashMap<String, Robot> robots = new HashMap<String, Robot>();

	public RobotManager(Group parent) {
		this.parent = parent;
	}

	/**
	 * The name is given to the robot (picking reads it); a name already held is not added again.
	 */
	public void addRobot(String name, Robot robot) {
		if (robots.containsKey(name))
			return;
		robot.setName(name);
		robots.put(name, robot);
		parent.addChild(robot);
	}

	public Robot getRobot(String name) {
		return robots.get(name);
	}
}
