/*
 * Binds the help_list_item layout, whose root is a CardView holding the answer and question
 * TextViews. inflate loads the layout and calls bind, which looks up both views by id and throws
 * NullPointerException naming the first one missing. The resulting object keeps fixed references,
 * so repeated text updates on the same item need no further searches.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class HelpListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvQuestionText;

  /**
   * Private, so every instance comes from bind with both views already confirmed non-null.
   */
  private HelpListItemBinding(@NonNull CardView rootView, @NonNull TextView tvAnswerText,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.tvAnswerText = tvAnswerText;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent-derived layout params; a list container would
    // normally use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the list's parent with attach set to false gives the item correct layout params
    // without adding it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.help_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The answer view is checked first, so if both text views are absent the message names
      // tv_answer_text.
      id = R.id.tv_answer_text;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // Casting last means a root that is not a CardView fails only after both text views are
      // found.
      return new HelpListItemBinding((CardView) rootView, tvAnswerText, tvQuestionText);
    }
    // getResourceName gives the package:id/entry form, so the message ends in id/tv_question_text
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
