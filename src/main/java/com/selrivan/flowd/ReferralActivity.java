/*
 * Shows the user's referral count, earnings and referral code, taken from a cached JSON profile in
 * the "sp" preferences, and lets them send a cash-out request with bank details. onCreate fills
 * the text views from the "sdata" JSON. The request button's listener then validates the three
 * bank fields and passes them, with the "regnum" intent extra, to cashForm. cashForm posts them as
 * form parameters through Volley and shows the server's answer in statusText, clearing the fields
 * when it succeeds.
 */
package com.selrivan.flowd;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivan.flowd.databinding.ActivityReferralBinding;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralActivity extends AppCompatActivity {

    private ActivityReferralBinding bind;

    /**
     * These hold the values read on the most recent button press and are overwritten on every
     * click.
     */
    private String bankN;
    private String acctN;
    private String acctNumber;
    private String regNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bind = ActivityReferralBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(bind.getRoot());
        setSupportActionBar(bind.toolbar);

        // requireNonNull throws if there is no action bar; setSupportActionBar on the line above
        // installs the toolbar so that one exists.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow is sent through the back dispatcher, so it behaves the same as
        // the system back action.
        bind.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        SharedPreferences sp = getSharedPreferences("sp", MODE_PRIVATE);
        try {
            // If "sdata" is absent, the "" default makes the JSONObject constructor throw, and any
            // missing key also throws. All reads finish before any view is set, so on an exception
            // the catch leaves every view with its layout text and none is half-updated.
            JSONObject userData = new JSONObject(sp.getString("sdata", ""));
            JSONObject profile = userData.getJSONObject("profile");
            String referrals = profile.getString("count_ref");
            String earnings = profile.getString("earnings");
            String referral_code = profile.getString("s_code");

            // Parse JSON data and display in the TextViews
            bind.totalRef.setText(referrals);
            // Earnings are prefixed with the naira sign, so "1500" is shown as "₦1500".
            bind.refBal.setText(String.format("₦%s", earnings));
            bind.refCode.setText(referral_code);

        } catch (JSONException e) {}

        bind.requestButton.setVisibility(View.VISIBLE);
        bind.requestButton.setOnClickListener(v -> {
            bankN = bind.bankName.getText().toString();
            acctN = bind.acctName.getText().toString();
            acctNumber = bind.acctNum.getText().toString();
            // This is null if the launching intent has no "regnum" extra, and it is passed on
            // unchecked.
            regNumber = getIntent().getStringExtra("regnum");

            // The checks run in order and report only the first empty field; the request is sent
            // only when all three are non-empty. Values are not trimmed, so whitespace-only input
            // counts as filled.
            if(bankN.isEmpty()){
                showMessage("Enter bank name");
            }else if (acctN.isEmpty()){
                showMessage("Enter account name");
            }else if(acctNumber.isEmpty()){
                showMessage("Enter account number");
            }else{
                cashForm(bankN,acctN,acctNumber,regNumber);
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new Volley queue on every call; the listeners below run on the main thread, so they
     * can touch views directly.
     */
    public void cashForm(String bankName, String acctName, String accNum, String regNum){
        RequestQueue queue = Volley.newRequestQueue(this);
        // create the request object
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example//FA/cashout.php",
                response -> {
                    // response listener
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        bind.statusText.setVisibility(View.VISIBLE);
                        // String.valueOf lets both a numeric 200 and the string "200" count as
                        // success.
                        if (String.valueOf(jsonObject.get("statusCode")).equals("200")) {
                            bind.statusText.setTextColor(Color.GREEN);
                            bind.statusText.setText("your cashout request was sent successfully");
                            // Fields are cleared only on success; on a rejection they stay filled
                            // so the user can correct them.
                            bind.bankName.setText("");
                            bind.acctNum.setText("");
                            bind.acctName.setText("");
                        }else{
                            bind.statusText.setTextColor(Color.RED);
                            // A response without statusDesc throws here, and the catch below shows
                            // the generic toast instead.
                            bind.statusText.setText(jsonObject.get("statusDesc").toString());
                        }
                    }catch (JSONException jsonException){ showMessage("An error occurred"); }

                }, error -> {
                    // error listener
                    showMessage("An error occurred");
                }){
            // Volley form-encodes this map as the POST body.
            @Override
            protected Map<String, String> getParams(){
                // parameter to the PHP file
                Map<String, String> param = new HashMap<>();
                param.put("bank_name",bankName);
                param.put("acct_name",acctName);
                param.put("acct_num",accNum);
                param.put("regNum",regNum);
                return param;
            }
            @Override
            public Map<String, String> getHeaders(){
                // header of the request
                Map<String, String> header = new HashMap<>();
                header.put("Authorization","YOUR_API_TOKEN");
                return header;
            }
        };
        queue.add(stringRequest);
    }

}
