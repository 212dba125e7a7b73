/*
 * Polls the installed-app list on a background HandlerThread and reports newly seen package names
 * to a listener on the main thread. start2 claims the running flag, stores the settings, creates
 * or reuses the worker thread and posts initKnownApps to it. initKnownApps seeds the known package
 * set and schedules detectRunnable, which rescans, diffs against that set and reposts itself every
 * intervalMs while running. All state is static, and stop clears the flag, the worker, the stored
 * context and the listener.
 */
package com.quaralix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 周期性检测设备上新增的App
 */
public final class InstalledAppDetector {

    /**
     * Read once into a local per scan, so stop nulling it mid-scan cannot leave a null listener
     * inside the posted callback.
     */
    public static volatile  AppDetectListener listener;
    public static Context appContext;
    public static Handler workerHandler;
    public static Handler mainHandler;
    public static HandlerThread workerThread;
    /**
     * Guards creation and teardown of workerThread, workerHandler and mainHandler.
     */
    public static final Object HANDLER_LOCK = new Object();
    public static long intervalMs;

    // 维护上一次扫描的已知App集合（用于差分），只保存packageName
    public static final HashSet<String> knownPackages = new HashSet<>();
    /**
     * Guards every read and update of knownPackages in diffNewApps and initKnownApps.
     */
    public static final Object KNOWN_LOCK = new Object();

    /**
     * Set to true only by start2's compareAndSet; each scan checks it on entry and again before
     * rescheduling, so stop ends the loop even when a scan is in progress.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final Runnable detectRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running.get()) {
                return;
            }
            // Captured locally so the reschedule below still uses this handler even if stop clears
            // the field meanwhile.
            Handler h = workerHandler;
            if (h == null) {
                AppLog.w("YAppDetector", "workerHandler is null, stop detector");
                stop();
                return;
            }
            Context context = appContext;
            if (context == null) {
                // Context失效，停止检测
                AppLog.w("YAppDetector", "Context is null, stop detector");
                stop();
                return;
            }
            final long startTime = System.currentTimeMillis();
            final AppDetectListener listener2 = InstalledAppDetector.listener;
            try {
                List<InstalledApp> currentApps = InstalledAppScanner.scan(context);
                List<InstalledApp> newApps = diffNewApps(currentApps);
                if (!newApps.isEmpty() && listener2 != null) {
                    // The main-thread callback receives its own list.
                    final List<InstalledApp> copy = new ArrayList<>(newApps);
                    // 若当前app都无新增，不回调
                    Handler uiHandler;
                    synchronized (HANDLER_LOCK) {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                        uiHandler = mainHandler;
                    }
                    uiHandler.post(()->listener2.onNewApps(copy));
                }
            } catch (Exception e) {
                // A failing scan or diff is only logged; the loop still reschedules below.
                AppLog.w("YAppDetector", "detectRunnable error: " + e.getMessage());
            }
            // 定时器下一次继续检测
            if (running.get()) {
                h.postDelayed(this, InstalledAppDetector.intervalMs);
            }
        }
    };

    /**
     * 对比找出新增App列表
     *
     * @param currentApps 当前App集合
     * @return 新增App列表
     */
    public static List<InstalledApp> diffNewApps(List<InstalledApp> currentApps) {
        // An empty scan returns no new apps and leaves knownPackages untouched, so one empty
        // result does not make every app look new on the next round.
        if (currentApps.isEmpty()) {
            return new ArrayList<>();
        }
        synchronized (KNOWN_LOCK) {
            List<InstalledApp> newApps;
            if (knownPackages.isEmpty()) {
                // 首次，不做新增差分，仅初始化
                for (InstalledApp app : currentApps) {
                   if (app == null|| app.packageName == null) {
                       continue;
                   }
                   knownPackages.add(app.packageName);
                }
                newApps = new ArrayList<>();
                return newApps;
            }
            // 本轮差分
            newApps = new ArrayList<>();
            // thisTime replaces the known set, so removed apps drop out: with known {a, b} and a
            // scan of {a, c}, the result is [c], the set becomes {a, c}, and a later reinstall of
            // b is reported as new.
            HashSet<String> thisTime = new HashSet<>();
            for (InstalledApp app : currentApps) {
                if (app == null || app.packageName == null) {
                    continue;
                }
                thisTime.add(app.packageName);
                //packageName不在知道的集合里
                if (!knownPackages.contains(app.packageName)) {
                    newApps.add(app);
                    AppLog.i("YAppDetector", "New app detected: " + app.packageName);
                }
            }
            // 更新上一次包名集合
            knownPackages.clear();
            knownPackages.addAll(thisTime);
            return newApps;
        }
    }


