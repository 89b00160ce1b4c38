/*
 * Shows the home tab's letter and visitor hints one second after a top-info reply starts the task.
 * doInBackground sleeps on a worker thread. onPostExecute then runs on the UI thread, shows each
 * hint whose id field is set, and posts a runnable that hides it five seconds later. Both
 * overrides only forward to runInBackground and showHints.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

/**
 * 用于加载顶部收入提示显示的类
 *
 */
class HomeHintTask extends AsyncTask<Void, Void, Void> {
    final HomeFragment homeFragment;

    HomeHintTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onPreExecute() {

    }

    //在后台线程中执行
    protected Void runInBackground(Void... params) {
        //阻塞后台线程一秒
        SystemClock.sleep(1000);
        return null;
    }

    //后台任务完成后在UI线程中执行
    protected void showHints(Void result) {
        //显示最近来信图标的方法
        if (null != homeFragment.mailUid) {
            homeFragment.llComeMail.setVisibility(View.VISIBLE);
            // The Handler is made on the UI thread here, so the hide runnable also runs on that
            // thread, 5000 ms later.
            Handler handler = new Handler();
            Runnable runnable = new HideMailHintRunnable(this);
            handler.postDelayed(runnable, 5000);
        }
        //显示最近到访图标的方法
        if (null != homeFragment.fromUid) {
            homeFragment.llIncome.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            Runnable runnable = new HideIncomeHintRunnable(this);
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        return runInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showHints(aVoid);
    }
}
