/*
 * Gives typed access to the scheduler_editor_list_item layout, whose CardView root holds two
 * buttons and two image buttons. The inflate overloads inflate the layout and delegate to bind,
 * which finds each child by ID in the order start time, stop time, delete, mode, and builds the
 * binding only when all four exist; otherwise it throws naming the first missing ID.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class SchedulerEditorListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnStopTime;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibMode;

  private SchedulerEditorListItemBinding(@NonNull CardView rootView, @NonNull Button btnStartTime,
      @NonNull Button btnStopTime, @NonNull ImageButton ibDelete, @NonNull ImageButton ibMode) {
    this.rootView = rootView;
    this.btnStartTime = btnStartTime;
    this.btnStopTime = btnStopTime;
    this.ibDelete = ibDelete;
    this.ibMode = ibMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerEditorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated card gets no layout params from a container; the three-argument
    // overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerEditorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduler_editor_list_item, parent, false);
    // attachToParent true requires a non-null parent; the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerEditorListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its lookup, so if btn_stop_time and ib_mode are both missing
    // the exception names btn_stop_time.
    missingId: {
      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btn_stop_time;
      Button btnStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTime == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_mode;
      ImageButton ibMode = ViewBindings.findChildViewById(rootView, id);
      if (ibMode == null) {
        break missingId;
      }

      // The root must be a CardView, unlike the LinearLayout roots of the popup bindings, or this
      // cast throws.
      return new SchedulerEditorListItemBinding((CardView) rootView, btnStartTime, btnStopTime,
          ibDelete, ibMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
