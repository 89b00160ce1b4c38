/*
 * Declares an empty options class; RequestFacade holds one static field of this type.
 */
package com.zenderex.base.graphics.options;

public class ImageOptions {

}