    public static void stop() {
        // Cleared first so a scan that is already running does not repost itself after its
        // callbacks are removed.
        running.set(false);
        synchronized (HANDLER_LOCK) {
            Handler h = workerHandler;
            if (h != null) {
                // 移除定时执行
                h.removeCallbacks(detectRunnable);
            }
            HandlerThread thread = workerThread;
            if (thread != null) {
                // 线程优雅退出
                thread.quitSafely();
                // Clearing both fields makes a later start2 build a fresh thread and handler.
                workerThread = null;
                workerHandler = null;
            }
        }
        // With the context cleared, an initKnownApps that is already queued returns without
        // scanning.
        listener = null;
        appContext = null;
        AppLog.i("YAppDetector", "Detector stopped");
    }

    public static void start2(Context context, long intervalMs, AppDetectListener listener) {
        if(context==null){
            AppLog.i("YAppDetector", "start but context is null");
            return;
        }
        // 防止重复启动
        if (!running.compareAndSet(false, true)) {
            AppLog.i("YAppDetector", "Detector is already running");
            return;
        }
        InstalledAppDetector.intervalMs = intervalMs;
        InstalledAppDetector.listener = listener;
        // Only the application context is stored; every scan reads it back from appContext.
        appContext = context.getApplicationContext();
        Handler h;
        synchronized (HANDLER_LOCK) {
            HandlerThread thread = workerThread;
            // A live worker thread from an earlier start is reused; only a missing or dead one is
            // replaced.
            if (thread == null || !thread.isAlive()) {
                workerThread = new HandlerThread("AppInstallDetector");
                workerThread.start();
                workerHandler = new Handler(workerThread.getLooper());
            }
            h = workerHandler;
        }
        if (h == null) {
            // The running flag is released so a later start2 can try again.
            running.set(false);
            AppLog.w("YAppDetector", "Failed to create worker thread");
            return;
        }
        // 将首次扫描任务同样在worker线程执行
        h.post(() -> initKnownApps());
        AppLog.i("YAppDetector", "Detector started, interval: " + intervalMs + "ms");
    }

    /**
     * 首次初始化已知包名集合
     * 此方法只当第一次扫描时调用
     */
    public static void initKnownApps() {
        // Runs once per start on the worker thread; the scan happens outside KNOWN_LOCK and only
        // the swap of the set is locked.
        Context ctx = appContext;
        if (ctx == null) {
            return;
        }
        ArrayList<InstalledApp> apps = InstalledAppScanner.scan(ctx);
        HashSet<String> current = new HashSet<>();
        for (InstalledApp app : apps) {
            if (app != null && app.packageName != null) {
                current.add(app.packageName);
            }
        }
        synchronized (KNOWN_LOCK) {
            knownPackages.clear();
            knownPackages.addAll(current);
            AppLog.i("YAppDetector", "Init size: " + knownPackages.size());
        }
        Handler h = workerHandler;
        if (!running.get() || h == null) {
            return;
        }
        // The first diff runs one interval after seeding, and only if stop has not been called in
        // between.
        h.postDelayed(detectRunnable, intervalMs);
    }

    public interface AppDetectListener {
        void onNewApps(List<InstalledApp> newApps);
    }

}
