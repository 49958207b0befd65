/*
 * Bank details form. At creation it loads the saved details into the form through
 * BankDetailsLoadCallback. On submit it posts the edited fields to saveBankDetails, and
 * BankDetailsSaveCallback handles the reply. Both requests are built by params(), which shows the
 * progress dialog first. The private views and the dialog are reached by the callbacks through the
 * static getters that take the activity.
 */
package com.e.kkmatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BankDetailsLoadCallback;
import app.callbacks.BankDetailsSaveCallback;
import app.support.ResponseHelper;

import com.app.network.api.ApiClient;
import com.google.gson.JsonObject;

/**
 * The user's bank details: loaded from the server into the form, and saved from it.
 */
public final class bankdetails extends AppCompatActivity {
    /**
     * Start as "" and change only if a reply handler sets them.
     */
    public String bankName = "";
    public String branchAddress = "";
    public String holderName = "";
    public String accountNumber = "";
    public String ifscCode = "";
    public EditText edtbankname;
    public EditText edtaddress1;
    public EditText edtacholdername;
    private EditText edtacnumber;
    private EditText edtconfirmacnumber;
    private EditText edtifsc;
    private ProgressDialog progressDialog;
    private RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankdetails);
        mainLayout = findViewById(R.id.mainrelay);
        edtbankname = findViewById(R.id.edtbankname);
        edtaddress1 = findViewById(R.id.edtaddress1);
        edtacholdername = findViewById(R.id.edtacholdername);
        edtacnumber = findViewById(R.id.edtacnumber);
        edtconfirmacnumber = findViewById(R.id.edtconfirmacnumber);
        edtifsc = findViewById(R.id.edtifsc);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // The load starts before the submit listener is set; its dialog is shown at once, so the
        // form cannot be used until it is dismissed.
        ApiClient.apiService.getBankDetails(params()).enqueue(new BankDetailsLoadCallback(this));
        findViewById(R.id.btnsubmit).setOnClickListener(v -> {
            JsonObject params = params();
            params.addProperty("bank_name", edtbankname.getText().toString());
            params.addProperty("branch_address", edtaddress1.getText().toString());
            params.addProperty("ac_holder_name", edtacholdername.getText().toString());
            // Only the first account-number field is sent.
            params.addProperty("ac_number", edtacnumber.getText().toString());
            // Values go out as typed. Empty fields are sent as "".
            params.addProperty("ifsc_code", edtifsc.getText().toString());
            ApiClient.apiService.saveBankDetails(params).enqueue(new BankDetailsSaveCallback(this));
        });
    }

    /** A new request body with the app key and the user, shown with the progress dialog. */
    private JsonObject params() {
        // Each call shows the dialog, so every request built here must dismiss it when done.
        JsonObject params = ResponseHelper.prepareParams(progressDialog);
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
        return params;
    }

    /**
     * Static, taking the instance, so callers outside the class reach the private fields.
     */
    public static ProgressDialog getProgressDialog(bankdetails activity) {
        return activity.progressDialog;
    }

    public static RelativeLayout getMainLayout(bankdetails activity) {
        return activity.mainLayout;
    }

    public static EditText getNumberEdit(bankdetails activity) {
        return activity.edtacnumber;
    }

    public static EditText getNumberConfirmEdit(bankdetails activity) {
        return activity.edtconfirmacnumber;
    }

    public static EditText getCodeEdit(bankdetails activity) {
        return activity.edtifsc;
    }
}
