/*
 * Gives typed access to the device list screen: a help button, a swipe-menu list, a progress bar
 * and an included top line under a ConstraintLayout root. Construction goes through bind, reached
 * either directly with an existing root or through inflate. bind checks the four ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvoto.komfoventcloud.R;

public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnHelp;
    @NonNull
    public final SwipeMenuListView deviceListLv;
    @NonNull
    public final ProgressBar deviceListPb;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncludeTopLineBinding topLine;

    private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnHelp, @NonNull SwipeMenuListView deviceListLv, @NonNull ProgressBar deviceListPb, @NonNull IncludeTopLineBinding topLine) {
        this.rootView = rootView;
        this.btnHelp = btnHelp;
        this.deviceListLv = deviceListLv;
        this.deviceListPb = deviceListPb;
        this.topLine = topLine;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here, and attaching happens below. Calling
        // with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it holds the id of the view that was not
        // found. If btn_help and device_list_lv are present but device_list_pb is not, the message
        // names device_list_pb.
        int id = R.id.btn_help;
        ImageButton btnHelp = ViewBindings.findChildViewById(rootView, R.id.btn_help);
        if (btnHelp != null) {
            id = R.id.device_list_lv;
            SwipeMenuListView deviceListLv = ViewBindings.findChildViewById(rootView, R.id.device_list_lv);
            if (deviceListLv != null) {
                id = R.id.device_list_pb;
                ProgressBar deviceListPb = ViewBindings.findChildViewById(rootView, R.id.device_list_pb);
                if (deviceListPb != null) {
                    id = R.id.top_line;
                    View topLine = ViewBindings.findChildViewById(rootView, R.id.top_line);
                    if (topLine != null) {
                        // The top line is an included layout, so it is bound through its own
                        // binding class and exposed as a nested binding rather than a View.
                        IncludeTopLineBinding binding_topLine = IncludeTopLineBinding.bind(topLine);
                        return new ActivityDeviceListBinding((ConstraintLayout) rootView, btnHelp, deviceListLv, deviceListPb, binding_topLine);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
