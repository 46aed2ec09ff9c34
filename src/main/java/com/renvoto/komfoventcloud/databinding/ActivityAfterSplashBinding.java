/*
 * Holds typed references to the after-splash layout's views: a retry button, a progress bar and a
 * progress text inside a ConstraintLayout root. Callers either inflate the layout with one of the
 * inflate methods or pass an existing root to bind. Both routes end in bind, which looks up each
 * child by id. If a child is missing, bind throws a NullPointerException naming the first missing
 * id, so a constructed instance never holds a null view.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ActivityAfterSplashBinding implements ViewBinding {
    @NonNull
    public final Button afterSplashBtnTryAgain;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar splashScreenPbProgress;
    @NonNull
    public final TextView splashscreenTvProgress;

    private ActivityAfterSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button afterSplashBtnTryAgain, @NonNull ProgressBar splashScreenPbProgress, @NonNull TextView splashscreenTvProgress) {
        this.rootView = rootView;
        this.afterSplashBtnTryAgain = afterSplashBtnTryAgain;
        this.splashScreenPbProgress = splashScreenPbProgress;
        this.splashscreenTvProgress = splashscreenTvProgress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAfterSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAfterSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is left to the step below. When attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_after_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAfterSplashBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null the code falls through
        // holding that first missing id. For example, if the button is found but the progress bar
        // is not, id is splash_screen_pb_progress.
        int id = R.id.after_splash_btn_try_again;
        Button afterSplashBtnTryAgain = ViewBindings.findChildViewById(rootView, R.id.after_splash_btn_try_again);
        if (afterSplashBtnTryAgain != null) {
            id = R.id.splash_screen_pb_progress;
            ProgressBar splashScreenPbProgress = ViewBindings.findChildViewById(rootView, R.id.splash_screen_pb_progress);
            if (splashScreenPbProgress != null) {
                id = R.id.splashscreen_tv_progress;
                TextView splashscreenTvProgress = ViewBindings.findChildViewById(rootView, R.id.splashscreen_tv_progress);
                if (splashscreenTvProgress != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ActivityAfterSplashBinding((ConstraintLayout) rootView, afterSplashBtnTryAgain, splashScreenPbProgress, splashscreenTvProgress);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
