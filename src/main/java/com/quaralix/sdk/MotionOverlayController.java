/*
 * Shows timed overlay prompts over an ad page. bindProxy must run first: it stores the data proxy,
 * resolves the page type and takes the motion list and the motion container from the given view.
 * onShow then starts a one-second timer whose ticks compare the tick value with each motion's
 * start second and build the matching view: a motion player for type 11, a skip tip for 21, a gold
 * tip for 22 or a gold pop for 31. Motions expire at start plus duration, and when none are left
 * active, or on dismiss, release tears down every timer, view and reference once.
 */
package com.quaralix.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaralix.sdk.base.utils.ThreadUtils;
import com.quaralix.sdk.base.utils.ViewUtil;
import com.quaralix.sdk.core.impl.view.YoDataProxy;
import com.quaralix.sdk.multi.pack.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MotionOverlayController implements OverlayListener {

    public FrameLayout motionContainer;
    public OverlayHost owner;
    public YoDataProxy proxy;
    public int pageType;
    /**
     * Main one-second timer created in onShow; onPause and onResume act only on this one.
     */
    public CountDownTimer motionTimer;
    public CountDownTimer skipTimer;
    public CountDownTimer popCountDownTimer;
    /**
     * Pending auto-removal of the latest gold tip, kept so that release or a click on the tip can
     * cancel it.
     */
    public Runnable tipRemover;
    public List<MotionItem> motionList;
    /**
     * Only one player runs at a time; a new type-11 motion stops the previous one first.
     */
    public MotionPlayer activeMotionPlayer;
    /**
     * Guards against overlapping ticks; release sets it to null, which is why every use checks for
     * null.
     */
    public AtomicBoolean processing = new AtomicBoolean(false);
    /**
     * Makes release run only once and makes any later tick return at once.
     */
    public boolean destroyed = false;

    @Override
    public void onShow(Activity activity) {

        // Without a bound container or with no motions no timer is started, so bindProxy must have
        // found both.
        if (motionContainer == null) {
            return;
        }
        if (this.motionList == null || this.motionList.size() <= 0) {
            return;
        }
        this.motionTimer = new CountDownTimer();
        this.motionTimer.start(0, -1, 1000L, new OnTickListener() {
            @Override
            public void onTick(int remaining, int total) {
                // Fields are copied to locals first because a release inside this tick nulls them
                // while the loop is still iterating.
                final List<MotionItem> currentMotions = motionList;
                final FrameLayout currentContainer = motionContainer;
                final int currentPageType = pageType;
                if (destroyed) {
                    return;
                }
                if (currentMotions == null) {
                    // 当前的Motions已经为空
                    release();
                    return;
                }
                // A tick that arrives while another is still being processed is dropped rather
                // than queued.
                if (processing != null) {
                    if (processing.get()) {
                        return;
                    }
                    processing.set(true);
                }
                try {
                    // 已完成、无效或为空的事件数量
                    int inactiveCount = 0;
                    for (MotionItem motion : currentMotions) {
                        if (motion == null || motion.isDone() || !motion.isEnabled()) {
                            inactiveCount++;
                            continue;
                        }
                        // Hidden motions are skipped without being counted, so a hidden unfinished
                        // motion keeps the timer alive; with three motions, two done and one
                        // hidden, the count is 2 of 3 and no release happens.
                        if (motion.isHidden()) {
                            continue;
                        }
                        // A motion starts on the tick equal to its start second and expires on the
                        // tick equal to start plus duration; for start 5 and duration 3 those are
                        // ticks 5 and 8.
                        if (remaining == motion.getStartSecond()) {
                            motion.beginShow();
                            // Types other than 11, 21, 22 and 31 build no view but still pass
                            // through the start and expiry steps.
                            int motionType = motion.getType();
                            if (motionType == 11) {
                                final MotionClickListener onClickListener = new MotionClickListener(MotionOverlayController.this, motion, currentContainer);

                                if (activeMotionPlayer != null) {
                                    activeMotionPlayer.stop();
                                }

                                activeMotionPlayer = new MotionPlayer(onClickListener);
                                activeMotionPlayer.play(null, currentContainer, proxy);

                            } else if (motionType == 21) {
                                // The reference is set only after the view is created, because the
                                // listener handed to showSkipTip is built before that view exists.
                                AtomicReference<View> reference = new AtomicReference<>();
                                //点击##跳过提示##后的监听事件
                                final ShowCallbackListener showCallbackListener = new ShowCallbackListener(MotionOverlayController.this, motion, currentContainer, reference);
                                View mSkipView = showSkipTip(currentContainer.getContext(), currentContainer, motion.getDuration(), showCallbackListener);
                                reference.set(mSkipView);
                            } else if (motionType == 22) {
                                AtomicReference<View> reference = new AtomicReference<>();
                                final TipDismissListener dismissListener = new TipDismissListener(MotionOverlayController.this, motion, currentContainer, reference);
                                View tipView = showGoldTip(currentContainer.getContext(), currentContainer, motion.getDuration(), dismissListener);
                                reference.set(tipView);
                            } else if (motionType == 31) {
                                // Gold pops appear only on page types 1, 3 and 4; this continue
                                // also skips the motion's expiry check for the tick.
                                if (currentPageType != 4 && currentPageType != 3 && currentPageType != 1) {
                                    continue;
                                }
                                AtomicReference<View> reference = new AtomicReference<>();
                                final PopDismissListener dismissListener = new PopDismissListener(MotionOverlayController.this, motion, currentContainer);

                                // PopDismissListener becomes the submit button's click listener
                                // and PopCallbackListener runs once the pop closes by button or
                                // countdown.
                                View popView = showGoldPop(currentContainer.getContext(), proxy, motion.getDuration(), currentContainer, owner, dismissListener, new PopCallbackListener(MotionOverlayController.this, motionType, motion, currentContainer));
                                if (popView != null) {
                                    // 场景类型为1时，关闭场景中的 ProxyMotionView
                                    if (owner != null) {
                                        AdSceneManager manager = owner.getSceneManager();
                                        // In scene 1 a shown pop dismisses every ProxyMotionView
                                        // overlay registered with the scene manager.
                                        if (manager.scene == 1 && motionType == 31) {
                                            CopyOnWriteArraySet<OverlayListener> overlays = manager.overlays;
                                            if (overlays != null) {
                                                for (OverlayListener overlay : overlays) {
                                                    if (overlay instanceof ProxyMotionView) {
                                                        overlay.dismiss();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                reference.set(popView);

                            }

                            motion.beginShow();
                        }
                        if (remaining == motion.getStartSecond() + motion.getDuration()) {
                            // 此条事件结束，设置过期
                            motion.expire();
                        }
                    }
                    if (inactiveCount == currentMotions.size()) {
                        //全部 完成，释放当前容器：移除所有View，定时器置空, motions数组置空
                        release();
                    }
                } catch (Throwable e) {
                    // 忽略本次执行中的异常
                } finally {
                    // 不管抛多少异常，都是释放
                    if (processing != null) {
                        processing.set(false);
                    }
                }

            }

        });

    }

    @Override
    public void onCountChanged(View advanceView, int pageType) {
    }

    @Override
    public void onPause(Activity activity) {
        if (this.motionTimer != null) {
            this.motionTimer.pause();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (this.motionTimer != null) {
            this.motionTimer.resume();
        }
    }

    @Override
    public void dismiss() {
        release();
    }

    public void release() {
        // Repeated calls return here, so dismiss and a release from inside a tick do not repeat
        // the teardown.
        if (destroyed) {
            return;
        }

        destroyed = true;

        if (activeMotionPlayer != null) {
            activeMotionPlayer.stop();
            activeMotionPlayer = null;
        }

        // All three timers are cancelled so no tick or countdown keeps working on the views
        // removed below.
        if (motionTimer != null) {
            motionTimer.cancel();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (popCountDownTimer != null) {
            popCountDownTimer.cancel();
        }
        // Cancelling the pending tip removal keeps it from running after the container has been
        // cleared.
        if (tipRemover != null) {
            ThreadUtils.removeFromUiThread(tipRemover);
        }
        if (motionContainer != null) {
            int count = motionContainer.getChildCount();
            // Click listeners and animations are cleared on each child before removeAllViews
            // detaches them.
            for (int i = 0; i < count; i++) {
                View child = motionContainer.getChildAt(i);
                if (child != null) {
                    child.setOnClickListener(null);
                    child.clearAnimation();
                }
            }
            motionContainer.removeAllViews();
        }
        ViewUtil.hideView(motionContainer);

        motionContainer = null;
        motionList = null;
        processing = null;

        // Clearing owner makes MotionClickListener skip its dispatch from now on.
        owner = null;
        motionTimer = null;
        skipTimer = null;
        popCountDownTimer = null;
        tipRemover = null;
        proxy = null;
    }

    /**
     * Only the host is set here; bindProxy supplies the proxy, page type, motions and container.
     */
    public MotionOverlayController(OverlayHost owner) {
        this.owner = owner;
    }

    /**
     * 绑定模块数据
     *
     * @param activity  这个 Activity 是广告依附的 Activity
     * @param container 动画容器
     * @param proxy     广告以及动画的包装数据
     * @return 返回空
     * 绑定数据主要是指绑定动画的容器和动画包装数据
     */
    public View bindProxy(Activity activity, ViewGroup container, YoDataProxy proxy) {
        // A null proxy or container leaves any earlier binding unchanged.
        if (proxy == null || container == null) {
            return null;
        }

        this.proxy = proxy;
        pageType = PageTypeResolver.resolve(proxy);
        motionList = proxy.getMotionList();
        // The motion container is looked up by id inside the given view; if it is absent the field
        // stays null and onShow does nothing.
        motionContainer = container.findViewById(R.id.yo_motion_container);

        return null;
    }

    public View showSkipTip(final Context context, final FrameLayout container, int duration, final View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        // Inflated without attaching so the layout params built below apply when it is added.
        final View mSkipView = LayoutInflater.from(context).inflate(R.layout.yo_tip_skip, container, false);
        if (mSkipView == null) {
            return null;
        }
        container.setVisibility(View.VISIBLE);
        //添加点击取消按钮
        final View cancel = mSkipView.findViewById(R.id.yo_tip_cancel);
        //添加跳过提示文案
        final TextView textSkip = mSkipView.findViewById(R.id.yo_tip_text);

        // The same flag and SkipHandler are handed to the tick listener and to the body and cancel
        // click listeners.
        final AtomicBoolean mDismiss = new AtomicBoolean(false);

        final SkipHandler dismiss = new SkipHandler(MotionOverlayController.this, mSkipView, cancel);

        // Each call replaces skipTimer, and release cancels the timer held here.
        skipTimer = new CountDownTimer();
        skipTimer.start(duration, 1, 1000L, new SkipTickListener(mSkipView, textSkip, mDismiss, dismiss, listener));
        skipTimer.resume();

        ViewUtil.setOnClickListener(mSkipView, new SkipClickListener(mDismiss, dismiss, listener, mSkipView));
        ViewUtil.setOnClickListener(cancel, new CancelClickListener(mDismiss, dismiss));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;
        // Placed at the top start corner, 80 dp below the top, with a horizontal slide-in
        // animation.
        params.topMargin = ViewUtil.dpToPx(context, 80);
        container.addView(mSkipView, params);
        mSkipView.startAnimation(ViewUtil.getTranslateAnim(-1f, 0f, 0f, 0f));

        return mSkipView;

    }

    public View showGoldTip(final Context context, final FrameLayout container, int duration, final View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        final View mTipView = LayoutInflater.from(context).inflate(R.layout.yo_tip_gold, container, false);
        if (mTipView == null) {
            return null;
        }
        container.setVisibility(View.VISIBLE);
        ViewUtil.setOnClickListener(mTipView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click cancels the pending auto-removal and detaches its own listener before
                // forwarding, so the tip then stays until release and later clicks do nothing.
                if (tipRemover != null) {
                    ThreadUtils.removeFromUiThread(tipRemover);
                    tipRemover = null;
                }
                ViewUtil.setOnClickListener(mTipView, null);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the end edge and vertically centred, with a horizontal slide-in animation.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        container.addView(mTipView, params);
        mTipView.startAnimation(ViewUtil.getTranslateAnim(1f, 0f, 0f, 0f));

        // 自动关闭的
        tipRemover = new Runnable() {
            @Override
            public void run() {
                ViewUtil.setOnClickListener(mTipView, null);
                ViewUtil.removeParent(container, mTipView);
                tipRemover = null;
            }
        };
        // Auto-removal runs after duration seconds, for example 5000 ms for a duration of 5.
        ThreadUtils.runInUIThreadDelayed(tipRemover, (duration) * 1000L);
        return mTipView;
    }

    /**
     * 添加广告触发容器
     */
    public View showGoldPop(final Context context, final YoDataProxy proxy, int duration, final FrameLayout container, OverlayHost owner, final View.OnClickListener listener, final Runnable onCountDownFinish) {

        final View popView = LayoutInflater.from(context).inflate(R.layout.yo_gold_pop, container, false);
        if (popView == null) {
            return null;
        }
        // Held in a field so the close handler, the final tick and release can each cancel it.
        this.popCountDownTimer = new CountDownTimer();
        // 先进行初始化
        ViewUtil.addToFrameLayout(container, popView);
        OverlayBinder.bind(popView, proxy, owner);

        final View tvOwnerSubmit = popView.findViewById(R.id.yo_owner_submit);
        if (tvOwnerSubmit != null) {
            tvOwnerSubmit.startAnimation(ViewUtil.getScaleAnim(1.2f));
            // The submit button gets the caller's click listener and a 1.2 scale animation.
            tvOwnerSubmit.setOnClickListener(listener);
        }

        // Shared by the close button and the final tick, so the teardown and onCountDownFinish run
        // only once, whichever comes first.
        final AtomicBoolean mClosed = new AtomicBoolean(false);
        final View tvOwnerClose = popView.findViewById(R.id.yo_owner_close);
        if (tvOwnerClose != null) {
            tvOwnerClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClosed.compareAndSet(false, true)) {
                        ViewUtil.setOnClickListener(tvOwnerClose, null);
                        ViewUtil.setOnClickListener(tvOwnerSubmit, null);
                        ViewUtil.removeParent(container, popView);
                        if (popCountDownTimer != null) {
                            popCountDownTimer.cancel();
                            popCountDownTimer = null;
                        }
                        if (onCountDownFinish != null) {
                            onCountDownFinish.run();
                        }
                    }
                }
            });
        }

        final TextView ownerCountDown = (TextView) popView.findViewById(R.id.yo_owner_count_down);

        // Counts from duration + 1, for example 6 for a duration of 5; ticks at 1 or above show
        // the value with an "s" suffix, and the first tick below 1 closes the pop.
        this.popCountDownTimer.start(duration + 1, 1, 1000L, new OnTickListener() {
            @Override
            public void onTick(int remaining, int total) {
                if (remaining < 1) {
                    if (mClosed.compareAndSet(false, true)) {
                        ViewUtil.setOnClickListener(tvOwnerClose, null);
                        ViewUtil.setOnClickListener(tvOwnerSubmit, null);
                        ViewUtil.removeParent(container, popView);
                        if (popCountDownTimer != null) {
                            popCountDownTimer.cancel();
                            popCountDownTimer = null;
                        }
                        if (onCountDownFinish != null) {
                            onCountDownFinish.run();
                        }
                    }


                } else {
                    ViewUtil.setText(ownerCountDown, String.format("%ss", remaining));
                }

            }

        });
        this.popCountDownTimer.resume();
        return popView;
    }

}
