/*
 * Declares an empty class; RequestFacade holds one static modelCache field of this type.
 */
package com.zenderex.base.graphics.source;

public class ImageSource {

}
