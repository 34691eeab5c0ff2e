/*
 * Shows a message with one button that closes it, built and displayed entirely from the
 * constructor, so creating one puts it on screen without a separate show() call.
 */
package com.zenvebex.perfectcommon.general;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;

public class ConfirmDialog extends Dialog {
	
	public ConfirmDialog(Context context, String msgText, String buttonText) {
        super(context);
        setContentView(R.layout.popup_confirm);
        TextView tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvMsg.setText(msgText);
        Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnConfirm.setText(buttonText);
        Util.setFont(btnConfirm, "arial");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only dismisses; no result is reported to the caller.
                dismiss();
            }
        });
        show();
	}
}
