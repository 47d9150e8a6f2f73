/*
 * Bridges calls from the script side to the Android activity and sends results back to the script
 * engine. Most static methods forward their arguments to the AppActivity stored by init, so init
 * must run before them. The two clipboard methods either hand a Message to mJniHandler when it is
 * set, or use the system clipboard directly and then report through OnCallBackToJs. OnCallBackToJs
 * serializes a JSON result into a NativeNotify.OnNativeNotify call and evaluates it on the GL
 * thread.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeMgr {
    public static final String TAG = "NativeMgr";
    /**
     * Set only by init; every forwarding method dereferences it without a null check.
     */
    public static AppActivity app;

    public static void init(AppActivity activity) {
        app = activity;
    }

    /**
     * Each of these passes its arguments unchanged to the matching AppActivity method, so their
     * behaviour is defined there.
     */
    public static void On17WanInit() {
        app.Init();
    }

    public static void On17WanLogin() throws RemoteException {
        // A new View built from the activity context is created here only because login takes a
        // View argument.
        app.login(new View(AppActivity.getContext()));
    }

    public static void On17WanOutInGame(String roleData) {
        app.outInGame(roleData);
    }

    public static void On17WanPay(String money, String order_id, String sid, String bargainorId, String cstm) throws RemoteException {
        app.pay(money, order_id, sid, bargainorId, cstm);
    }

    public static void On17LoadAd(String adData) {
        app.loadAd(adData);
    }

    public static void On17ShowAd(String adData) {
        app.showAd(adData);
    }

    public static void OnOpenBrowser(String url) {
        app.openBrowser(url);
    }

    public static void OnAddQQ(String qq) {
        app.addQQFriend(qq);
    }

    public static void OnJoinQQGroup(String group) {
        app.joinQQGroup(group);
    }

    public static void OnGetChannel() {
        app.getChannel();
    }

    /**
     * When non-null, clipboard requests become a Message whose Bundle carries the text under
     * "msg", and no script callback is sent from this class; when null, the clipboard is used
     * directly.
     */
    public static Handler mJniHandler;

    public static void copyText(String msg) {
        if (mJniHandler != null) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("msg", msg);
            m.setData(b);
            mJniHandler.sendMessage(m);
        } else {
            ClipboardManager cm = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cm = (ClipboardManager) AppActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            }
            cm.setText(msg);

            // Reports code 0 with the copied text back to script under the call type copyText.
            JSONObject object = new JSONObject();
            try {
                object.put("code", 0);
                object.put("msg", msg);

                NativeMgr.OnCallBackToJs("copyText", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void getClipboardText() {
        // Stays empty unless a clip with at least one item is read; in the handler branch this
        // empty string is what goes into the Bundle.
        String msg = "";
        if (mJniHandler != null) {
            Message m = new Message();
            Bundle b = new Bundle();
            b.putString("msg", msg);
            m.setData(b);
            mJniHandler.sendMessage(m);
        } else {
            ClipboardManager cm = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cm = (ClipboardManager) AppActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            }

            ClipData clip = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                clip = cm.getPrimaryClip();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && clip != null && clip.getItemCount() > 0) {
                // coerceToText yields text even for an item holding a URI or intent rather than
                // plain text.
                msg = "" + clip.getItemAt(0).coerceToText(AppActivity.getContext());
                System.out.println("getClipboardText: " + msg);
            }

            JSONObject object = new JSONObject();
            try {
                object.put("code", 0);
                object.put("msg", msg);

                NativeMgr.OnCallBackToJs("getClipboardText", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a result object into one script call; for example, callType copyText with
     * {"msg":"it's"} becomes NativeNotify.OnNativeNotify('copyText','{"msg":"it\'s"}').
     */
    public static void OnCallBackToJs(final String callType, JSONObject json) {
        try {
            String data = json.toString();
            Log.e("OnCallBackToJs", "callType=" + callType + ",data=" + data);

            // Escape so the JSON text survives inside a single-quoted JS string literal
            String escaped = data.replace("\\", "\\\\").replace("'", "\\'");
            final String callData = String.format("NativeNotify.OnNativeNotify('%s','%s')", callType, escaped);

            // The script evaluation is posted to the GL thread instead of running on the caller's
            // thread, which is why callData is final.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(callData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("OnCallBackToJs", "errror:callType=" + callType + ",errMsg=" + e.getMessage());
        }
    }


    public static void On17WanShare(String iconURL, String text, String title, String subTitle, String shareID) {
        app.share(iconURL, text, title, subTitle, shareID);
    }


}
