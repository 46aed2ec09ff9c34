/*
 * Holds direct references to the views of one parameter row whose root is a CardView: an arrow
 * image, a switch and three text views. inflate builds the row from R.layout.parameter_list_item
 * and passes its root to bind, and bind can also be called on a row that already exists. bind
 * looks up every child before it constructs the object, so a returned binding never carries a null
 * view.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ParameterListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView plImageArrow;

  @NonNull
  public final SwitchCompat plImageSwitch;

  @NonNull
  public final TextView plItemName;

  @NonNull
  public final TextView plItemUnits;

  @NonNull
  public final TextView plItemValue;

  private ParameterListItemBinding(@NonNull CardView rootView, @NonNull ImageView plImageArrow,
      @NonNull SwitchCompat plImageSwitch, @NonNull TextView plItemName,
      @NonNull TextView plItemUnits, @NonNull TextView plItemValue) {
    this.rootView = rootView;
    this.plImageArrow = plImageArrow;
    this.plImageSwitch = plImageSwitch;
    this.plItemName = plItemName;
    this.plItemUnits = plItemUnits;
    this.plItemValue = plItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent, not the row, when
    // it attaches, and bind needs the row itself. parent is still passed so the row's layout
    // params are built to suit it.
    View root = inflater.inflate(R.layout.parameter_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null breaks out with id naming that view. If both
    // plItemName and plItemValue are absent, plItemName is reported because it is checked first.
    missingId: {
      id = R.id.plImageArrow;
      ImageView plImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (plImageArrow == null) {
        break missingId;
      }

      id = R.id.plImageSwitch;
      SwitchCompat plImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plImageSwitch == null) {
        break missingId;
      }

      id = R.id.plItemName;
      TextView plItemName = ViewBindings.findChildViewById(rootView, id);
      if (plItemName == null) {
        break missingId;
      }

      id = R.id.plItemUnits;
      TextView plItemUnits = ViewBindings.findChildViewById(rootView, id);
      if (plItemUnits == null) {
        break missingId;
      }

      id = R.id.plItemValue;
      TextView plItemValue = ViewBindings.findChildViewById(rootView, id);
      if (plItemValue == null) {
        break missingId;
      }

      return new ParameterListItemBinding((CardView) rootView, plImageArrow, plImageSwitch,
          plItemName, plItemUnits, plItemValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
