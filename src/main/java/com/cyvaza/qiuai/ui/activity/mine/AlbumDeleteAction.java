/*
 * Confirm handler for the delete-photo dialog: it reads the picture at the viewer's shared static
 * current index and asks the activity to run operation "1" on it, passing that index along.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.dialog.DeletePhotoDialog;

public class AlbumDeleteAction extends DeletePhotoDialog {
    final AlbumBigImgActivity activity;

    AlbumDeleteAction(AlbumBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserPicData picData = (UserPicData) AlbumBigImgActivity.picList.get(AlbumBigImgActivity.currentIndex);
        this.activity.operatePhoto("1", picData.getShowUrl(), String.valueOf(picData.getIndexId()), AlbumBigImgActivity.currentIndex);
    }
}
