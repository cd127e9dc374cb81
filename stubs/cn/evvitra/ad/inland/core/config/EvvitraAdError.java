// Stand-in for the RuiShi (Evvitra) SDK's EvvitraAdError: the code and description of a failure.
package cn.evvitra.ad.inland.core.config;

public class EvvitraAdError {
    private final int code;
    private final String desc;

    public EvvitraAdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
