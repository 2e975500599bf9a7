package cn.cydevex.util;

/** Memory the app's Java heap uses. */
public class MemoryUtil {

    /** In bytes. */
    public static long getUsedMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }
}
