/*
 * Builds a confirm dialog whose positive button posts a command on the default EventBus; cancel
 * only dismisses and posts nothing.
 */
package base.common.app.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.obdeno.suanshu.bean.eventbus.CmdEvent
import org.greenrobot.eventbus.EventBus

/**
 * Tells that a short video comes before the file; confirming posts CmdEvent.FILESUCCESS_GO_AD.
 */
class DialogHelper {
    companion object {
        /**
         * Returns the dialog without showing it; the event reaches whatever is registered for
         * CmdEvent when the button is pressed.
         */
        fun create(context: Context): Dialog {
            return AlertDialog.Builder(context)
                .setTitle("获取文件")
                .setMessage("观看一段短视频后即可获取题目文件")
                .setPositiveButton("确定") { _, _ -> EventBus.getDefault().post(CmdEvent.FILESUCCESS_GO_AD) }
                .setNegativeButton("取消", null)
                .create()
        }
    }
}
