/*
 * RecyclerView adapter for the wallet transaction history. Each row inflates transaction_item and
 * shows seven Transaction fields as text, one per view. The view holder looks the views up once
 * per inflated row, and onBindViewHolder only sets texts on rows that are reused.
 */
package com.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.main.model.Transaction;
import com.e.kkmatka.R;

import java.util.ArrayList;

/**
 * Lists wallet transactions: amount, type, note, transfer note, status, date and request number.
 */
public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    private final Context context;
    /**
     * Kept as passed. Changes made to the list by its owner show once the adapter is notified.
     */
    private final ArrayList<Transaction> list;

    public TransactionAdapter(Context context, ArrayList<Transaction> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params while leaving the attaching to
        // RecyclerView.
        return new TransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // position comes from RecyclerView and is below getItemCount, so get does not go out of
        // range.
        Transaction transaction = list.get(position);
        holder.amount.setText(transaction.amount);
        holder.type.setText(transaction.transactionType);
        holder.note.setText(transaction.transactionNote);
        holder.transferNote.setText(transaction.transferNote);
        holder.status.setText(transaction.amountStatus);
        holder.date.setText(transaction.insertDate);
        // Every bound field is set again, so a recycled row never keeps text from its earlier
        // transaction.
        holder.requestNumber.setText(transaction.txRequestNumber);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the seven TextViews so binding does no view lookups.
     */
    static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView type;
        final TextView note;
        final TextView transferNote;
        final TextView status;
        final TextView date;
        final TextView requestNumber;

        TransactionViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tvamount);
            type = itemView.findViewById(R.id.tvtype);
            note = itemView.findViewById(R.id.tvnote);
            transferNote = itemView.findViewById(R.id.tvtransfernote);
            status = itemView.findViewById(R.id.tvstatus);
            date = itemView.findViewById(R.id.tvdate);
            requestNumber = itemView.findViewById(R.id.tvrequest);
        }
    }
}
