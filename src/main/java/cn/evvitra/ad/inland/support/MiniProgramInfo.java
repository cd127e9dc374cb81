/*
 * Plain data holder: a type code, a user name and a path.
 */
package cn.evvitra.ad.inland.support;

public class MiniProgramInfo {

    public int miniProgramType;
    public String userName;
    public String path;//路径
}
