/*
 * Binds each question-count option to an item_subject_num row, showing its number and marking the
 * text selected from the item's isCheck.
 */
package app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obdeno.suanshu.bean.response.SubjectNumResponse
import com.obdeno.suanshu.gradetwo.R

/**
 * The question counts to choose from; the chosen one shows selected.
 */
class SubjectNumAdapter(data: MutableList<SubjectNumResponse>) :
    BaseQuickAdapter<SubjectNumResponse, BaseViewHolder>(R.layout.item_subject_num, data) {

    override fun convert(helper: BaseViewHolder, item: SubjectNumResponse) {
        helper.setText(R.id.subject_num_tv, item.subjectNum)
        // Only the view follows isCheck, so code that changes the flags must refresh the adapter
        // to redraw.
        helper.getView<TextView>(R.id.subject_num_tv).isSelected = item.isCheck
    }
}
