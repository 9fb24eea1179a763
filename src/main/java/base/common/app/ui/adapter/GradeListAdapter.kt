/*
 * Binds each grade entry to an item_grade row: its name, plus the check view's selected state
 * taken from isCheck.
 */
package base.common.app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obdeno.suanshu.bean.response.GradeResponse
import com.obdeno.suanshu.gradetwo.R

/**
 * The apps of the other grades; the checked one shows its check mark.
 */
class GradeListAdapter(data: MutableList<GradeResponse.ListBean>) :
    BaseQuickAdapter<GradeResponse.ListBean, BaseViewHolder>(R.layout.item_grade, data) {

    override fun convert(helper: BaseViewHolder, item: GradeResponse.ListBean) {
        helper.setText(R.id.grade_name_tv, item.name)
        // Only the view follows isCheck, so changing the flag alone needs a notify call before it
        // shows.
        helper.getView<View>(R.id.grade_check_iv).isSelected = item.isCheck
    }
}
