package com.zenderex.base.image.picasso;

/**
 * 使用Picasso加载图片
 */

public class Mst_PicassoLoader {

}
