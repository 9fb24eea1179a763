/*
 * Drives the home screen: shows the flavor's grade, loads the practice range for it, and starts
 * the download or practice screens with the chosen range and question count. onViewCreated must
 * run showGradeTitle before refreshOutline, because the outline request reads
 * AppPrefs.selectGrade, which showGradeTitle writes. outlineId, outlineName and subjectNum are
 * shared by the network callback, the EventBus events and the list listener, and are read when
 * download or practice is tapped. The fragment listens on EventBus from onCreateView until
 * onDestroyView; a CHANGE_GRADE event reloads the outline, and a PRACTICE_RANGE event copies the
 * saved range from AppPrefs.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppPrefs
import app.network.ApiSubscriber
import app.network.HttpRequest
import app.ui.adapter.SubjectNumAdapter
import app.ui.base.BaseFragment
import app.util.ClickGuard
import com.obdeno.suanshu.App
import com.obdeno.suanshu.bean.UMPoint
import com.obdeno.suanshu.bean.eventbus.CmdEvent
import com.obdeno.suanshu.bean.response.SubjectNumResponse
import com.obdeno.suanshu.bean.response.TextbookOutlineResponse
import com.obdeno.suanshu.gradetwo.BuildConfig
import com.obdeno.suanshu.gradetwo.R
import com.obdeno.suanshu.network.Response
import com.obdeno.suanshu.ui.activity.AnswerActivity
import com.obdeno.suanshu.ui.activity.ChapterListActivity
import com.obdeno.suanshu.ui.activity.FileSuccessActivity
import com.obdeno.suanshu.ui.activity.GradeSelectActivity
import com.obdeno.suanshu.ui.activity.InstructionsActivity
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseFragment() {

    private var outlineId: String? = null //练习范围ID
    private var outlineName: String? = null //练习范围名称
    private var subjectNum: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdEvent) {
        // Delivered on the main thread, only while the view exists (registered from onCreateView to
        // onDestroyView).
        if (event == CmdEvent.PRACTICE_RANGE) {
            outlineId = AppPrefs.practiceRangeId
            outlineName = AppPrefs.practiceRangeName
            requireView().findViewById<TextView>(R.id.practice_title_tv).text = AppPrefs.practiceRangeName
        } else if (event == CmdEvent.CHANGE_GRADE) {
            loadOutline()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showGradeTitle()
        refreshOutline()
        bindClickListeners()
        setupSubjectList()
    }

    //加载目录
    private fun loadOutline() {
        // Requests the outline for the grade stored in AppPrefs.selectGrade; the result replaces
        // both the current range and its title.
        HttpRequest.request(App.apiService().textbookOutline(AppPrefs.selectGrade), object: ApiSubscriber<TextbookOutlineResponse> (this, true, true) {
            override fun onNext(t: Response<TextbookOutlineResponse>) {
                super.onNext(t)
                // On a non-200 status, outlineId and outlineName keep their previous values.
                if (t.Status != 200) {
                    return
                }
                // Uses the first entry of the returned list as the default range, so a 200
                // response is expected to carry at least one entry.
                outlineId = t.Result.list[0].id
                outlineName = t.Result.list[0].outline_name
                // requireView() throws IllegalStateException if the view is gone when the response
                // arrives.
                requireView().findViewById<TextView>(R.id.practice_title_tv).text = t.Result.list[0].outline_name
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, 0L)
    }

    private fun bindClickListeners() {
        // 使用说明
        requireView().findViewById<ImageView>(R.id.use_instructions_iv).setOnClickListener {
            // Each listener acts only when ClickGuard.check() returns true.
            if (ClickGuard.check()) {
                launchActivity(InstructionsActivity::class.java)
            }
        }
        // 年级选择
        requireView().findViewById<LinearLayout>(R.id.grade_layout).setOnClickListener {
            if (ClickGuard.check()) {
                launchActivity(GradeSelectActivity::class.java)
            }
        }
        //练习范围选择
        requireView().findViewById<TextView>(R.id.practice_title_tv).setOnClickListener {
            if (ClickGuard.check()) {
                launchActivity(ChapterListActivity::class.java)
            }
        }
        //下载题目
        requireView().findViewById<TextView>(R.id.upload_subject_tv).setOnClickListener {
            if (ClickGuard.check()) {
                MobclickAgent.onEvent(requireContext(), UMPoint.click_index_download.value())
                // outlineId stays null until an outline has loaded or a PRACTICE_RANGE event arrives.
                FileSuccessActivity.start(outlineId, subjectNum, activity)
            }
        }

        //开始练习
        requireView().findViewById<TextView>(R.id.start_practice_tv).setOnClickListener {
            if (ClickGuard.check()) {
                MobclickAgent.onEvent(requireContext(), UMPoint.click_index_practice.value())
                AnswerActivity.start(outlineId, outlineName, subjectNum, activity)
            }
        }
    }

    /**
     * Only delegates to loadOutline, so the first load and a CHANGE_GRADE event make the same
     * request.
     */
    private fun refreshOutline() {
        loadOutline()

    }

    private fun setupSubjectList() {
        //下载题目，试题数量
        val mNumDatas = ArrayList<SubjectNumResponse>()
        var datas = resources.getStringArray(R.array.subject_num)
        for (i in datas.indices) {
            val response = SubjectNumResponse()
            response.subjectNum = datas[i]
            if (i == 0) {
                // The first option starts checked with subjectNum set to the literal "10", not
                // derived from its label as a tap would be.
                subjectNum = "10"
                response.isCheck = true
            }
            mNumDatas.add(response)
        }
        val mNumAdapter = SubjectNumAdapter(mNumDatas)
        requireView().findViewById<RecyclerView>(R.id.subject_num_recycler_view).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.subject_num_recycler_view).adapter = mNumAdapter
        // A tap unchecks every option, checks the tapped one and redraws the whole list.
        mNumAdapter.setOnItemClickListener { adapter, view, position ->
            val response = adapter.getItem(position) as SubjectNumResponse?
            for (mNumData in mNumDatas) {
                mNumData.isCheck = false
            }
            // Drops the label's last character, so a label made of "20" and one trailing unit
            // character yields "20".
            subjectNum = response?.subjectNum?.substring(0, response.subjectNum?.length!! - 1)
            response!!.isCheck = true
            adapter.notifyDataSetChanged()
        }
    }

    // 标题选择
    private fun showGradeTitle() {
        // Each known flavor sets both the title and AppPrefs.selectGrade (gradeone "1", gradetwo
        // "3", gradethree "5"); any other flavor leaves both as they were.
        val flavor = BuildConfig.FLAVOR
        if ("gradeone" == flavor) {
            requireView().findViewById<TextView>(R.id.grade_tv).text = "一年级数学"
            AppPrefs.selectGrade = "1"
        } else if ("gradetwo" == flavor) {
            requireView().findViewById<TextView>(R.id.grade_tv).text = "二年级数学"
            AppPrefs.selectGrade = "3"
        } else if ("gradethree" == flavor) {
            requireView().findViewById<TextView>(R.id.grade_tv).text = "三年级数学"
            AppPrefs.selectGrade = "5"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super.onDestroyView emits DESTROY and already calls the overridden clearViews, so
        // viewCache2 is cleared twice before EventBus is unregistered.
        clearViews()
        EventBus.getDefault().unregister(this)
    }

    override fun clearViews() {
        if (viewCache2 != null) {
            viewCache2?.clear()
        }
    }

    private var viewCache2: HashMap<Int, View>? = null

}
