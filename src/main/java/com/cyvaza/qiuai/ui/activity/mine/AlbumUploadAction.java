/*
 * Queues one upload request carrying the whole list of prepared files, with an AlbumUploadCallback
 * that reaches the album screen through this action's activity field.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import java.util.ArrayList;

import com.cyvaza.qiuai.net.request.ImagesUploadRequest;
import com.zenderex.base.RequestFacade;
import com.orhanobut.logger.Logger;

import rx.functions.Action0;

class AlbumUploadAction implements Action0 {
    final PersonalAlbumActivity activity;
    final ArrayList list;

    AlbumUploadAction(PersonalAlbumActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void call() {
        ImagesUploadRequest request = new ImagesUploadRequest(new AlbumUploadCallback(this));
        ArrayList files = this.list;
        request.setFiles(files);
        int size = this.list.size();
        Logger.i("" + size, new Object[0]);
        RequestFacade.enqueueUpload(request);
    }
}
