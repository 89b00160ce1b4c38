/*
 * Keeps the push socket alive from a background service. A repeating alarm starts the service
 * every 300 seconds. Each start with no connection fetches the socket address over HTTP and
 * connects through J_PushManager, and a closed session triggers the same path through an EventBus
 * post. Messages forwarded from the socket handler become a notification plus an AlertActivity.
 * Destroying the service closes the socket and starts the service again.
 */
package com.cyvaza.qiuai.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetSocket;
import com.cyvaza.qiuai.ui.activity.AlertActivity;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.util.J_PushManager;
import com.zenderex.base.log.Mst_Log;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SocketService extends Service {
    private static final String TAG = "SocketService";
    /**
     * Static, so every SocketService instance sees the same state; isPreparing blocks a second
     * address request while one is in progress, and isConnected skips the request altogether.
     */
    private static boolean isPreparing = false;
    private static boolean isConnected = false;
    private static String SocketMonitor = "SocketMonitor1";

    private int netChangeCount = 0;
    private int socketCheckInterval = 300000;
    private String host;
    private int port;
    private boolean isAdded;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // Cancelling first means only one repeating alarm exists even when onCreate runs again
        // after a restart.
        stopAlarm();
        startAlarm();
    }

    private void startAlarm() {
        Mst_Log.i(SocketMonitor, "startAlarm()-->开启定时检测" + ",周期" + socketCheckInterval / 1000 + "秒");
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), SocketService.class);
        intent.putExtra("from", "定时startAlarm");
        intent.setAction("com.cyvaza.qiuai.socket");
        // stopAlarm uses the same component, action and request code 0, and extras do not count
        // when PendingIntents are matched, so stopAlarm cancels this alarm.
        PendingIntent pendingintent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME does not wake the device, so a check that falls due during sleep fires
        // once the device wakes.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + socketCheckInterval, socketCheckInterval, pendingintent);
    }

    private void stopAlarm() {
        Mst_Log.i(SocketMonitor, "stopAlarm()-->关闭定时检测");
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), SocketService.class);
        intent.setAction("com.cyvaza.qiuai.socket");
        PendingIntent pendingintent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingintent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped; the system passes one when it restarts the service with no
        // pending start request.
        if (intent != null) {
            String from = intent.getStringExtra("from");//打印开启原因
            Mst_Log.i(SocketMonitor, "onStartCommand()," + from);
            if (!isConnected) {//未连接长连接的判断
                // An address request is already running, so this start does nothing more.
                if (isPreparing) {
                    return super.onStartCommand(intent, flags, startId);
                }
                isPreparing = true;
                Mst_Log.i(SocketMonitor, "onStartCommand()-->收到定时检测，当前状态：已断开");
                getSocketAddress("");
            } else {
                Mst_Log.i(SocketMonitor, "onStartCommand()-->收到定时检测，当前状态：已连接");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Also an EventBus subscriber for the tag posted when a session closes; the string argument is
     * unused.
     */
    @Subscriber(tag = "SocketService.getSocketAddress")
    private void getSocketAddress(String s) {//获得长链接ip地址，然后进行长连接
        OnHttpDataResponseListener getResponse = new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object data) {
                try {
                    String ipAdress = (String) data;
                    if (!TextUtils.isEmpty(ipAdress)) {
                        String addr = ipAdress;
                        // A value such as "h:8080" sets host to "h" and port to 8080; a missing
                        // colon or a non-numeric port throws and is only printed.
                        String[] strs = addr.split(":");
                        host = strs[0];
                        port = Integer.parseInt(strs[1]);
                        setupSocket();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error, String msg) {
            }
        };
        HttpRequestGetSocket getSocketHttp = new HttpRequestGetSocket(this, getResponse);
        HttpManager.sendHttpRequest(getSocketHttp);
    }

    private void setupSocket() {
        // The flags are set before connecting so that alarm starts arriving in the meantime return
        // early.
        isPreparing = true;
        isConnected = false;
        Mst_Log.i(SocketMonitor, "setupSocket()-->即将创建长连接");
        Mst_Log.i(SocketMonitor, "setupSocket()-->创建长连接");
        if (!TextUtils.isEmpty(port + "") && !TextUtils.isEmpty(host)) {
            J_PushManager.getInstance().connecte(host, port, 10000);
        } else {
            isPreparing = false;
            isConnected = false;
            Mst_Log.i(SocketMonitor, "setupSocket()-->无法创建长连接,地址或端口为空");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The flags are reset after closing so the fresh start below begins a new address request.
        J_PushManager.getInstance().closeNioSocket();
        isPreparing = false;
        isConnected = false;
        Mst_Log.e("SocketService", "service die");
        Mst_Log.i(SocketMonitor, "onDestroy()-->Service已销毁");
        isAdded = false;
        Intent intent = new Intent(this, SocketService.class);
        // Starting itself from onDestroy brings the service back, which runs onCreate and
        // onStartCommand again.
        this.startService(intent);
    }

    @Subscriber(tag = "SocketService.onReceiveMsg")
    void onReceiveMsg(String msg) {
        // Drops the first three characters, so the message must be at least three long; e.g.
        // "{2}hello" gives content "hello" and index 2.
        String content = msg.substring(3);
        int index = -1;
        if (msg.contains("{" + 1 + "}")) {
            index = 1;
        }
        // Checked after the {1} test, so a message containing both markers gets index 2; with
        // neither, index stays -1.
        if (msg.contains("{" + 2 + "}")) {
            index = 2;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.context);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index", index);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its index
        // extra; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification =
                builder.setContentTitle("求爱").setContentText(content).setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.icon_small).setColor(Color.TRANSPARENT)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)).setAutoCancel(true)
                        .build();
        // Fixed id 1, so each new message replaces the previous notification instead of adding
        // another.
        notificationManager.notify(1, notification);

        Intent intent1 = new Intent(this, AlertActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.putExtra("content", content);
        intent1.putExtra("index", index);
        startActivity(intent1);
    }

    public static boolean isLauncherForeground(Context context) {
        boolean isForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<String> launchers = getLaunchers(context);
        // Compares the package of the top task's base activity with the home-screen list from
        // getLaunchers.
        String packageName = am.getRunningTasks(1).get(0).baseActivity.getPackageName();
        if (launchers.contains(packageName)) {
            isForeground = true;
        }
        return isForeground;
    }

    public static List<String> getLaunchers(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                // Both the process name and the package name are stored, so either one can match
                // in isLauncherForeground.
                names.add(resolveInfo.activityInfo.processName);
                names.add(resolveInfo.activityInfo.packageName);
            }
        }
        return names;
    }
}
