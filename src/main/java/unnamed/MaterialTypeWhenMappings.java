/*
 * Maps each NativeResponse.MaterialType to a small branch number by ordinal: VIDEO 1, LIVE 2, HTML
 * 3, NORMAL 4, and 0 for any other constant.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

// Switch table mapping NativeResponse.MaterialType constants to branch indices
public abstract class MaterialTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NativeResponse.MaterialType.values().length];
        // Each catch lets the table still load when the SDK lacks that constant; that entry is
        // then simply skipped.
        try {
            mapping[NativeResponse.MaterialType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeResponse.MaterialType.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeResponse.MaterialType.HTML.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeResponse.MaterialType.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
