// Stand-in for hjq ToastUtils (com.hjq:toast, not served): the QQ look of a toast.
package com.hjq.toast.style;

public class ToastQQStyle {
}
