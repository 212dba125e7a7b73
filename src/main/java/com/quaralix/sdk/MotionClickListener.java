/*
 * Click handler given to a type-11 motion player: it dispatches event 8 to the controller's host,
 * then marks the motion clicked.
 */
package com.quaralix.sdk;

import android.view.View;
import android.widget.FrameLayout;

public final class MotionClickListener implements View.OnClickListener {

    public final FrameLayout container;
    public final MotionOverlayController owner;
    public final MotionItem motion;

    public MotionClickListener(MotionOverlayController controller, MotionItem motionItem, FrameLayout motionContainer) {
        this.owner = controller;
        this.motion = motionItem;
        this.container = motionContainer;
    }

    @Override
    public void onClick(View v) {
        // The host is null after the controller's release, so clicks after that skip the dispatch
        // but still mark the motion.
        if (this.owner.owner != null) {
            this.owner.owner.dispatch(8, null);
        }
        if (this.motion == null) {
            return;
        }

        this.motion.markClicked();
    }
}
