/*
 * Declares a class whose only member is a private static instance field, initially null.
 */
package com.zenderex.base.holder;

public class InstanceHolder {
	
	//单例持有对象
	private static InstanceHolder instance = null;

}
