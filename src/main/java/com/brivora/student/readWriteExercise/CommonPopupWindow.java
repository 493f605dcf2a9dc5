package com.brivora.student.readWriteExercise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. Subclasses find their views in initView, set listeners in
 * initEvent and may change the window in initWindow (calling super); all three run in the
 * constructor, in that order after inflating. showBashOfAnchor places it next to a view.
 */
public abstract class CommonPopupWindow {

    private final View contentView;
    private final PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        popupWindow = new PopupWindow(contentView, width, height, true);
        initView();
        initEvent();
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Transparent background, closes on an outside touch.
     */
    protected void initWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * Shows the window placed against anchor as gravity says, moved by xOff/yOff px.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOff, int yOff) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupWindow.getWidth() > 0 ? popupWindow.getWidth() : contentView.getMeasuredWidth();
        int height = popupWindow.getHeight() > 0 ? popupWindow.getHeight() : contentView.getMeasuredHeight();
        int[] offset = layoutGravity.getOffset(anchor, width, height);
        popupWindow.showAsDropDown(anchor, offset[0] + xOff, offset[1] + yOff);
    }

    /**
     * Where the window goes relative to the anchor: one horizontal and one vertical flag or'ed
     * together. ALIGN_* lines an edge up with the same edge of the anchor, TO_* puts the window
     * beside that side of it. 144 (TO_BOTTOM | TO_LEFT) opens it below the anchor, ending at its
     * left edge (clipped to the screen).
     */
    public static class LayoutGravity {
        private static final int ALIGN_LEFT = 0x1;
        private static final int ALIGN_ABOVE = 0x2;
        private static final int ALIGN_RIGHT = 0x4;
        private static final int ALIGN_BOTTOM = 0x8;
        private static final int TO_LEFT = 0x10;
        private static final int TO_ABOVE = 0x20;
        private static final int TO_RIGHT = 0x40;
        private static final int TO_BOTTOM = 0x80;
        private static final int CENTER_HORI = 0x100;
        private static final int CENTER_VERT = 0x200;

        private final int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        /**
         * x and y for showAsDropDown, which measures from the anchor's bottom-left corner.
         */
        int[] getOffset(View anchor, int width, int height) {
            int x = 0;
            int y = 0;
            if ((layoutGravity & ALIGN_RIGHT) != 0) {
                x = anchor.getWidth() - width;
            } else if ((layoutGravity & TO_LEFT) != 0) {
                x = -width;
            } else if ((layoutGravity & TO_RIGHT) != 0) {
                x = anchor.getWidth();
            } else if ((layoutGravity & CENTER_HORI) != 0) {
                x = (anchor.getWidth() - width) / 2;
            }
            if ((layoutGravity & ALIGN_ABOVE) != 0) {
                y = -anchor.getHeight();
            } else if ((layoutGravity & ALIGN_BOTTOM) != 0) {
                y = -height;
            } else if ((layoutGravity & TO_ABOVE) != 0) {
                y = -anchor.getHeight() - height;
            } else if ((layoutGravity & CENTER_VERT) != 0) {
                y = -(anchor.getHeight() + height) / 2;
            }
            return new int[]{x, y};
        }
    }
}
