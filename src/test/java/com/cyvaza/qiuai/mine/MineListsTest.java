/*
 * Checks the collection and recent-visitor lists reached from rows of the Mine tab. openFromMine
 * taps a row, asserts which screen the fired intent targets and starts that screen with the same
 * intent. Rows are read through their view holders once the list has loaded from the server's
 * store. Both tests end by tapping a row and checking that ProfileActivity is opened for the
 * listed user, read through its static currentProfile.
 */
package com.cyvaza.qiuai.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.activity.mine.CollectionPeopleActivity;
import com.cyvaza.qiuai.ui.activity.mine.LatelyVisitorActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J33 my collection and J34 my visitors, opened from the Mine tab. */
public class MineListsTest extends AppTestCase {

    /** Logs in, opens the Mine tab and taps the row; returns the list screen it opens. */
    <T extends android.app.Activity> T openFromMine(int row, Class<T> screen) throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(row));
        Intent intent = opened(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /**
     * Throws NullPointerException when no holder is bound at that position, so callers wait for
     * the holder before using this.
     */
    static android.view.View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void collectionListsWhomIFavoritedNewestFirst() throws Exception {
        Store store = server.store();
        Store.User me = store.user(login("m")), first = store.others(me).get(0);
        Store.User second = store.user(Integer.parseInt(store.register("123456", "f")[0])); // never set her education
        store.favorite(me, first);
        // Because second is favorited after first, she is the one at row 0 in a newest-first list.
        store.favorite(me, second);
        CollectionPeopleActivity screen = openFromMine(R.id.rl_my_collection, CollectionPeopleActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview_collection_people);
        // Waiting for row 1 makes sure both favorites are bound before row 0 is read.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(second.nickname, ((TextView) row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        click(row(list, 0));
        Intent profile = opened(screen);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(second.uid, ProfileActivity.currentProfile.getUid());
        ProfileActivity shown = start(ProfileActivity.class, profile);
        // Although second never set an education, the profile's education field must end up
        // non-empty.
        await(() -> ((TextView) shown.findViewById(R.id.tv_education)).length() > 0);
    }

    @Test
    public void visitorsListWhoViewedMeAndSaysHello() throws Exception {
        Store store = server.store();
        // get(2) takes the third user that is not me. Any such user would do as the visitor.
        Store.User me = store.user(login("f")), visitor = store.others(me).get(2);
        store.visit(visitor, me);
        LatelyVisitorActivity screen = openFromMine(R.id.rl_lately_visitor, LatelyVisitorActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview__lately_visitor);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(visitor.nickname, ((TextView) row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        // The count is taken before the tap, so the new letter is found at index letters whatever
        // earlier tests left in the store.
        int letters = store.letters().size();
        click(row(list, 0).findViewById(R.id.btn_say_hello));
        await(() -> store.letters().size() == letters + 1);
        assertEquals(visitor.uid, store.letters().get(letters).to);
        click(row(list, 0));
        assertEquals(ProfileActivity.class.getName(), opened(screen).getComponent().getClassName());
        // Tapping the row, rather than its hello button, opens the visitor's profile.
        assertEquals(visitor.uid, ProfileActivity.currentProfile.getUid());
    }
}
