/*
 * Draws each time group as a card whose question rows are inflated by hand into question_layout
 * instead of a nested list. deleteChecked strips the checked beans from the data and reports their
 * ids, leaving any storage change to the listener.
 */
package base.common.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obdeno.suanshu.bean.response.WrongBookResponse
import com.obdeno.suanshu.gradetwo.R

/**
 * The wrong questions grouped by time, each with its right answer. While a question's isShow is
 * true its check mark shows and tapping it toggles its isCheck.
 */
class WrongBookAdapter(data: MutableList<WrongBookResponse>) :
    BaseQuickAdapter<WrongBookResponse, BaseViewHolder>(R.layout.item_wrong_book, data) {

    fun interface OnDeleteListener {
        fun onDelete(ids: List<Long>)
    }

    private var onDeleteListener: OnDeleteListener? = null

    fun setOnDeleteListener(listener: OnDeleteListener) {
        onDeleteListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: WrongBookResponse) {
        helper.setText(R.id.time_tv, item.time)
        val questionLayout = helper.getView<LinearLayout>(R.id.question_layout)
        // Holders are recycled, so the rows of the group bound before must be cleared or they
        // would pile up.
        questionLayout.removeAllViews()
        for (bean in item.list) {
            val row = LayoutInflater.from(questionLayout.context).inflate(R.layout.item_wrong_question, questionLayout, false)
            // Question and answer are joined as they are; for example "23+45=" and "68" show as
            // "23+45=68".
            row.findViewById<TextView>(R.id.question_tv).text = bean.question + bean.answer
            val checkView = row.findViewById<View>(R.id.question_check_iv)
            checkView.visibility = if (bean.isShow) View.VISIBLE else View.GONE
            checkView.isSelected = bean.isCheck
            row.setOnClickListener {
                if (bean.isShow) {
                    bean.isCheck = !bean.isCheck
                    // Redraws all groups, because rows are rebuilt on every bind and carry no
                    // state of their own.
                    notifyDataSetChanged()
                }
            }
            questionLayout.addView(row)
        }
    }

    /**
     * Takes the checked questions out of their groups and hands their ids to the listener.
     */
    fun deleteChecked() {
        val ids = ArrayList<Long>()
        for (group in data) {
            // An explicit iterator lets beans be removed while walking the list; removing inside a
            // for-each would throw ConcurrentModificationException.
            val iterator = group.list.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.isCheck) {
                    ids.add(bean.get_id())
                    iterator.remove()
                }
            }
        }
        // A group left with no questions stays in data and still shows its time.
        onDeleteListener?.onDelete(ids)
        notifyDataSetChanged()
    }
}
