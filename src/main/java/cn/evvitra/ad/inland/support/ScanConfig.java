package cn.evvitra.ad.inland.support;

/**
 * The options of a page's QR-code scan.
 */
public class ScanConfig extends PluginModelBase {
}
