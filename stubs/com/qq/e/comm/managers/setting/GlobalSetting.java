// Stand-in for the GDT SDK's GlobalSetting: the privacy settings (taken and ignored).
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
