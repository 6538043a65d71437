/*
 * Pop-up for a single comment whose copy button puts the comment text on the clipboard and then
 * closes the dialog. setComment must be called before the user taps copy; with no comment set, the
 * tap only dismisses.
 */
package com.qihoo360.videosdk.comment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.comment.model.Comment;

public class CommentOperationDialog extends Dialog implements View.OnClickListener {

    private Comment comment;

    public CommentOperationDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    private void bindCopyButton() {
        findViewById(R.id.operation_copy).setOnClickListener(this);
    }

    private void copyToClipboard() {
        if (comment != null) {
            // Uses the text-only ClipboardManager.setText call; the comment's content string is
            // copied as is.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            clipboard.setText(comment.content);
        }
    }

    @SuppressWarnings("deprecation")
    public void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.operation_copy) {
            copyToClipboard();
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindCopyButton, since it looks up operation_copy in it.
        this.setContentView(R.layout.videosdk_dialog_comment_operation);
        bindCopyButton();
        // Tapping outside the dialog cancels it without copying.
        this.setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
    }

}
