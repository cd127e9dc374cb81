/*
 * nextUuid delegates to whatever ValueProvider supplier holds. The default one makes a random
 * version-4 UUID string.
 */
package cn.evvitra.ad.inland.support;

import java.util.UUID;

public class UuidGenerator {

    public static ValueProvider<String> supplier = new ValueProvider<String>() {
        @Override
        public String create(Object[] args) {
            return UUID.randomUUID().toString();
        }
    };

    public static String nextUuid() {
        return supplier.get();
    }
}
