package com.zenderex.base.image.glide;

/**
 * glide加载库
 */

public class Mst_GlideLoader {

}
