package kd.bos.dataentity.resource;

/**
 * Stand-in for the host platform: gives every text in the language it is written in.
 */
public class ResManager {

	public static String loadKDString(String text, String resourceId, String projectName, Object... args) {
		return text;
	}
}
