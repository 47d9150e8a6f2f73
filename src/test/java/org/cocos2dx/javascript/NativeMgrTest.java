/*
 * Checks each script call end to end through JsCalls.run: the JS lines it produces and the
 * activities it starts, with Wan17Sdk and the Cocos2d-x classes as shown. Expected JS lines come
 * from js(), in the form NativeNotify.OnNativeNotify('type','json'), each followed by a newline.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeMgrTest {
    private static final String OK = "{\"code\":0,\"msg\":\"ok\"}";

    /**
     * The JSON goes inside single quotes, so the expected JSON must already carry the JS escaping,
     * as the clipboard test shows.
     */
    private static String js(String callType, String json) {
        return "NativeNotify.OnNativeNotify('" + callType + "','" + json + "')\n";
    }

    @Test
    public void start() {
        // setupActivity runs onCreate, so NativeMgr.app must be the very same activity.
        assertSame(Robolectric.setupActivity(AppActivity.class), NativeMgr.app);
    }

    @Test
    public void clipboard() {
        // The copied text it's \ "q" becomes it's \\ \"q\" as JSON, then its backslashes are
        // doubled and its apostrophe becomes \' for the single-quoted JS string.
        String copied = "{\"code\":0,\"msg\":\"it\\'s \\\\\\\\ \\\\\"q\\\\\"\"}";
        // A read before any copy gives an empty msg. A read after the copy reports the same JSON
        // that copyText did.
        assertEquals(js("getClipboardText", "{\"code\":0,\"msg\":\"\"}") + js("copyText", copied) + js("getClipboardText", copied),
                JsCalls.run("getClipboardText;copyText it's \\ \"q\";getClipboardText"));
    }

    @Test
    public void init() {
        assertEquals(js("init", OK), JsCalls.run("On17WanInit"));
    }

    @Test
    public void login() {
        // The guest name ends in a random UUID, so only its prefix is checked.
        assertTrue(JsCalls.run("On17WanLogin").contains("'login','{\"code\":0,\"msg\":\"guest-"));
    }

    @Test
    public void outInGame() {
        assertEquals(js("outInGame", OK), JsCalls.run("On17WanOutInGame {\"role\":1}"));
    }

    @Test
    public void pay() {
        // The arguments map in order to money, order id, sid, bargainorId and cstm. The order id
        // A7 comes back in the message with code 1.
        assertEquals(js("pay", "{\"code\":1,\"msg\":\"unpaid: A7\"}"), JsCalls.run("On17WanPay 6|A7|1|2|x"));
    }

    @Test
    public void ads() {
        assertEquals(js("loadAd", "{\"code\":1,\"msg\":\"no ad\"}") + js("showAd", "{\"code\":1,\"msg\":\"no ad\"}"), JsCalls.run("On17LoadAd {};On17ShowAd {}"));
    }

    @Test
    public void share() {
        // The JS line comes first, then the chooser line. It has no data, and its text "hi" is
        // read from the wrapped send intent.
        assertEquals(js("share", OK) + "android.intent.action.CHOOSER null hi\n", JsCalls.run("On17WanShare i|hi|T|S|1"));
    }

    @Test
    public void links() {
        // These calls report nothing to JS, so the output holds only the three VIEW intents, in
        // call order.
        assertEquals("android.intent.action.VIEW https://a.b null\n"
                + "android.intent.action.VIEW mqqwpa://im/chat?chat_type=wpa&uin=123 null\n"
                + "android.intent.action.VIEW mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DK9 null\n",
                JsCalls.run("OnOpenBrowser https://a.b;OnAddQQ 123;OnJoinQQGroup K9"));
    }

    @Test
    public void channel() {
        // Expects the CHANNEL meta-data of the test build to be "17wan".
        assertEquals(js("getChannel", "{\"code\":0,\"msg\":\"17wan\"}"), JsCalls.run("OnGetChannel"));
    }
}
