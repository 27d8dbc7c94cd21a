package kd.bos.logging;

import java.util.logging.Logger;

/**
 * Stand-in for the host platform: hands out a log named after the class.
 */
public class LogFactory {

	public static Log getLog(Class<?> type) {
		return new Log(Logger.getLogger(type.getName()));
	}
}
