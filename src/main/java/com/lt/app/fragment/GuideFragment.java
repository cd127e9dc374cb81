/*
 * Builds a swipeable guide from image URLs that App.getLT delivers asynchronously. When the config
 * holds at least two images, each URL is loaded by Ion into its own inflated item. The pager
 * serves pages from that prebuilt list, a SmartTabLayout is attached as the page indicator, and
 * the guide's version is written to shared preferences. Otherwise the start listener runs at once
 * with a null view, so the caller can skip the guide. showStartButton and the listener are read
 * inside the callback, so they must be set before the view is created.
 */
package com.lt.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.evvitra.ad.inland.support.LocalSettings;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.koushikdutta.ion.Ion;
import com.lt.app.App;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends Fragment {

    /**
     * Preference key that holds the verCode of the guide that was last shown.
     */
    public static final String K_GUIDE_VER = "k_guide_ver";

    /**
     * The flag is stored directly on the new instance rather than passed through fragment
     * arguments.
     */
    public static GuideFragment newInstance(boolean showStartButton) {
        GuideFragment fragment = new GuideFragment();
        fragment.showStartButton = showStartButton;
        return fragment;
    }

    public View.OnClickListener startClickListener = null;
    public boolean showStartButton = false;
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_guide, container, false);


        // root is returned at once, and the pager is filled only when this callback completes,
        // which may happen later.
        App.getLT(new App.LtCallback() {
            @Override
            public void onCompleted(LocalSettings config) {
                // A missing config or fewer than two images counts as no guide; for example, a
                // single URL takes the else branch.
                if (config != null && config.guide != null && config.guide.imgs != null && config.guide.imgs.size() >= 2) {
                    final List<View> views = new ArrayList<>(config.guide.imgs.size());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    for (String img : config.guide.imgs) {
                        // The item is inflated with a null parent so that it stays unattached
                        // until instantiateItem adds it.
                        View view = inflater.inflate(R.layout.guide_item, null, false);
                        Ion.with(getActivity()).load(img).intoImageView((ImageView) view.findViewById(R.id.imageView));
                        views.add(view);
                    }
                    if (showStartButton) {
                        // The button is shown only on the last item; with three images, that is
                        // index 2.
                        ImageView button = views.get(views.size() - 1).findViewById(R.id.btnStart);
                        button.setVisibility(View.VISIBLE);
                        if (startClickListener != null) button.setOnClickListener(startClickListener);
                    }
                    ViewPager viewPager = root.findViewById(R.id.viewpager);
                    viewPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            // This matches views.size() because exactly one view is inflated per
                            // URL.
                            return config.guide.imgs.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object o) {
                            return view == o;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            // The cached view is removed by position; it is the same instance that
                            // instantiateItem returned.
                            container.removeView(views.get(position));
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Pages are reused from the list and never re-inflated, so each image
                            // is loaded only once.
                            View view = views.get(position);
                            container.addView(view);
                            return view;
                        }
                    });
                    SmartTabLayout tabLayout = root.findViewById(R.id.viewpagertab);
                    tabLayout.setViewPager(viewPager);
                    // The listener is registered on the tab layout, which passes on the page
                    // changes it observes on the pager.
                    tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (showStartButton && position == views.size() - 1) {
                                View button = views.get(position).findViewById(R.id.btnStart);
                                // Clearing the animation first makes the breathe effect restart
                                // each time the last page is selected again.
                                button.clearAnimation();
                                button.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.breathe));
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // The version is stored as soon as the guide is built, not when the user
                    // finishes it.
                    App.getInstance().getSharedPreferences()
                            .edit().putInt(K_GUIDE_VER, config.guide.verCode).apply();
                } else {
                    // The listener gets null as its clicked view, so it must not depend on that
                    // argument.
                    if (startClickListener != null) startClickListener.onClick(null);
                }
            }
        });


        return root;
    }

    /**
     * This only has an effect if it is called before the App.getLT callback runs.
     */
    public void setOnStartClickListener(View.OnClickListener l) {
        this.startClickListener = l;
    }
}
