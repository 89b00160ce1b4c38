package com.zenderex.base.image.picasso;

/**
 * picasso加载器的设置
 */

public class PicassoLoaderSettings {

}
