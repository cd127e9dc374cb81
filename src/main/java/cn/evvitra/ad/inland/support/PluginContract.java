package cn.evvitra.ad.inland.support;

/**
 * The common type of the plugin contracts that the host looks plugins up by.
 */
public interface PluginContract {
}
