/*
 * Builds Android dialogs from layout resources and shows them at once: one-button info dialogs,
 * two-button confirm/cancel dialogs, loading dialogs and a two-option bank card sheet. Most
 * factories follow the same steps: inflate a layout, fill in any text that was passed, size the
 * content to three quarters of the screen width, wire the buttons, call show() and return the
 * Dialog so the caller can close it later, for example through dismiss(Dialog). Confirm buttons
 * dismiss the dialog before they call the OnComfirmListening callback. Cancel buttons call
 * cancel(), which also fires any OnCancelListener the caller set on the returned dialog. No state
 * is shared between calls, and the context passed in must be able to host a window.
 */
package com.jaydenxiao.common.commonutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaydenxiao.common.R;

/**
 * Has no fields; every member is static, so calls do not depend on each other.
 */
public class DialogUtils {

    /**
     * One-button dialog that the back key cannot close. A null or empty msg keeps the title text
     * from the layout, and the dialog closes only through the confirm button or a dismiss by the
     * caller.
     */
    public static Dialog createInfoDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_info, null);

        TextView textView = view.findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(msg))
            textView.setText(msg);
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        // With cancelable false, the back key does nothing, so the confirm button is the user's
        // only way out.
        dialog.setCancelable(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        // The width is 75% of the screen width in pixels, cut to an int. A 1080-pixel screen gives
        // 810, and a 1081-pixel screen gives (int) 810.75 = 810. The height follows the content.
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Unlike createInfoDialog, title and msg are set with no empty check, so they always replace
     * the text from the layout. The dialog can't be cancelled and has one button.
     */
    public static Dialog createFuMiDialog(Context context, String title, String msg) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_fumi_failed, null);
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTV = view.findViewById(R.id.tv_content);
        titleTv.setText(title);
        contentTV.setText(msg);
        dialog.setCancelable(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Callback for the confirm button. It runs after the dialog has been dismissed, so it can
     * safely open another dialog.
     */
    public interface OnComfirmListening {
        public void confirm();
    }

    /**
     * Same dialog as createInfoDialog, plus an optional callback. A null listening simply means
     * the button only closes the dialog.
     */
    public static Dialog createInfoDialogWithListener(Context context,
                                                      String msg, final OnComfirmListening listening) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_info, null);

        TextView textView = view.findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(msg))
            textView.setText(msg);
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, so the callback runs with the dialog
                        // already closing, even if the callback throws.
                        dialog.dismiss();
                        if (listening != null) {
                            listening.confirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }


    /**
     * Two-button confirm dialog. The back key cancels it but a touch outside does not. msg is set
     * with no empty check. Nothing is told about a cancel here, so callers who need to know can
     * add setOnCancelListener to the returned dialog.
     */
    public static Dialog create2BtnDialogWithListener(Context context,
                                                      String msg, final OnComfirmListening listening) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_info_2, null);

        TextView textView = view.findViewById(R.id.title_tv);
        textView.setText(msg);
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(true);
        // Keeps stray taps outside the dialog from closing it, while the back key still works.
        dialog.setCanceledOnTouchOutside(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        TextView cancelTv = view.findViewById(R.id.cancel_bt);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so an OnCancelListener on the dialog is told.
                // The confirm path uses dismiss(), which does not fire that listener.
                dialog.cancel();
            }
        });

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (listening != null) {
                            listening.confirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }

    /**
     * Same two-button behaviour as create2BtnDialogWithListener. All text comes from
     * layout_dialog_2, so nothing is passed in.
     */
    public static Dialog create2DialogWithListener(Context context,
                                                   final OnComfirmListening listening) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_2, null);

        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        TextView cancelTv = view.findViewById(R.id.cancel_bt);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (listening != null) {
                            listening.confirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }


    /**
     * Same two-button behaviour again, with every piece of text taken from
     * layout_dialog_info_tuikuan.
     */
    public static Dialog create2TuikuanBtnDialogWithListener(Context context,
                                                             final OnComfirmListening listening) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_info_tuikuan, null);

        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        TextView cancelTv = view.findViewById(R.id.cancel_bt);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        view.findViewById(R.id.confirm_bt).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (listening != null) {
                            listening.confirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }


    /**
     * Dialog with a title, up to three content lines and two buttons whose labels can be changed.
     * An empty title, left or right keeps the layout's text. An empty content line is hidden
     * instead.
     */
    public static Dialog createOutRangeDialogWithListener(Context context, String title, String content, String content2,
                                                          String content3, String left, String right, final OnComfirmListening listening) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_out_range, null);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView contentTv2 = view.findViewById(R.id.content_tv2);
        TextView contentTv3 = view.findViewById(R.id.content_tv3);
        TextView cancelBt = view.findViewById(R.id.cancel_bt);
        TextView confirmBt = view.findViewById(R.id.confirm_bt);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // left labels the cancel button and right labels the confirm button.
        if (!TextUtils.isEmpty(left)) {
            cancelBt.setText(left);
        }

        if (!TextUtils.isEmpty(right)) {
            confirmBt.setText(right);
        }


        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        } else {
            // GONE also removes the view's space, so the dialog gets shorter rather than showing a
            // blank row. With all three lines empty, only the title and buttons are left.
            contentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content2)) {
            contentTv2.setText(content2);
        } else {
            contentTv2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content3)) {
            contentTv3.setText(content3);
        } else {
            contentTv3.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (listening != null) {
                    listening.confirm();
                }
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * Two-button dialog where the caller sets the title and both button labels, all with no empty
     * check. listener is told about the cancel button, and listening about the confirm button.
     */
    public static Dialog createCustomDialoListener(Context context,
                                                   String title, String cancel, String confirm,
                                                   final OnComfirmListening listening, DialogInterface.OnCancelListener listener) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_info_3, null);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView cancelBt = view.findViewById(R.id.cancel_bt);
        TextView confirmBt = view.findViewById(R.id.confirm_bt);
        titleTv.setText(title);
        cancelBt.setText(cancel);
        confirmBt.setText(confirm);

        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_black);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        int windowW = context.getResources().getDisplayMetrics().widthPixels;// 获取窗口宽度
        dialog.setContentView(view, new LayoutParams((int) (windowW * 0.75),
                LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.cancel_bt).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

        // This handler cancels the dialog and then calls listener directly. The listener is not
        // registered with setOnCancelListener, so closing the dialog with the back key does not
        // reach it.
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });

        confirmBt.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // dismiss() does not fire cancel listeners, so confirming never calls
                        // listener.
                        dialog.dismiss();

                        if (listening != null) {
                            listening.confirm();
                        }
                    }
                });
        dialog.show();
        return dialog;
    }


    /**
     * Loading dialog with a transparent style. The content keeps the layout's own size, with no
     * 75% width rule. isCanCancel decides whether the back key closes it. Touch-outside is left at
     * the style's default.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean isCanCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        TextView textView = view.findViewById(R.id.tv_msg_load);
        if (!TextUtils.isEmpty(msg))
            textView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.mDialogStyle_trans);
        dialog.setCancelable(isCanCancel);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Loading dialog that closes itself after three seconds. When isCanCancel is true,
     * onCancelListener must not be null, because it is called with no check when the user cancels.
     */
    public static Dialog createLoadingDialogForHttp(Context context, String msg, boolean isCanCancel, final DialogInterface.OnCancelListener onCancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        TextView textView = view.findViewById(R.id.tv_msg_load);
        if (!TextUtils.isEmpty(msg))
            textView.setText(msg);
        final Dialog dialog = new Dialog(context, R.style.mDialogStyle_trans);
        dialog.setCancelable(isCanCancel);
        dialog.setCanceledOnTouchOutside(false);
        // The listener is only attached when the dialog can be cancelled. When isCanCancel is
        // false, onCancelListener is never used and may be null.
        if (isCanCancel) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelListener.onCancel(dialog);
                }
            });
        }
        dialog.setContentView(view);
        dialog.show();
        // Runs for 3000 ms and ticks every 1000 ms, but the ticks do nothing, so only onFinish
        // matters. The timer is not kept anywhere, so the caller cannot stop it.
        new CountDownTimer(1000 * 3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // After three seconds the dialog is dismissed whatever isCanCancel was. This is a
                // dismiss, not a cancel, so onCancelListener is not called for the automatic
                // close.
                dialog.setCancelable(true);
                dialog.dismiss();
            }
        }.start();
        return dialog;
    }

    /**
     * Safe to call with null or with a dialog that is already closed. In both cases it does
     * nothing.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Full-width bank card choice on an AlertDialog with a custom window layout. A touch outside
     * closes it without calling either callback. The first option calls listener with the clicked
     * view, and the second calls onComfirmListening.
     */
    public static Dialog ShowBankDialog(Activity activity, final View.OnClickListener listener, final OnComfirmListening onComfirmListening) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.mDialogStyle_black).create();
        // show() comes before setContentView. AlertDialog builds its own content when it is shown,
        // so a window content set earlier would be replaced.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // AlertDialog can set this flag when it has no text input view. Clearing it lets any text
        // field in the new layout bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bank_card);
        window.setGravity(Gravity.CENTER);
        TextView tv_jiejika = window.findViewById(R.id.tv_jieji);
        TextView tv_xinyongka = window.findViewById(R.id.tv_xinyong);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full screen width, takes the height of its content, and is centred
        // because of the gravity set above.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        tv_jiejika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options dismiss before their callback runs, and a null callback just closes
                // the sheet.
                dialog.dismiss();

                if(listener!=null){
                    listener.onClick(v);
                }
            }
        });
        tv_xinyongka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if(onComfirmListening!=null){
                    onComfirmListening.confirm();
                }
            }
        });
        return dialog;
    }
}
