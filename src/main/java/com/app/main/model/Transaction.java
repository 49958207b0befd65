/*
 * Immutable record of one wallet history entry, built from a reply row and shown by
 * TransactionAdapter, which sets each field as a row's text.
 */
package com.app.main.model;

/**
 * One entry of the wallet's transaction history.
 */
public final class Transaction {
    public final String amount;
    public final String transactionType;
    public final String transactionNote;
    public final String transferNote;
    public final String amountStatus;
    public final String insertDate;
    public final String txRequestNumber;

    public Transaction(String transactionId, String amount, String transactionType, String transactionNote,
                       String transferNote, String amountStatus, String insertDate, String txRequestNumber) {
        // Values are stored as given, with no null or format checks. The amount and date stay
        // strings exactly as received.
        this.amount = amount;
        this.transactionType = transactionType;
        this.transactionNote = transactionNote;
        this.transferNote = transferNote;
        this.amountStatus = amountStatus;
        this.insertDate = insertDate;
        this.txRequestNumber = txRequestNumber;
    }
}
