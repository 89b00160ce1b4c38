package com.zenderex.base.image.fresco;

/**
 * Fresco加载
 */

public class Mst_FrescoLoader {

}
