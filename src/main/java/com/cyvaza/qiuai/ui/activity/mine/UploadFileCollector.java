/*
 * Collects compressed image paths into the shared upload list, naming each part files[n] from the
 * activity's running selectedCount.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.zenderex.base.bean.UploadFile;

import java.util.ArrayList;

import rx.functions.Action1;

class UploadFileCollector implements Action1 {
    final PersonalAlbumActivity activity;
    final ArrayList list;

    UploadFileCollector(PersonalAlbumActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    public void addFile(String path) {
        // E.g. with selectedCount at 2 the path is added as files[2] and the counter moves to 3.
        String name = "files[" + this.activity.selectedCount + "]";
        UploadFile uploadFile = new UploadFile(name, path);
        this.list.add(uploadFile);
        activity.selectedCount = 1 + activity.selectedCount;
    }

    @Override
    public void call(Object o) {
        String path = (String) o;
        addFile(path);
    }
}
