/*
 * Pairs a multipart form field key with a local file path for RequestManager uploads.
 */
package com.zenderex.base.bean;

import java.io.Serializable;

public class UploadFile  implements Serializable {
	
	public String key = "";
	public String path = "";

	public UploadFile(String keyName, String filePath) {
		key = keyName;
		path = filePath;
	}
}
