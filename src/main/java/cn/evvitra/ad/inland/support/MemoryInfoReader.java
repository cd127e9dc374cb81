package cn.evvitra.ad.inland.support;

import android.annotation.TargetApi;
import android.app.ActivityManager;

public class MemoryInfoReader {
    /**
     * Always the API 16 reader; the base reader returning 0 is never selected here.
     */
    public static final BaseMemoryReader reader = new ModernMemoryReader();

    public static long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
        return reader.getTotalMemory(memoryInfo);
    }

    public static class BaseMemoryReader {
        public BaseMemoryReader() {
        }

        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            return 0;
        }
    }

    @TargetApi(16)
    public static class ModernMemoryReader extends BaseMemoryReader {
        public ModernMemoryReader() {
        }

        @Override
        public long getTotalMemory(ActivityManager.MemoryInfo memoryInfo) {
            // Value in bytes, as reported by ActivityManager.MemoryInfo.
            return memoryInfo.totalMem;
        }
    }
}
