/*
 * Web page screen configured by a PageModel passed as JSON in the launching intent. onCreate
 * parses the model and then calls initViews, which picks a theme and layout from the status and
 * navigation bar settings and builds the navigation bar view and the WebPageController over the
 * content container. Bar actions, page events and progress updates arrive through the implemented
 * interfaces and are handed to the controller or the bar. finish adds a slide-down exit animation.
 */
package com.lt.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.support.NavigationBarView;
import cn.evvitra.ad.inland.support.StatusBarModel;
import cn.evvitra.ad.inland.support.ProgressHost;
import cn.evvitra.ad.inland.support.WebEngine;
import cn.evvitra.ad.inland.support.WebPageController;
import cn.evvitra.ad.inland.support.ProgressState;
import cn.evvitra.ad.inland.support.ActionListener;
import cn.evvitra.ad.inland.support.PageModel;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.Tools;

/**
 * 自定义 WebView 页面
 */
public class PresentActivity extends ActivityBase implements ActionListener, ProgressHost, WebPageController.PageListener {
    /**
     * Intent extra holding the page model as JSON; when parsing yields null, a default PageModel is used
     * instead.
     */
    public static final String K_MODEL = "present_model"; // intent extra data
    public static final String K_RESULT = "present_result";
    public static final int REQUEST_CODE = 234;

    public NavigationBarView presentView;
    public WebPageController webContainer;
    public PageModel model;

    @Override
    public void finish() {
        // The transition must be set right after finish to apply to this exit.
        super.finish();
        // 退出时动画
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    @Override
    public boolean inX(int requestCode, boolean force) {
        return App.inX(requestCode, force);
    }

    @Override
    public void onAction(int action) {
        // Action 3 closes the page and action 1 reloads the model's configured URL, not the page
        // currently shown; any other code is ignored.
        switch (action) {
            case 3:
                finish(); // 关闭 Present 页面
                break;
            case 1:
                webContainer.getWeb().loadUrl(model.url, null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields null here, and that is passed straight to Tools.fromJson.
        String pageJson = getIntent().getStringExtra(K_MODEL);
        model = Tools.fromJson(pageJson, PageModel.class);
        if (model == null)
            model = new PageModel();
        // Runs on both parsed and freshly built models. initViews dereferences model.statusBar and
        // model.navigationBar directly, so it must not run before this.
        model.ensureDefault();

        // apply model before content view created
        initViews(); // 初始化UI
    }

    @Override
    public void onPageFinished(WebEngine webEngine, String url) {
    }

    @Override
    public void onPageStarted(WebEngine webEngine, String url) {
    }

    @Override
    public void onPageReceivedTitle(WebEngine webView, String title) {
        // The page title is only used when the model sets no bar title; null and "" count alike,
        // so a configured title always wins.
        if (TextUtils.isEmpty(model.navigationBar.title)) {
            presentView.setTitle(title);
        }
    }

    @Override
    public void progress(ProgressState action) {
        // Progress updates that arrive before initViews has created the controller are dropped.
        if (webContainer != null)
            webContainer.progress(action);
    }

    @Override
    public void onDestroy() {
        // Releases the page and dismisses a progress popup that is still showing.
        if (webContainer != null) webContainer.destroy();
        super.onDestroy();
    }

    /**
     * Called once from onCreate. Themes must be set before setContentView so the inflated views
     * pick them up.
     */
    public final void initViews() {
        StatusBarModel status = model.statusBar;
        // hidden takes precedence over translucent; for example hidden = true with translucent =
        // true still selects the full-screen theme.
        if (status.hidden) {
            setTheme(R.style.PresentTheme_FullScreen);
        } else if (status.translucent) {
            setTheme(R.style.PresentTheme_TranslucentStatusBar);
        } else {
            setTheme(R.style.PresentTheme);
        }

        // 透明状态栏或隐藏导航栏时使用无导航栏布局
        if (model.statusBar.translucent || model.navigationBar.hidden) {
            setContentView(R.layout.activity_present_nobar);
        } else {
            setContentView(R.layout.activity_present);
        }

        presentView = new NavigationBarView(this);
        presentView.setActionListener(this); // 设置事件监听
        presentView.applyModel(model); // 应用自定义设置

        // 容器主体：主要管理 WebView
        webContainer = new WebPageController(this, (ViewGroup) findViewById(R.id.content));
        webContainer.setContentListener(this); // 监听网页相关事件
        // The LT settings are applied before the page model, in that order, each time the views
        // are built.
        webContainer.applyLT(App.getLT(), false, null); // 应用 LT 设置
        webContainer.applyPresent(model); // 应用自定义页面设置
    }
}
