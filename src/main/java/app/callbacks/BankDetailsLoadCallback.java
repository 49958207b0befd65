/*
 * Loads the saved bank account into the bankdetails screen. A failed call or unsuccessful HTTP
 * reply dismisses the activity's progress dialog and shows a toast. Otherwise the body is parsed
 * and the dialog dismissed; on a "true" status each entry of payment_details is copied into the
 * activity's bank fields and then into its edit texts. Any other status passes the body's msg to
 * ResponseHelper.showMessage with the main layout. Every entry overwrites the same fields, so with
 * several entries the last one is what stays on screen.
 */
package app.callbacks;

import android.widget.EditText;
import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.bankdetails;

import java.util.Objects;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankDetailsLoadCallback implements Callback<JsonObject> {
    public final bankdetails activity;

    public BankDetailsLoadCallback(bankdetails bankdetails) {
        this.activity = bankdetails;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Kotlin's null check throws before anything else runs if either argument is null.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        bankdetails.getProgressDialog(this.activity).dismiss();
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            bankdetails.getProgressDialog(this.activity).dismiss();
            // A code of 500 gets the internal-error text, and every other unsuccessful code gets
            // the generic one. Both return, so no parsing is tried.
            if (response.raw().code() == 500) {
                Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        try {
            String body = response.body().toString();
            JSONObject object = new JSONObject(body);
            // Dismissing before the status check closes the dialog on both the success and message
            // paths. A missing status key throws only after this.
            bankdetails.getProgressDialog(this.activity).dismiss();
            if (object.getString("status").equals("true")) {
                // getJSONArray throws if payment_details is missing or is not an array. An empty
                // array runs no iterations and leaves every field and edit text as it was.
                JSONArray jSONArray = object.getJSONArray("payment_details");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // These values are read but not stored
                    bankdetails idTarget = this.activity;
                    jSONObject.getString("bank_detail_id");
                    Objects.requireNonNull(idTarget);
                    // The values land in activity fields first, and the edit texts below are
                    // filled from those fields. A missing key throws JSONException part way,
                    // keeping the fields set so far.
                    this.activity.bankName = jSONObject.getString("bank_name");
                    this.activity.branchAddress = jSONObject.getString("branch_address");
                    this.activity.holderName = jSONObject.getString("ac_holder_name");
                    this.activity.accountNumber = jSONObject.getString("ac_number");
                    this.activity.ifscCode = jSONObject.getString("ifsc_code");
                    bankdetails paytmTarget = this.activity;
                    jSONObject.getString("paytm_number");
                    Objects.requireNonNull(paytmTarget);
                    bankdetails googlePayTarget = this.activity;
                    jSONObject.getString("google_pay_number");
                    Objects.requireNonNull(googlePayTarget);
                    bankdetails phonePayTarget = this.activity;
                    jSONObject.getString("phone_pay_number");
                    Objects.requireNonNull(phonePayTarget);
                    // The confirmation field gets the same account number as the main number
                    // field, so the two match right after loading.
                    bankdetails.getNumberConfirmEdit(this.activity).setText(this.activity.accountNumber);
                    EditText edtbankname = this.activity.edtbankname;
                    // Each edit text is checked in turn: bank name, then address, then holder
                    // name. The first one still null throws UninitializedPropertyAccessException,
                    // and the later views for this entry stay unset.
                    if (edtbankname != null) {
                        edtbankname.setText(this.activity.bankName);
                        bankdetails addressTarget = this.activity;
                        EditText edtaddress1 = addressTarget.edtaddress1;
                        if (edtaddress1 != null) {
                            edtaddress1.setText(addressTarget.branchAddress);
                            bankdetails holderTarget = this.activity;
                            EditText edtacholdername = holderTarget.edtacholdername;
                            if (edtacholdername != null) {
                                edtacholdername.setText(holderTarget.holderName);
                                // The number and IFSC fields come from static accessors on
                                // bankdetails and are not null-checked here.
                                bankdetails.getNumberEdit(this.activity).setText(this.activity.accountNumber);
                                bankdetails.getCodeEdit(this.activity).setText(this.activity.ifscCode);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtacholdername");
                                // Never reached, because the call above always throws. It only
                                // marks the branch as ending.
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtaddress1");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtbankname");
                        throw null;
                    }
                }
                // Returning here skips the message call below, so a successful load shows no
                // snackbar.
                return;
            }
            ResponseHelper.showMessage(object, "msg", bankdetails.getMainLayout(this.activity), -1);
        } catch (JSONException e) {
            // Malformed JSON or any missing key escapes as the original, undeclared JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the given throwable itself. The declared return type only lets
        // the caller use a throw statement.
        throw (T) thrown;
    }
}
