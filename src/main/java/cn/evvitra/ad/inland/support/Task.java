package cn.evvitra.ad.inland.support;

/**
 * Base of the tasks a factory creates.
 */
public abstract class Task {
}
