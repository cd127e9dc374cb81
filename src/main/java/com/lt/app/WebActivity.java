package com.lt.app;

import android.os.Bundle;
import android.view.View;

import cn.evvitra.ad.inland.support.LocalSettings;
import cn.evvitra.ad.inland.support.WebFactoryHelper;
import cn.evvitra.ad.inland.support.WebPageController;

import com.lt.app.databinding.ActivityWebBinding;
import com.lt.app.fragment.GuideFragment;
import com.lt.app.databinding.MainContentBinding;
import com.lt.plugin.PluginRegistry;

/**
 * The main web page: shows the LT config's start page in a WebPageController and lets the plugins
 * show their start-up splash.
 */
public class WebActivity extends BaseActivity {
    public ActivityWebBinding binding;
    public MainContentBinding mainContent;
    public WebPageController webContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainContent = MainContentBinding.bind(binding.root);
        WebFactoryHelper.FactoryParams params = new WebFactoryHelper.FactoryParams(this, mainContent.content);
        params.progressBar = mainContent.progressBar;
        webContainer = new WebPageController(params);
        LocalSettings lt = App.getLT();
        if (lt != null) {
            webContainer.applyLT(lt, true, null);
            webContainer.getWeb().loadUrl(lt.url, null);
        }
        if (savedInstanceState == null) {
            if (guideDue(lt)) showGuide();
            PluginRegistry.showSplashAD(this);
        }
    }

    /** Whether the LT config has a guide of two or more images newer than the one last shown. */
    public static boolean guideDue(LocalSettings lt) {
        return lt != null && lt.guide != null && lt.guide.imgs != null && lt.guide.imgs.size() >= 2
                && lt.guide.verCode > App.getInstance().getSharedPreferences().getInt(GuideFragment.K_GUIDE_VER, 0);
    }

    /** Shows the guide over the page; its start button takes it away. */
    public void showGuide() {
        GuideFragment guide = GuideFragment.newInstance(true);
        guide.setOnStartClickListener(v -> getFragmentManager().beginTransaction().remove(guide).commitAllowingStateLoss());
        getFragmentManager().beginTransaction().add(android.R.id.content, guide, "guide").commitAllowingStateLoss();
    }

    @Override
    public View getMainWebView() {
        return webContainer == null ? null : webContainer.getWeb();
    }

    /** Whether back may leave the app once the page has no history left. */
    public boolean allowsBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webContainer.handleBackPressed()) return;
        if (webContainer.getWeb().canGoBack()) {
            webContainer.getWeb().goBack();
        } else if (allowsBackPress()) {
            super.onBackPressed();
        }
    }

    /** Closes the page; exit also removes the app's task. */
    public void finish(boolean exit) {
        if (exit) finishAndRemoveTask();
        else finish();
    }

    @Override
    public void onDestroy() {
        if (webContainer != null) webContainer.destroy();
        super.onDestroy();
    }
}
