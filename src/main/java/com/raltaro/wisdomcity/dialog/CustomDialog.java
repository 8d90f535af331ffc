/*
 * Collects a confirm dialog's texts and button handlers in a Builder, and create copies them onto
 * a new CustomDialog. The Builder keeps its fields after create, so each call to create returns a
 * fresh dialog with the same settings. Nothing appears until the caller shows the returned dialog.
 */
package com.raltaro.wisdomcity.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A confirm dialog: title, message, and a positive and a negative button. The builder may create
 * a new dialog each time it is used.
 */
public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining. A setter that is never called leaves its field
     * null, and create passes that null on unchanged.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // BUTTON_POSITIVE and BUTTON_NEGATIVE are AlertDialog's button slots. The handler
            // given for a slot runs when that button is pressed, and AlertDialog then closes the
            // dialog by itself.
            dialog.setButton(BUTTON_POSITIVE, positiveButtonText, positiveButtonClickListener);
            dialog.setButton(BUTTON_NEGATIVE, negativeButtonText, negativeButtonClickListener);
            return dialog;
        }
    }
}
