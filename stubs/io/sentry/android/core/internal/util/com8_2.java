/* Stand-in for a bundled Sentry Android internal (machine-made name): the device's CPU info, which
   the SDK's device context reads off the main thread (DeviceQueryTask kind 25); called members only. */
package io.sentry.android.core.internal.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class com8_2 {
    public static final com8_2 extends_ = new com8_2();

    private List<Integer> maxFrequencies;

    /**
     * Each core's highest clock in MHz, read once from the kernel's cpufreq files (cores whose file
     * is missing or unreadable are left out; none on a system without them).
     */
    public synchronized List<Integer> throws_() {
        if (maxFrequencies != null) {
            return maxFrequencies;
        }
        List<Integer> found = new ArrayList<>();
        File[] cores = new File("/sys/devices/system/cpu").listFiles();
        if (cores != null) {
            for (File core : cores) {
                if (!core.getName().matches("cpu[0-9]+")) {
                    continue;
                }
                File maxFreq = new File(core, "cpufreq/cpuinfo_max_freq");
                try (BufferedReader reader = new BufferedReader(new FileReader(maxFreq))) {
                    String line = reader.readLine();
                    if (line != null) {
                        found.add((int) (Long.parseLong(line.trim()) / 1000));
                    }
                } catch (IOException | NumberFormatException e) {
                    // this core's clock stays unknown
                }
            }
        }
        maxFrequencies = found;
        return found;
    }
}
