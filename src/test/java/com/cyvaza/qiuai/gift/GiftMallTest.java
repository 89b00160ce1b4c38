/*
 * Buys on the gift mall's tabs through the stub server: coins are put on the user, the mall is
 * opened, an item is tapped and the pay result dialog is awaited. The store's gift box and coin
 * balance then show what the purchase did. The mall field is set by each test, directly or through
 * buyRose, and finished at the end of each.
 */
package com.cyvaza.qiuai.gift;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.dialog.GiftPayResultDialog;

import org.junit.Test;

import pl.droidsonroids.gif.GifDrawable;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24 buying a gift on the mall tab and J25 buying a pack on the pack tab, paid in 爱币. */
public class GiftMallTest extends GiftTestCase {

    /**
     * Set by buyRose or buysAPack; result() looks up its fragments.
     */
    GiftMallActivity mall;

    /** The pay result dialog once the purchase reply has come. */
    Dialog result() throws Exception {
        // The result dialog comes only after the server reply, so its fragment is awaited before
        // the lookup.
        await(() -> mall.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftPayResultDialog));
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftPayResultDialog) return ((DialogFragment) f).getDialog();
        }
        return null;
    }

    /** Opens the mall tab and taps the rose, then "buy" in its dialog. */
    void buyRose() throws Exception {
        mall = start(GiftMallActivity.class);
        click(mall.findViewById(R.id.rl_gift_mall));
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        // Each mall row holds its own nested recycler; both the first row and its first gift must
        // be laid out before they are read.
        await(() -> list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() > 0);
        View rose = ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("玫瑰", ((TextView) rose.findViewById(R.id.tv_name)).getText().toString());
        // The gift's GIF is downloaded into the cache and shown.
        await(() -> ((ImageView) rose.findViewById(R.id.iv_gift)).getDrawable() instanceof GifDrawable);
        click(rose);
        // The buy dialog is looked up by the empty tag it is shown under.
        Dialog buy = ((DialogFragment) mall.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertEquals("10爱币", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        click(buy.findViewById(R.id.tv_buy_confirm));
    }

    @Test
    public void buysAGiftWithCoins() throws Exception {
        int uid = login("m");
        // 15 coins cover the 10-coin rose; 15 - 10 = 5 is the balance checked afterwards.
        giveCoins(uid, 15);
        buyRose();
        // A hidden confirm button marks a successful purchase; in the failed case below the same
        // button leads to the pay page.
        assertEquals(View.GONE, result().findViewById(R.id.tv_buy_confirm).getVisibility());
        // The box must hold gift id 1, the rose, once.
        assertEquals(Arrays.asList(1), server.store().giftBox(uid));
        assertEquals(5, server.store().user(uid).coins);
        mall.finish();
    }

    @Test
    public void withoutCoinsTheResultOpensThePayPage() throws Exception {
        int uid = login("m");
        // No coins were given here, so the purchase fails.
        buyRose();
        Dialog result = result();
        assertEquals("去充值爱币", ((TextView) result.findViewById(R.id.tv_buy_title)).getText().toString());
        click(result.findViewById(R.id.tv_buy_confirm));
        assertEquals(WebViewActivity.class.getName(), opened(mall).getComponent().getClassName());
        // WebViewActivity keeps the page URL in a static field, read here to check that the coin
        // page was asked for.
        assertTrue(WebViewActivity.url.contains("coin"));
        // The failed purchase must leave the box empty.
        assertEquals(0, server.store().giftBox(uid).size());
        mall.finish();
    }

    @Test
    public void buysAPack() throws Exception {
        int uid = login("f");
        // 36 coins is exactly the pack's price shown below.
        giveCoins(uid, 36);
        mall = start(GiftMallActivity.class);
        RecyclerView packs = mall.findViewById(R.id.recycler_view);
        await(() -> packs.getChildCount() > 0);
        View sweet = packs.getChildAt(0);
        assertEquals("特惠价:36爱币", ((TextView) sweet.findViewById(R.id.tv_cur_price)).getText().toString());
        click(sweet.findViewById(R.id.tv_buy));
        assertEquals(View.GONE, result().findViewById(R.id.tv_buy_confirm).getVisibility());
        // The pack puts gifts 1, 2 and 3 into the box.
        assertEquals(Arrays.asList(1, 2, 3), server.store().giftBox(uid));
        mall.finish();
    }
}
