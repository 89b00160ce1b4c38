package com.zenderex.base.image.fresco;

/**
 * image加载配置
 */

public class FrescoLoaderSettings {

}
