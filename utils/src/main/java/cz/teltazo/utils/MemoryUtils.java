package cz.teltazo.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Velikosti pameti v MB.
 */
public class MemoryUtils {

	private static final long MB = 1024L * 1024L;

	/**
	 * @return maximalni velikost haldy JVM v MB
	 */
	public long heapMax() {
		return Runtime.getRuntime().maxMemory() / MB;
	}

	/**
	 * @return celkova fyzicka pamet pocitace v MB
	 * @throws UnsupportedOperationException pokud ji JVM neumi zjistit
	 */
	public long physicalMemory() {
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
		if (os instanceof com.sun.management.OperatingSystemMXBean) {
			return ((com.sun.management.OperatingSystemMXBean) os).getTotalPhysicalMemorySize() / MB;
		}
		throw new UnsupportedOperationException("Physical memory size not available");
	}
}
