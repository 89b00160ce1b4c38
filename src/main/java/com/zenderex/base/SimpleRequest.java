/*
 * Concrete UploadRequest for plain downloads built by RequestFacade; its prepare hook does
 * nothing.
 */
package com.zenderex.base;

import com.zenderex.base.listener.TransferListener;
import com.zenderex.base.request.model.UploadRequest;

final class SimpleRequest extends UploadRequest{
	
	SimpleRequest(String url, int requestType,
			TransferListener requestHandler) {
		super(url, requestType, requestHandler);
	}

	@Override
	public void prepare()
	{
		
	}
}
