/*
 * Shows a small tip or wait dialog built from the gwyc_dialog_waiting layout, with at most one
 * shared instance kept in waitDialogTemp per activity. build reuses that instance when the
 * activity is unchanged and replaces it otherwise. showWait shows it without a timer, while show
 * and the instance show also start autoDismiss, which closes it after tipTime. The dismiss
 * listeners installed on the instance forward to the user's dismissListener and then clear
 * waitDialogTemp, so the next build starts fresh. The static dismiss methods close the shared
 * instance and any TipDialog found in dialogList.
 */
package com.pelbetec.dialog.gwyc;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dialog.R;
import com.pelbetec.dialog.interfaces.OnDismissListener;
import com.pelbetec.dialog.interfaces.OnShowListener;
import com.pelbetec.dialog.util.BaseDialog;
import com.pelbetec.dialog.util.DialogSettings;
import com.pelbetec.dialog.v3.TipDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GwycTipDialog extends BaseDialog {
    //记录当前的“等待”对话框
    public static GwycTipDialog waitDialogTemp;
    protected CharSequence message;
    private ProgressWheel progress;
    private TextView tvInfo;
    /**
     * Delay in milliseconds before autoDismiss closes a tip; 1500 gives 1.5 seconds.
     */
    private int tipTime = 1500;
    /**
     * Pending auto-dismiss timer; showWait cancels it so a wait dialog reusing a shown tip is not
     * closed by the tip's timer.
     */
    private Timer cancelTimer;
    /**
     * User listener, kept apart from the inherited onDismissListener, which wraps it.
     */
    private OnDismissListener dismissListener;

    //------------------------------static------------------------------
    public enum TYPE {
        WARNING, SUCCESS, ERROR, OTHER
    }

    protected GwycTipDialog() {
        super();
    }

    /**
     * 构建Builder
     *
     * @param context
     * @return
     */
    public static GwycTipDialog build(final AppCompatActivity context) {
        synchronized (TipDialog.class) {
            GwycTipDialog dialogTemp = new GwycTipDialog();
            if (waitDialogTemp == null) {
                //第一次创建
                waitDialogTemp = dialogTemp;
            } else {
                // The activity is held weakly, so a collected one reads as null, differs from the
                // argument and leads to a new instance; the old one is closed first through the
                // static dismiss.
                if (waitDialogTemp.context.get() != context) {
                    dismiss();
                    //context发生变化或者值为空，新建一个
                    waitDialogTemp = dialogTemp;
                } else {
                    //context未变化，复用当前的等待框
                    dialogTemp = waitDialogTemp;
                }
            }

            dialogTemp.log("装载提示/等待框: " + dialogTemp.toString());
            // Set again even on reuse, before the layout is built for this instance.
            dialogTemp.context = new WeakReference<>(context);
            dialogTemp.build(dialogTemp, R.layout.gwyc_dialog_waiting);
            return dialogTemp;
        }
    }

    /**
     * 等待框设置一定的样式
     */
    public static GwycTipDialog showWait(AppCompatActivity context, CharSequence message) {
        synchronized (GwycTipDialog.class) {
            GwycTipDialog dialog = build(context);
            // Installed on the shared instance so that closing it clears waitDialogTemp and the
            // next call builds anew.
            waitDialogTemp.onDismissListener = new OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (waitDialogTemp != null && waitDialogTemp.dismissListener != null) {
                        waitDialogTemp.dismissListener.onDismiss();
                    }
                    waitDialogTemp = null;
                }
            };
            if (dialog == null) {
                //局部设置
                waitDialogTemp.setMessage(message);
                if (waitDialogTemp.cancelTimer != null) {
                    waitDialogTemp.cancelTimer.cancel();
                }
                return waitDialogTemp;
            } else {
                //全局设置
                dialog.setMessage(message);
                // Cancels any timer left by an earlier show, so the wait dialog stays open until
                // dismissed.
                if (dialog.cancelTimer != null) {
                    dialog.cancelTimer.cancel();
                }
                dialog.showDialog();
                return dialog;
            }
        }
    }

    /**
     * 提示框
     *
     * @param context
     * @param message
     * @return
     */
    public static GwycTipDialog show(AppCompatActivity context, CharSequence message) {
        synchronized (TipDialog.class) {
            GwycTipDialog dialog = build(context);
            waitDialogTemp.onDismissListener = new OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (waitDialogTemp != null && waitDialogTemp.dismissListener != null) {
                        waitDialogTemp.dismissListener.onDismiss();
                    }
                    waitDialogTemp = null;
                }
            };
            if (dialog == null) {
                //局部设置
                waitDialogTemp.setMessage(message);
                waitDialogTemp.autoDismiss();
                return waitDialogTemp;
            } else {
                //全局设置
                dialog.message = message;
                dialog.showDialog();
                dialog.autoDismiss();
                return dialog;
            }
        }
    }

    /**
     * 启动等待框，必须调用
     */
    @Override
    protected void showDialog() {
        log("启动提示/等待框 -> " + toString());
        super.showDialog();
        // Runs after super.showDialog and replaces whatever dismiss listener was set before with
        // the forwarding one.
        setDismissEvent();
    }

    protected void setDismissEvent() {
        onDismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                waitDialogTemp = null;
            }
        };
    }

    /**
     * 显示提示框
     */
    @Override
    public void show() {
        // Shows first, then starts the timer, so the tip closes tipTime after it appears.
        showDialog();
        autoDismiss();
    }

    public OnDismissListener getOnDismissListener() {
        // Returns a no-op listener when none is set, so callers may call onDismiss without a null
        // check.
        if (dismissListener == null) {
            return new OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            };
        }
        return dismissListener;
    }

    /**
     * 设置消失监听，跟OnShowListener同样非局部
     *
     * @param listener
     */
    public GwycTipDialog setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        setDismissEvent();
        return this;
    }

    public OnShowListener getOnShowListener() {
        if (onShowListener == null) {
            return new OnShowListener() {
                @Override
                public void onShow(BaseDialog baseDialog) {
                }
            };
        }
        return onShowListener;
    }

    /**
     * 设置显示监听，跟OnDismissListener同样非局部
     *
     * @param listener
     */
    public GwycTipDialog setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
        return this;
    }

    /**
     * 关闭一个全局的等待
     */
    public static void dismiss() {
        if (waitDialogTemp != null) {
            waitDialogTemp.doDismiss();
        }
        waitDialogTemp = null;
        // Iterates over a copy, so that doDismiss changing dialogList does not disturb the loop.
        List<BaseDialog> temp = new ArrayList<>();
        temp.addAll(dialogList);
        for (BaseDialog dialog : temp) {
            // Only TipDialog instances are closed here, because GwycTipDialog extends BaseDialog
            // and not TipDialog.
            if (dialog instanceof TipDialog) {
                dialog.doDismiss();
            }
        }
    }

    /**
     * 延迟关闭全局等待框
     */
    public static void dismiss(int mills) {
        // A Handler made without a Looper uses the calling thread's Looper, so the caller needs
        // one, as on the main thread; dismiss(2000) closes the dialogs after 2 seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, mills);
    }

    /**
     * 获取是否能取消
     *
     * @return
     */
    public boolean getCancelable() {
        // Only BOOLEAN.TRUE gives true; any other value of cancelable gives false.
        return cancelable == BOOLEAN.TRUE;
    }

    /**
     * 设置是否可以取消
     *
     * @param cancelable
     */
    public GwycTipDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable ? BOOLEAN.TRUE : BOOLEAN.FALSE;
        // Passes the setting on to the underlying dialog when it already exists.
        if (dialog != null) {
            dialog.get().setCancelable(this.cancelable == BOOLEAN.TRUE);
        }
        return this;
    }

    /**
     * Restarting the timer means two show calls 1 second apart close the tip 1.5 seconds after the
     * second call. The task runs on the Timer's background thread and cancels its own timer at the
     * end.
     */
    private void autoDismiss() {
        if (cancelTimer != null) {
            cancelTimer.cancel();
        }
        cancelTimer = new Timer();
        cancelTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                doDismiss();
                dismiss();
                cancelTimer.cancel();
            }
        }, tipTime);
    }

    /**
     * 设置信息
     *
     * @param message
     */
    public GwycTipDialog setMessage(CharSequence message) {
        this.message = message;
        log("启动提示/等待框 -> " + toString());
        if (tvInfo != null) {
            tvInfo.setText(message);
        }
        // refreshView also updates the text view's visibility from the new message.
        refreshView();
        return this;
    }


    /**
     * Taken from DialogSettings.tipTheme on the first refresh after the view is bound.
     */
    private DialogSettings.THEME tipTheme;
    private View rootView;

    @Override
    public void bindView(View v) {
        // Kept so that refreshView does nothing until the layout exists; the show listener fires
        // only after the views are found and filled.
        rootView = v;
        progress = v.findViewById(R.id.progressbar);
        tvInfo = v.findViewById(R.id.tv_message);
        refreshView();
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    @Override
    public void refreshView() {
        if (rootView != null) {
            if (tipTheme == null) {
                tipTheme = DialogSettings.tipTheme;
            }
            // The global background applies only while this dialog's own backgroundResId is still
            // -1.
            if (DialogSettings.tipBackgroundResId != 0 && backgroundResId == -1) {
                backgroundResId = DialogSettings.tipBackgroundResId;
            }
            // An empty message hides the text line, leaving only the progress wheel.
            if (isNull(message)) {
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(message);
            }
        }
    }
}
