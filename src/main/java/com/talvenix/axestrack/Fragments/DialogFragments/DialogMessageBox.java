package com.talvenix.axestrack.Fragments.DialogFragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Yes/no message dialog. The host activity must implement NoticeDialogListener, or attaching
 * fails.
 */
public class DialogMessageBox extends DialogFragment {
    public String messageBoxTitle;
    public int messageBoxType;

    /**
     * Used by the fragment manager when it recreates the dialog; message and type are then
     * restored from the saved state.
     */
    public DialogMessageBox() {
    }

    /**
     * Message and type live in fields and are kept across recreation through the saved state.
     */
    public DialogMessageBox(String msg, int type) {
        messageBoxTitle = msg;
        messageBoxType = type;
    }

    /**
     * The type is not used here; it lets the host tell several dialogs apart in its callbacks.
     */
    public int getMessageBoxType() {
        return messageBoxType;
    }
    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogMessageBox dialog);

        public void onDialogNegativeClick(DialogMessageBox dialog);
    }

    // Use this instance of the interface to deliver action events
    NoticeDialogListener mListener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            mListener = (NoticeDialogListener) activity;

        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            messageBoxTitle = savedInstanceState.getString("messageBoxTitle");
            messageBoxType = savedInstanceState.getInt("messageBoxType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("messageBoxTitle", messageBoxTitle);
        outState.putInt("messageBoxType", messageBoxType);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message is shown as the body text. Both buttons dismiss the dialog after notifying
        // the host.
        builder.setMessage(messageBoxTitle)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        mListener.onDialogPositiveClick(DialogMessageBox.this);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        mListener.onDialogNegativeClick(DialogMessageBox.this);
                    }
                });
        // Create the AlertDialog object and return it

        return builder.create();
    }
}
