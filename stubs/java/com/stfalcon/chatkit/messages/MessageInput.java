/*
 * Stand-in for the ChatKit library (com.stfalcon.chatkit): the message input bar, built in code
 * as a horizontal LinearLayout holding an EditText and a "Send" button. The button hands the
 * typed text to the InputListener; the text is cleared when the listener returns true. Nothing
 * is submitted while the input is empty.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        /**
         * Returns true when the input was accepted, which clears the text field.
         */
        boolean onSubmit(CharSequence input);
    }

    private final EditText inputEditText;
    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inputEditText = new EditText(context);
        inputEditText.setHint("Type a message");
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Button sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setContentDescription("Send");
        sendButton.setOnClickListener(v -> submit());
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    private void submit() {
        String input = inputEditText.getText().toString();
        if (input.length() > 0 && inputListener != null && inputListener.onSubmit(input)) {
            inputEditText.setText("");
        }
    }
}
