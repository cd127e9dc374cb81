package cn.evvitra.ad.inland.support;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.Tools;

/**
 * 导航栏。 只负责样式，不负责逻辑(特殊逻辑除外)
 *
 */
public class NavigationBarView implements View.OnClickListener {

    public final ActivityBase activity;
    public final View navigationBarView;

    public TextView titleView;

    public TitleBarPresenter titleBarPresenter;
    public ActionListener actionListener;

    public NavigationBarView(ActivityBase activity) {
        this.activity = activity;
        // Null if the layout lacks present_navigation_bar; applyModel checks for that.
        navigationBarView = this.activity.findViewById(R.id.present_navigation_bar);
        initViews();
    }

    /**
     * 使用PageModel设置样式
     *
     * @param pageModel
     */
    public void applyModel(PageModel pageModel) {
        // pageModel and its navigationBar must be non-null; only the views are null-checked.
        NavigationBarModel navigationBarModel = pageModel.navigationBar;
        // The same color is applied to the bar and to the status bar.
        int backgroundColor = navigationBarModel.getBackgroundColor();
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(backgroundColor);
        }

        // A light font gives a white title and light status-bar icons, otherwise black and dark.
        boolean lightFontColor = navigationBarModel.lightFontColor;
        if (titleView != null) {
            // 控制标题的显示与隐藏
            titleView.setVisibility(navigationBarModel.hiddenTitle ? View.GONE : View.VISIBLE);
            // 标题字体颜色
            titleView.setTextColor(lightFontColor ? Color.WHITE : Color.BLACK);
        }

        // 设置标题
        setTitle(pageModel.navigationBar.title);
        // 设置标题栏样式
        titleBarPresenter.applyModel(pageModel);

        // 状态栏字体颜色
        boolean darkForeColor = !lightFontColor;
        // Dark foreground is requested only when the title font is not light, keeping icons
        // consistent with the title.
        Tools.setStatsBarForeColor(activity, darkForeColor);

        // 状态栏颜色
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(backgroundColor);
        }

    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // Only the mp_home view triggers an action, reported as code 1. Other clicks are
            // ignored.
            if (v.getId() == R.id.mp_home) {
                actionListener.onAction(1);
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        // The presenter shares the same listener, so replacing it here replaces both.
        titleBarPresenter.setActionListener(actionListener);
    }

    public void setTitle(String value) {
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // mp_title may be absent; setTitle and applyModel skip the title when it is null.
        titleView = (TextView) activity.findViewById(R.id.mp_title);
        titleBarPresenter = new TitleBarPresenter(activity);
    }
}
