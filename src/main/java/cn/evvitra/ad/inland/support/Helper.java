/*
 * Declares an empty public class with no fields or methods.
 */
package cn.evvitra.ad.inland.support;

public class Helper {
}
