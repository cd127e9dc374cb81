/*
 * Mutable holder for six text fields about an app, each reachable both directly and through a
 * matching getter and setter pair.
 */
package cn.evvitra.ad.inland.support;

/**
 * 应用信息类型
 */
public class AppInfo {
    /**
     * Fields are public, so callers can bypass the accessors; every field starts as null until
     * set.
     */
    public String appName;          //app名称
    public String appVersion;       //app版本
    public String appDeveloper;     //app开发者
    public String appPermission;    //app权限信息
    public String appIntro;         //app介绍
    public String appPrivacy;       //app隐私协议

    //getter 方法
    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppPermission() {
        return appPermission;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    //setter 方法
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setAppPermission(String appPermission) {
        this.appPermission = appPermission;
    }

    public void setAppIntro(String appIntro) {
        this.appIntro = appIntro;
    }

    public void setAppPrivacy(String appPrivacy) {
        this.appPrivacy = appPrivacy;
    }
}
