/*
 * Shows a multiple-choice quiz whose questions come from a server as a JSON array of string-keyed
 * maps. onCreateView inflates the layout and starts the request; the callback parses the list,
 * shows the question at count and only then wires the submit button. submit checks the checked
 * option against the current map's "ans", shows the verdict in a toast and advances count, which
 * wraps to zero. The questions list and the count index are the state shared by these methods.
 */
package com.selrivan.flowd.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selrivan.flowd.Models.RetrofitInterface;
import com.selrivan.flowd.databinding.FragmentQuizBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class QuizFragment extends Fragment {

    private FragmentQuizBinding bind;
    /**
     * Each map holds the keys question, a, b, c, d and ans; Gson decodes values into Object, so a
     * numeric value prints in its double form, for example 1.0.
     */
    private ArrayList<HashMap<String, Object>> questions = new ArrayList<>();
    /**
     * Index of the question on screen; it stays within questions.size() because submit takes it
     * modulo the size.
     */
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentQuizBinding.inflate(inflater, container, false);
        // The request runs asynchronously, so the view is returned before any question is shown.
        getQuestions();
        return bind.getRoot();
    }

    public void getQuestions() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitInterface.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<String> call = retrofit.create(RetrofitInterface.class).fetchQuestions();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                try {
                    // The body is read as a raw string by the scalars converter and parsed here; a
                    // parse or display error is caught and only printed, leaving the submit button
                    // without a listener.
                    questions = new Gson().fromJson(response.body(), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                    loadQuestion();
                    // Submitting works only once there are questions
                    bind.submitAnswer.setOnClickListener(v -> submit());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Any failed call, not only a missing connection, shows this message.
                Toast.makeText(getActivity(), "No network available", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void loadQuestion() {
        // Missing keys show as the text "null", because String.valueOf turns a null into that
        // string.
        HashMap<String, Object> map = questions.get(count);
        bind.question.setText(String.valueOf(map.get("question")));
        bind.opt1.setText(String.valueOf(map.get("a")));
        bind.opt2.setText(String.valueOf(map.get("b")));
        bind.opt3.setText(String.valueOf(map.get("c")));
        bind.opt4.setText(String.valueOf(map.get("d")));
        // Clears the previous choice so the next question starts with no option selected.
        bind.radiogroup1.clearCheck();
    }

    public void submit() {
        // When nothing is checked the id is -1, findViewById returns null and the user is asked to
        // choose.
        RadioButton checked = bind.radiogroup1.findViewById(bind.radiogroup1.getCheckedRadioButtonId());
        if (checked == null) {
            Toast.makeText(getActivity(), "Choose an answer", Toast.LENGTH_LONG).show();
            return;
        }
        String ans = String.valueOf(questions.get(count).get("ans"));
        // The answer matches only if the button text equals the ans value exactly, so ans must
        // hold the option text, not its letter.
        if (checked.getText().toString().equals(ans)) {
            Toast.makeText(getActivity(), "Correct!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "Wrong! The answer is " + ans, Toast.LENGTH_LONG).show();
        }
        // After the last question the quiz starts again from the first
        count = (count + 1) % questions.size();
        loadQuestion();
    }
}
