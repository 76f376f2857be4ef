package com.elveren.whatsapp.status.video;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Random;

import unnamed.AesDecryptor;
import unnamed.CryptoUtil;
import unnamed.NotificationClickHandler;
import unnamed.PreferenceStore;
import unnamed.PushService;
import unnamed.ServerCredentials;
import unnamed.ShareHelper;
import unnamed.UpdateApplication;
import unnamed.UpdateConfigHandler;

/**
 * The application: creates the helpers that the screens share and keeps the credentials that the
 * lists hand to setConfig().
 */
public class App extends UpdateApplication {

    private static App instance;

    public Gson gson;
    public Handler handler;
    public Random random;
    public ShareHelper shareHelper;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Built by BaseFragment.initCrypto from the credentials' key and iv.
     */
    public CryptoUtil crypto;
    private AesDecryptor codec;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());
        random = new Random();
        codec = new AesDecryptor();
        shareHelper = new ShareHelper(this);
        PushService.init(this).setNotificationOpenedHandler(new NotificationClickHandler(this)).setUpdateHandler(new UpdateConfigHandler(this));
    }

    public PreferenceStore getPreferences() {
        return PreferenceStore.getInstance(this);
    }

    public AesDecryptor getCodec() {
        return codec;
    }

    public CryptoUtil getCrypto() {
        return crypto;
    }

    /**
     * Keeps the credentials read from the saved value; getConfig hands them out.
     */
    public void setConfig(ServerCredentials credentials) {
        config = credentials;
    }

    public ServerCredentials getConfig() {
        return config;
    }
}
