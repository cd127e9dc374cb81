package com.lt.plugin;

/**
 * A model that a plugin reads from a page call's JSON.
 */
public interface IPluginModel {
}
