package com.cyvaza.qiuai;

import android.app.Application;
import android.content.Context;

import com.cyvaza.qiuai.net.http.request.HttpRequestRefreshToken;
import com.cyvaza.qiuai.net.request.RefreshTokenRequest;
import com.zenderex.base.Monster;
import com.zenderex.base.RequestFacade;
import com.zenderex.base.net.Mst_NetManager;
import com.zenderex.base.request.RequestManager;

/**
 * The application: holds the application context that Preference, ProfileData and the services
 * read, and starts the parts that nothing else starts.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Both request layers: a reply with status 10 makes them log in again with the saved
        // account (the refresh requests below) and then replay the parked requests.
        RequestFacade.setContext(context);
        RequestManager.getInstance().setPending(new RefreshTokenRequest(context));
        Monster.start(context);
        Mst_NetManager.getInstance().setHttpRefreshTokenRequest(new HttpRequestRefreshToken(context));
    }
}
