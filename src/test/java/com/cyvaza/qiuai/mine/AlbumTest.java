/*
 * Exercises the personal album screen, reached from the Mine tab of MainActivity, against the
 * server's store. openAlbum keeps the intent MainActivity fired, so a later result can be handed
 * back to the same main screen. The upload test reads the private maxSelectCount by reflection to
 * know that the album's reply has arrived. It feeds temp PNG paths back as the picker's result,
 * then drives the big-image screen's menu to set the avatar and to delete a photo. The second test
 * fills the store with six photos, so the seventh grid cell opens WebViewActivity.
 */
package com.cyvaza.qiuai.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mine.AlbumBigImgActivity;
import com.cyvaza.qiuai.ui.activity.mine.PersonalAlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32 my album: upload through the image picker, set a photo as avatar, delete one; the pay page when full. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest extends AppTestCase {

    /**
     * Kept as fields so that, after the album is open, a result can still be delivered to this
     * main screen for the request that opened the album.
     */
    MainActivity main;
    Intent albumRequest;

    PersonalAlbumActivity openAlbum() throws Exception {
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.rl_my_album));
        albumRequest = opened(main);
        return start(PersonalAlbumActivity.class, albumRequest);
    }

    /**
     * Writes a 40 by 30 single-colour PNG to a new temp file and returns its absolute path, the
     * form the picker's select_result list carries.
     */
    static String image(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static RecyclerView grid(Activity album) {
        return (RecyclerView) album.findViewById(R.id.recycler_view_personal_album);
    }

    @Test
    public void uploadsSetsAvatarAndDeletes() throws Exception {
        Store.User me = server.store().user(login("f"));
        // The storage read permission is granted before the album opens, ahead of anything in the
        // flow that asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalAlbumActivity album = openAlbum();
        // the album's reply sets how many photos may be picked
        Field limit = PersonalAlbumActivity.class.getDeclaredField("maxSelectCount");
        limit.setAccessible(true);
        // The holder at position 0 must exist as well, because it is the tile clicked next.
        await(() -> limit.getInt(album) > 0 && grid(album).findViewHolderForAdapterPosition(0) != null);
        click(grid(album).findViewHolderForAdapterPosition(0).itemView); // the add tile
        Intent pick = opened(album);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker intent must ask for at most 6 images for this new user.
        assertEquals(6, pick.getIntExtra("max_select_count", 0));
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(image(Color.RED), image(Color.BLUE)))));
        // Two uploaded photos plus the add tile give 3 grid items. The assert that follows shows
        // that the first upload also became the avatar.
        await(() -> me.photos.size() == 2 && grid(album).getAdapter().getItemCount() == 3);
        assertEquals(me.photos.get(0).url, me.avatar);

        // Tapping the second photo opens it large; its menu makes it the avatar, and the header reloads.
        click(grid(album).findViewHolderForAdapterPosition(1).itemView);
        Intent bigRequest = opened(album);
        AlbumBigImgActivity big = start(AlbumBigImgActivity.class, bigRequest);
        shadowOf(big).clickMenuItem(R.id.action_set_header);
        await(() -> me.avatar.equals(me.photos.get(1).url));
        // The user comes back to the Mine tab; its refresh waits for the album's reply to have told it.
        await(() -> {
            // The result is redelivered on every poll, because the Mine tab's refresh only shows
            // the new avatar after the album's reply has told it. A single early delivery could
            // refresh too soon and never be repeated.
            shadowOf(main).receiveResult(albumRequest, Activity.RESULT_CANCELED, null);
            return me.avatar.equals(CurrentUser.getUser().getwAvatarUrl());
        });

        // Delete asks first; after it the album reloads.
        shadowOf(big).clickMenuItem(R.id.action_delete_photo);
        // Lets the confirmation dialog show before its confirm button is looked up.
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mail_confirm));
        // 1210 is the result code the big-image screen sets after a delete. Passing that code to
        // the album is what makes it reload, leaving one photo plus the add tile, so 2 items.
        await(() -> me.photos.size() == 1 && shadowOf(big).getResultCode() == 1210);
        shadowOf(album).receiveResult(bigRequest, 1210, null);
        await(() -> grid(album).getAdapter().getItemCount() == 2);
    }

    @Test
    public void fullAlbumOpensThePayPage() throws Exception {
        Store.User me = server.store().user(login("m"));
        byte[] png = java.nio.file.Files.readAllBytes(new File(image(Color.GREEN)).toPath());
        // Six photos fill the album, so the grid shows 7 cells. Position 6 is then the cell that
        // leads to the pay page.
        server.store().addPhotos(me, Arrays.asList(png, png, png, png, png, png));
        PersonalAlbumActivity album = openAlbum();
        await(() -> grid(album).getAdapter().getItemCount() == 7);
        // Settles layout so that the holder at position 6 is bound before it is clicked.
        idle();
        click(grid(album).findViewHolderForAdapterPosition(6).itemView);
        assertEquals(WebViewActivity.class.getName(), opened(album).getComponent().getClassName());
        assertEquals(true, WebViewActivity.url.contains("item=photo"));
    }
}
