package cn.evvitra.ad.inland.support;

/**
 * The base of the models that plugins read from a page call's JSON.
 */
public class PluginModelBase {
}
