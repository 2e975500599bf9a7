package com.alvevel.business.util;

import android.app.ActivityManager;
import android.content.Context;

import com.velraria.utils.RomUtils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU and memory figures for the device report.
 */
public class HardwareInfoUtils {

    public static int getCpuCount() {
        return RomUtils.getCpuCount();
    }

    /**
     * The maximum frequency of cpu0..cpu(count-1) in kHz, as cpufreq gives it; 0 where it cannot
     * be read.
     */
    public static long[] getMaxFreqOfCpu(int count) {
        long[] freqs = new long[count];
        for (int i = 0; i < count; i++) {
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"))) {
                freqs[i] = Long.parseLong(reader.readLine().trim());
            } catch (Exception ignored) {
            }
        }
        return freqs;
    }

    /**
     * Total RAM in bytes.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}
