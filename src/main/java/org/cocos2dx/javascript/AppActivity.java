/*
 * Hosts the game screen and carries script requests to Wan17Sdk or to Android. The sdk field is
 * built with this activity as its listener. Results from the SDK and from getChannel come back
 * through onResult, which wraps them as {"code","msg"} JSON for NativeMgr.OnCallBackToJs. onCreate
 * hands the activity to NativeMgr once the Cocos2dxActivity setup is done.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wan17.sdk.Wan17Sdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements Wan17Sdk.Listener {
    private final Wan17Sdk sdk = new Wan17Sdk(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NativeMgrTest.start expects NativeMgr.app to be this instance after creation.
        NativeMgr.init(this);
    }

    public void Init() {
        sdk.init();
    }

    public void login(View view) {
        sdk.login();
    }

    public void outInGame(String roleData) {
        sdk.outInGame(roleData);
    }

    public void pay(String money, String order_id, String sid, String bargainorId, String cstm) {
        sdk.pay(money, order_id, sid, bargainorId, cstm);
    }

    public void loadAd(String adData) {
        sdk.loadAd(adData);
    }

    public void showAd(String adData) {
        sdk.showAd(adData);
    }

    public void share(String iconURL, String text, String title, String subTitle, String shareID) {
        // The activity goes to the SDK so that it can start its own screens, such as a share
        // chooser.
        sdk.share(this, iconURL, text, title, subTitle, shareID);
    }

    public void openBrowser(String url) {
        // The URI's scheme picks the app that opens it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void addQQFriend(String qq) {
        openBrowser("mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public void joinQQGroup(String key) {
        // The key is appended unencoded after the percent-encoded k parameter, so "K9" ends the
        // URL with "%26k%3DK9".
        openBrowser("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    public void getChannel() {
        try {
            // Reads the CHANNEL meta-data of this package's application entry. If the package
            // lookup throws, only the stack trace is printed and nothing is reported to JS.
            onResult("getChannel", 0, getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String callType, int code, String msg) {
        try {
            // Under Android's JSONObject, a null msg removes the key, giving just {"code":n}.
            NativeMgr.OnCallBackToJs(callType, new JSONObject().put("code", code).put("msg", msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
