/*
 * Shows a person's profile as a tabbed pager whose tabs depend on what the backend returns.
 * onViewCreated reads the navigation arguments, sends the details request and starts getCardData,
 * which collects personDetailsFlow. A successful result either opens a contact dialog or passes to
 * setupViewPager. setupViewPager takes the id and type from the person card, requests the
 * dashboard data, then waits on four suspending helpers; each collects one view-model flow and
 * reports whether its section has content. Only after all four answer does it build the tabs,
 * attach the adapter and record the view, with PersonIdHolder carrying the shared id into every
 * request map.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails

import app.ui.adapters.TabFragmentAdapter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.model.Detail
import com.elverel.app.data.model.PersonDetailsModel
import com.elverel.app.data.model.PersonalInsightModel
import app.databinding.PeopleDashboardBinding as FragmentPeopleDashboardBinding
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.dashboard.people.PeopleViewModel
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.news.PersonNewsFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CareerFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.PersonalDetailsFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.social.PersonSocialFragment
import com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import app.db.migration.AppUtils
import app.db.migration.Resource

@AndroidEntryPoint
class PeopleDashboardFragment : Hilt_PeopleDashboardFragment<FragmentPeopleDashboardBinding>(
    FragmentPeopleDashboardBinding::inflate
) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Obtained with viewModels(), so the view model belongs to this fragment instance and the
     * flows below are read from the same object across view recreation.
     */
    private val viewModelDelegate = viewModels<PeopleViewModel>()
    private val viewModel get() = viewModelDelegate.value
    /**
     * Set once, just before the details request, and passed to both loadPersonCard and
     * recordPersonView, so both measure from the same moment.
     */
    private var startTime: Long = 0L
    /**
     * Also acts as the "already loaded" flag in onViewCreated: it is assigned only in
     * setupViewPager, after all four tab checks have answered, so a view recreated before that
     * point sends the details request again.
     */
    private lateinit var adapter: TabFragmentAdapter

    /**
     * Being an object, its value is shared by every instance of this fragment and outlives any one
     * of them. It is written in onViewCreated and again in setupViewPager, and read whenever a
     * request map is built.
     */
    object PersonIdHolder {
        var personId: String = ""
    }


    /**
     * personId keeps the argument exactly as passed, including any "." part. It is what the child
     * tab fragments and the person-card and view maps receive, while the requests use
     * PersonIdHolder.personId.
     */
    private var personId = ""; private var personName = "";
    private var personType = ""
    /**
     * Replaced by getInsightData when the insight flow succeeds; the insight tab is created only
     * after that wait, so it gets the loaded model or this empty default.
     */
    private var personalInsight=PersonalInsightModel()
    /**
     * Runs every time the view is created, but the network loading is guarded so it happens only
     * until the adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first child of the tab layout is its internal strip; the divider styling is applied
        // only when that child is a LinearLayout.
        val tabStrip: View = binding.tabLayout.getChildAt(0)
        setHasOptionsMenu(true)
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resources.getColor(R.color.dividerColor))
            // The divider is 2 px wide and 1 px tall, with dividerPadding 24 inset from the
            // strip's top and bottom edges.
            drawable.setSize(2, 1)
            tabStrip.dividerPadding = 24
            tabStrip.dividerDrawable = drawable
        }

        (activity as MainActivity).setLogoVisible(false)
        // Example: "abc.123" stays "abc.123" in personId but becomes "abc" in
        // PersonIdHolder.personId; an id with no "." is used unchanged in both.
        arguments?.getString("personId")?.let {
            personId = it
            // Only the part before the first "." is used as the shared person id
            PersonIdHolder.personId = if (personId.contains(".")) {
                personId.split(".").first()
            } else {
                personId
            }
            Log.wtf("setupViewPager", "personId $personId")
        }
        arguments?.getString("personName")?.let {
            personName = it
        }
        (activity as MainActivity).setToolbarTitle(personName)
        // A missing personType argument falls back to "EXECUTIVE"; an empty string passed as the
        // argument is kept as is.
        arguments?.getString("personType")?.let {
            personType = it
        } ?: run {
            personType = "EXECUTIVE"
        }

        // The progress image is shown here and hidden only on an error, on the contact-dialog
        // path, or once the pager is filled; a Failure result leaves it visible.
        if (!::adapter.isInitialized) {
            AppUtils.show2(binding.progressBar.imageView1)
            startTime = System.currentTimeMillis()
            // Uses the normalized id from PersonIdHolder, not the raw personId field.
            HashMap<String, String>().apply {
                put("personId", PersonIdHolder.personId)
                put("type", personType)
                put("username", viewModel.preferences.getUsername())
                put("appName", getString(R.string.one_signal_app_name))
            }.also {
                Log.wtf("getPersonDetails", "params: $it")
                viewModel.loadPersonDetails(it)
            }
            // Collection starts after the request is sent and runs only while the lifecycle is at
            // least STARTED.
            getCardData()
        }
    }

    /**
     * Collects personDetailsFlow and routes each result. Success branches on the popup type, Error
     * hides the progress image and logs, and Failure and Loading change nothing on screen.
     */
    private fun getCardData() {
        lifecycleScope.launchWhenStarted {
            viewModel.personDetailsFlow.collect(object : FlowCollector<Resource<PersonDetailsModel>> {

                override suspend fun emit(value: Resource<PersonDetailsModel>) {
                    when (value) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            // A Success with null data does nothing, so the progress image stays
                            // up.
                            value.data?.let { model ->

                                val responseBody = model.response
                                val popupResponse = responseBody?.popUpResponse
                                // Popup type 3 replaces the details with a contact dialog
                                val consentEnum = popupResponse?.showPlanPopup == 3

                                // consentEnum is false both when showPlanPopup is anything but 3
                                // and when the popup response or its parent is null, so those
                                // cases build the pager.
                                when (consentEnum) {
                                    false -> {
                                        val context = binding
                                        val viewPager = context.viewPager
                                        setupViewPager(model, viewPager)
                                        // setupViewPager only launches a coroutine and returns, so
                                        // the tabs are linked here while the pager still has no
                                        // adapter; the adapter is attached later in that
                                        // coroutine.
                                        context.tabLayout.setupWithViewPager(context.viewPager)
                                        val hashMap = HashMap<String, String>()
                                        hashMap["person_id"] = personId
                                        hashMap["type"] = personType
                                        hashMap["person_name"] = personName
                                        hashMap["person_name"] = personName
                                        hashMap["appName"] =
                                            getString(R.string.one_signal_app_name)
                                        // Sends the raw personId, not the normalized one, together
                                        // with the shared startTime.
                                        viewModel.loadPersonCard(hashMap, startTime)

                                    }
                                    true -> {
                                        // On this path no pager or tabs are built; the dialog
                                        // receives the nav controller.
                                        AppUtils.hide(binding.progressBar.imageView1)
                                        val title =
                                            popupResponse?.popupHeading.toString()
                                        val subTitle =
                                            popupResponse?.contactusEmail.toString()
                                        // toString() on a null value gives the text "null", which
                                        // would be shown as is.
                                        val btnTxt =
                                            popupResponse?.callToAction.toString()
                                        val description =
                                            popupResponse?.popupText.toString()
                                        (activity as MainActivity).showContactDialog(
                                            requireContext(),
                                            title,
                                            subTitle,
                                            btnTxt,
                                            false,
                                            description,
                                            findNavController()
                                        )
                                    }
                                }


                            }
                        }
                        is Resource.Error -> {
                            // Any later emission of the flow runs this collector again.
                            AppUtils.hide(binding.progressBar.imageView1)
                            Log.e("getPersonDetails", "Error :" + value.message)
                        }
                        is Resource.Loading -> {
                            Log.e("getPersonDetails", "Loading")
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the tab list in three steps: refresh id and type from the person card, request all
     * section data, then wait for every section's answer before adding tabs. Each request map is
     * built after the first step, so it carries the updated id and type.
     */
    private fun setupViewPager(
        model: PersonDetailsModel,
        viewPager: ViewPager,
    ) {
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Main) {
                // Only entries typed "personCard" with a non-empty details list are used; the last
                // such entry wins if there are several.
                model.response?.result?.forEach { response ->
                    if (response.type == "personCard") {
                        response.details?.let {
                            // The cast requires details to be an ArrayList at runtime; any other
                            // type throws here and ends this coroutine before any tab is added.
                            val arrayList = it as ArrayList<*>
                            if (arrayList.isNotEmpty()) {
                                // Serializes the first detail back to JSON and parses it as
                                // Detail, turning whatever generic form it was decoded into into a
                                // typed object.
                                val hashMap = Gson().toJson(arrayList[0])
                                Log.e(
                                    "getPersonDetail≈s1",
                                    "Person Card Data " + Gson().toJson(it)
                                )
                                val post = Gson().fromJson(hashMap, Detail::class.java)
                                // A null personId or personType becomes the text "null" through
                                // the string template, and that text is then sent in every request
                                // below.
                                PersonIdHolder.personId = "${post.personId}"
                                personType = "${post.personType}"
                            }
                        }
                    }
                }

                // getDashboardData receives four maps. All carry the id, type and app name; the
                // second and fourth also carry "videos" as "false" and "true", and the last three
                // add the username.
                HashMap<String, String>().apply {
                    put("page", "1")
                    put("personId", PersonIdHolder.personId)
                    put("type", personType)
                    put("appName", getString(R.string.one_signal_app_name))
                }.also { map ->
                    viewModel.getDashboardData(
                        map, HashMap<String, String>().apply {
                            put("page", "1")
                            put("personId", PersonIdHolder.personId)
                            put("type", personType)
                            put("videos", "false")
                            put("username", viewModel.preferences.getUsername())
                            put("appName", getString(R.string.one_signal_app_name))
                        }, HashMap<String, String>().apply {
                            put("personId", PersonIdHolder.personId)
                            put("type", personType)
                            put("username", viewModel.preferences.getUsername())
                            put("appName", getString(R.string.one_signal_app_name))

                        }, HashMap<String, String>().apply {
                            put("personId", PersonIdHolder.personId)
                            put("type", personType)
                            put("page", "1")
                            put("videos", "true")
                            put("username", viewModel.preferences.getUsername())
                            put("appName", getString(R.string.one_signal_app_name))
                        }
                    )
                }

                // These flags stay false unless the matching helper answers true; they decide
                // which optional tabs are added.
                var fileNewsResponse = false
                var thumbNewsResponse = false
                var videoNewsResponse = false
                // All four requests are awaited in parallel, so the wait lasts as long as the
                // slowest. coroutineScope returns only after every async has finished, and each
                // await has its own catch so one failure does not skip the others.
                coroutineScope {
                    val news = async { getNewsData() }
                    val socialNews = async { getSocialData() }
                    val personalInsights = async { getInsightData() }
                    val videoNews = async { getVideoData() }

                    try {
                        fileNewsResponse = news.await()
                    } catch (e: Exception) {
                        fileNewsResponse = false
                    }
                    try {
                        thumbNewsResponse = socialNews.await()
                    } catch (e: Exception) {
                        thumbNewsResponse = false
                    }
                    try {
                        videoNewsResponse = videoNews.await()
                    } catch (e: Exception) {
                        videoNewsResponse = false
                    }
                    try {
                        personalInsights.await()
                    } catch (e: Exception) {
                        // a failed insight request keeps the current insight model
                    }
                }

                // childFragmentManager ties the tab fragments to this fragment's lifecycle.
                adapter = TabFragmentAdapter(childFragmentManager)

                // Built after the insight wait, so it receives whatever personalInsight holds at
                // that point.
                val insightFragment = PersonalityInsightFragment.newInstance(
                    personId,
                    personType,
                    model,
                    personalInsight
                )
                val careerFragment = CareerFragment.newInstance(
                    personId,
                    personType
                )
                val personalFragment = PersonalDetailsFragment.newInstance(
                    personId,
                    personType
                )

                // The insight tab is always first and always present; the other tabs follow in a
                // fixed order.
                adapter.addFragment(insightFragment, "xiQ insights")

                // Example: news true, social false, videos true, one career entry with count 4 and
                // one personalDetails entry with count 0 give the tabs insights, News, Videos,
                // Career.
                if (fileNewsResponse) {
                    adapter.addFragment( PersonNewsFragment.newInstance(
                        personId,
                        personType
                    ),"News")
                }
                if (thumbNewsResponse) {
                    adapter.addFragment(PersonSocialFragment.newInstance(
                        personId,
                        personType
                    ),"Social")
                }
                if (videoNewsResponse) {
                    adapter.addFragment( PeopleVideosFragment.newInstance(
                        personId,
                        personType
                    ),  "Videos")
                }

                try {
                    // Career and Personal tabs follow the order of their entries in the result
                    // list, and a zero count skips the tab. The same fragment instance is added
                    // again if its type repeats.
                    model.response?.result?.forEachIndexed { _, response ->
                        if (response.type == "career") {
                            if (response.count != 0) {
                                adapter.addFragment(careerFragment, "Career")
                            }
                        } else if (response.type == "personalDetails") {
                            if (response.count != 0) {
                                adapter.addFragment(personalFragment, "Personal")
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // With one entry per type there are at most six tabs, so a limit of five keeps
                // every page alive once created.
                viewPager.offscreenPageLimit = 5
                viewPager.adapter = adapter
                // The view is recorded only after the pager has its adapter, using the raw
                // personId and the shared startTime.
                AppUtils.hide(binding.progressBar.imageView1)
                HashMap<String, String>().apply {
                    put("person_id",personId)
                    put("type",personType)
                    put("person_name",personName)
                    put("person_name",personName)
                    put("appName",getString(R.string.one_signal_app_name))
                }.also { hasMap ->
                    viewModel.recordPersonView(hasMap,startTime)
                }
            }
        }
    }

    /**
     * Launches its own collector on newsFlow and suspends until that collector resumes the
     * continuation: true for a non-empty articles list, false for an empty one or an Error.
     * Loading and Failure do not resume, and neither does a Success whose data or articles is
     * null, so the caller keeps waiting for a later emission.
     */
    private suspend fun getNewsData(): Boolean =
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            lifecycleScope.launchWhenStarted {
                viewModel.newsFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let { response ->
                                Log.wtf("PeopleDashbOard", "getNewsData :" + Gson().toJson(response))
                                response.response?.articles?.let { articles ->
                                    if (articles.isEmpty()) {
                                        Log.wtf("PeopleDashbOard", "getNewsData :isEmpty---->")
                                        // The isActive check lets a later emission pass without
                                        // resuming the continuation a second time, which would
                                        // throw.
                                        if (cont.isActive) {
                                            cont.resume(false)
                                        }
                                    } else {
                                        Log.wtf("PeopleDashbOard", "getNewsData :Added---->")
                                        if (cont.isActive) {
                                            cont.resume(true)
                                        }
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            if (cont.isActive) {
                                cont.resume(false)
                            }
                            Log.e("PeopleDashbOard", "getNewsData Error :" + result.message)
                        }
                        is Resource.Loading -> {
                            Log.wtf("PeopleDashbOard", "getNewsData :Loading")
                        }
                    }
                    // Once the continuation has resumed, the collector's job is cancelled so this
                    // flow stops being collected.
                    if (!cont.isActive) this@launchWhenStarted.cancel()
                }
            }
        }

    /**
     * Same pattern as getNewsData, on socialArticlesFlow, but the list checked is nested one level
     * deeper, under articles.articles.
     */
    private suspend fun getSocialData(): Boolean =
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            lifecycleScope.launchWhenStarted {
                viewModel.socialArticlesFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let { response ->
                                Log.wtf("PeopleDashbOard", "getSocialData :" + Gson().toJson(response) )
                                // A null list at any level skips the resume, leaving the caller
                                // waiting.
                                response.response?.articles?.articles?.let { articles ->
                                    if (articles.isEmpty()) {
                                        Log.wtf("PeopleDashbOard", "getSocialData :isEmpty--->")
                                        if (cont.isActive) {
                                            cont.resume(false)
                                        }
                                    } else {
                                        Log.wtf("PeopleDashbOard", "getSocialData :Added--->")
                                        if (cont.isActive) {
                                            cont.resume(true)
                                        }
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            if (cont.isActive) {
                                cont.resume(false)
                            }
                            Log.wtf("PeopleDashbOard", "getSocialData :Error")
                        }
                        is Resource.Loading -> {
                            Log.wtf("PeopleDashbOard", "getSocialData :Loading")
                        }
                    }
                    if (!cont.isActive) this@launchWhenStarted.cancel()
                }
            }
        }

    /**
     * Stores the loaded model in personalInsight before resuming with true, so the insight tab
     * created after the wait sees it. An Error resumes with false and keeps the earlier model.
     */
    private suspend fun getInsightData(): Boolean =
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            lifecycleScope.launchWhenStarted {
                viewModel.personalInsightFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let { response ->
                                personalInsight = response
                                if (cont.isActive)
                                    cont.resume(true)
                            }
                        }
                        is Resource.Error -> {
                            if (cont.isActive)
                                cont.resume(false)
                            Log.wtf("getPersonalInsightData", "Error $" + result.message)
                        }
                        is Resource.Loading -> {
                            Log.wtf("getPersonalInsightData", "getPersonalInsightData Loading")
                        }
                    }
                    if (!cont.isActive) this@launchWhenStarted.cancel()
                }
            }
        }

    /**
     * Same pattern on videoFlow, answering true only for a non-empty personVideo list.
     */
    private suspend fun getVideoData(): Boolean =
        suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            lifecycleScope.launchWhenStarted {
                viewModel.videoFlow.collect { result ->
                    when (result) {
                        is Resource.Failure -> {}
                        is Resource.Success -> {
                            result.data?.let { response ->
                                response.response?.personVideo?.let { videos ->
                                    if (videos.isNotEmpty()) {
                                        Log.wtf("PeopleDashbOard", "getSocialData :isEmpty--->")
                                        if (cont.isActive) {
                                            cont.resume(true)
                                        }
                                    } else {
                                        Log.wtf("PeopleDashbOard", "getSocialData :Added--->")
                                        if (cont.isActive) {
                                            cont.resume(false)
                                        }
                                    }
                                } ?: run {
                                    // Unlike the news and social checks, a null video list answers
                                    // false at once, so the caller is not left waiting.
                                    if (cont.isActive) {
                                        cont.resume(false)
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            if (cont.isActive) {
                                cont.resume(false)
                            }
                            Log.wtf("PeopleDashbOard", "getSocialData :Error")
                        }
                        is Resource.Loading -> {
                            Log.wtf("PeopleDashbOard", "getSocialData :Loading")
                        }
                    }
                    if (!cont.isActive) this@launchWhenStarted.cancel()
                }
            }
        }


    /**
     * The options menu is enabled here as well as in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    /**
     * Only calls the superclass; the coroutines started with lifecycleScope end with the
     * fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()

    }

}
