// A small stand-in for the unserved com.baoyz.swipemenulistview library, written for this project.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A ListView whose rows show a menu when swiped to the left. The menu opens over the right end of
 * the row; a tap on one of its items calls the listener and closes the menu, unless the listener
 * returns true.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping = false;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) rememberDown(ev);
        if (checkSwipe(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) rememberDown(ev);
        if (checkSwipe(ev)) {
            // The swipe owns the rest of the gesture, so it gives no click or scroll
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) swiping = false;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void rememberDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downPosition = pointToPosition((int) downX, (int) downY);
        swiping = false;
    }

    /**
     * A move further left than the touch slop, and more sideways than up or down, is a swipe: the
     * list's own touch handling is cancelled and the row's menu opens.
     */
    private boolean checkSwipe(MotionEvent ev) {
        float dx = downX - ev.getX();
        if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            openMenu(downPosition);
        }
        return swiping;
    }

    private void openMenu(final int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (position == INVALID_POSITION || row == null || menuCreator == null) return;
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);

        LinearLayout layout = new LinearLayout(getContext());
        final PopupWindow popup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        popup.setOutsideTouchable(true);
        int menuWidth = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView itemView = new ImageView(getContext());
            itemView.setBackground(item.getBackground());
            itemView.setImageDrawable(item.getIcon());
            itemView.setScaleType(ImageView.ScaleType.CENTER);
            layout.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
            menuWidth += item.getWidth();
            final int index = i;
            itemView.setOnClickListener(v -> {
                boolean keepOpen = onMenuItemClickListener != null
                        && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                if (!keepOpen) popup.dismiss();
            });
        }
        // Placed over the right end of the row
        popup.showAsDropDown(row, row.getWidth() - menuWidth, -row.getHeight());
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
