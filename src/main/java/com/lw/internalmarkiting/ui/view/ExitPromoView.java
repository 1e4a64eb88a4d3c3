/*
 * Shows up to three promoted exit apps as clickable images. When AdsApp.enableAds is set, the
 * constructor inflates the three-slot layout into this view and asks AdsTask for exit apps. The
 * apps are collected as they arrive, and on completion each is loaded into the image slot with the
 * same index. The view and each slot are set visible only when that slot's image finishes loading.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.task.SingleValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ExitPromoView extends FrameLayout {

    private Context context;

    private List<ImageView> imageViews;

    private List<PromoApp> promoApps;

    private ViewGroup root;

    public ExitPromoView(@NonNull Context context) {
        this(context, null);
    }

    public ExitPromoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExitPromoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The lists are created before init runs because init's callbacks append to them.
        imageViews = new ArrayList<>();
        promoApps = new ArrayList<>();
        root = this;
        if (AdsApp.enableAds)
            init();
    }

    void init() {
        try {
            // Inflating with root as the parent returns root, which is this view, so the cast
            // holds. If inflation throws, the slot list stays empty and no image can be shown
            // later.
            final ExitPromoView item = (ExitPromoView)LayoutInflater.from(context).inflate(R.layout.exit_promo, root);
            imageViews.add(item.findViewById(R.id.ad1));
            imageViews.add(item.findViewById(R.id.ad2));
            imageViews.add(item.findViewById(R.id.ad3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdsTask.loadExitApps(new SingleValueCallback<PromoApp>() {
            @Override
            public void onValue(PromoApp value) {
                promoApps.add(value);
            }

            @Override
            public void onComplete() {
                showExitPromo();
            }
        });

    }

    private void showExitPromo(){
        try {
            // Apps are paired with slots by index: with two apps, ad1 and ad2 are filled and ad3
            // is left untouched. A fourth app makes imageViews.get(3) throw, which ends the loop
            // and lands in the catch below.
            for (int i = 0; i < promoApps.size(); i++) {
                final PromoApp promoApp=promoApps.get(i);
                final ImageView imageView = imageViews.get(i);
                Glide.with(context.getApplicationContext()).load(promoApp.getImageUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Both listener methods return false, so Glide still places the drawable
                        // into the slot or runs its normal failure handling.
                        root.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(imageView);

                // The click listener is attached as soon as the request starts, before the image
                // has loaded.
                imageView.setOnClickListener(v -> promoApp.onClick());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
