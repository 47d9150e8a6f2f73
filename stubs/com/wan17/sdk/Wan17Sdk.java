// Stands in for the 17Wan channel SDK: a guest signs in, nothing is paid, there is no ad.
package com.wan17.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

public class Wan17Sdk {
    public interface Listener {
        void onResult(String callType, int code, String msg);
    }

    private final Listener listener;

    public Wan17Sdk(Listener listener) {
        this.listener = listener;
    }

    public void init() {
        listener.onResult("init", 0, "ok");
    }

    public void login() {
        listener.onResult("login", 0, "guest-" + UUID.randomUUID());
    }

    public void outInGame(String roleData) {
        listener.onResult("outInGame", 0, "ok");
    }

    public void pay(String money, String orderId, String sid, String bargainorId, String cstm) {
        listener.onResult("pay", 1, "unpaid: " + orderId);
    }

    public void loadAd(String adData) {
        listener.onResult("loadAd", 1, "no ad");
    }

    public void showAd(String adData) {
        listener.onResult("showAd", 1, "no ad");
    }

    public void share(Activity activity, String iconURL, String text, String title, String subTitle, String shareID) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title));
        listener.onResult("share", 0, "ok");
    }
}
