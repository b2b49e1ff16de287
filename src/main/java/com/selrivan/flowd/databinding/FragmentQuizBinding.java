/*
 * Binds the fragment_quiz layout: a LinearLayout root holding a question text, a radio group, four
 * option buttons and a submit button. inflate builds the layout and passes its root to bind. bind
 * finds each child by id and returns the binding only when all seven are present; otherwise it
 * throws a NullPointerException that names the missing id. The fields are final, so a binding
 * always refers to the views it was built with.
 */
package com.selrivan.flowd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivan.flowd.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton opt1;

  @NonNull
  public final RadioButton opt2;

  @NonNull
  public final RadioButton opt3;

  @NonNull
  public final RadioButton opt4;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioGroup radiogroup1;

  @NonNull
  public final AppCompatButton submitAnswer;

  private FragmentQuizBinding(@NonNull LinearLayout rootView, @NonNull RadioButton opt1,
      @NonNull RadioButton opt2, @NonNull RadioButton opt3, @NonNull RadioButton opt4,
      @NonNull TextView question, @NonNull RadioGroup radiogroup1,
      @NonNull AppCompatButton submitAnswer) {
    this.rootView = rootView;
    this.opt1 = opt1;
    this.opt2 = opt2;
    this.opt3 = opt3;
    this.opt4 = opt4;
    this.question = question;
    this.radiogroup1 = radiogroup1;
    this.submitAnswer = submitAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. Passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to that view's id, skipping the constructor.
    // Checks run opt1 through opt4, then question, radiogroup1 and submit_answer, so the first
    // absent one in that order is reported. For example, with only submit_answer gone, the six
    // earlier lookups pass and the message names submit_answer.
    missingId: {
      id = R.id.opt1;
      RadioButton opt1 = ViewBindings.findChildViewById(rootView, id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt2;
      RadioButton opt2 = ViewBindings.findChildViewById(rootView, id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt3;
      RadioButton opt3 = ViewBindings.findChildViewById(rootView, id);
      if (opt3 == null) {
        break missingId;
      }

      id = R.id.opt4;
      RadioButton opt4 = ViewBindings.findChildViewById(rootView, id);
      if (opt4 == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.radiogroup1;
      RadioGroup radiogroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup1 == null) {
        break missingId;
      }

      id = R.id.submit_answer;
      AppCompatButton submitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentQuizBinding((LinearLayout) rootView, opt1, opt2, opt3, opt4, question,
          radiogroup1, submitAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
