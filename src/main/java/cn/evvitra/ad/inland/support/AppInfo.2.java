package cn.evvitra.ad.inland.support;

/**
 * 应用信息实体
 */
public class AppInfo {
    /**
     * All fields are public strings with matching getters and setters. Nothing is validated, so
     * any of them may be null.
     */
    public String appName;
    public String appVersion;
    public String appPermission;
    public String appDeveloper;//开发者
    public String appIntro;//应用介绍
    public String appPrivacy;// 隐私协议

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setAppIntro(String appIntro) {
        this.appIntro = appIntro;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPermission(String appPermission) {
        this.appPermission = appPermission;
    }

    public void setAppPrivacy(String appPrivacy) {
        this.appPrivacy = appPrivacy;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
