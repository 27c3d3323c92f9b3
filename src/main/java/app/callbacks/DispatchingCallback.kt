/*
 * Lets one object be handed to Room, Play services Tasks, LiveData, SwipeRefreshLayout,
 * activity-result and fragment-result APIs; the kind fixed at construction picks the branch inside
 * the methods that have more than one, and target is cast to whatever that branch expects. Nothing
 * is stored beyond the two constructor fields, so each call depends only on target, kind and the
 * argument passed in. Each method casts target, and most cast the incoming value, so a kind paired
 * with the wrong target type fails with ClassCastException when the callback fires rather than at
 * construction. Methods without a when block ignore kind entirely.
 */
package app.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.elverel.app.R
import com.elverel.app.data.model.NotesApiResponse
import com.elverel.app.data.model.NotesData
import com.elverel.app.data.model.NotesResult
import com.elverel.app.ui.MainActivity
import com.elverel.app.ui.accountSettings.AccountSettingsFragment
import java.io.IOException
import java.util.Objects
import app.db.migration.AppUtils
import app.db.migration.RemoteConfigFetcher
import app.db.migration.Resource
import app.db.migration.UpdateClickListener

/**
 * One callback object serving many listener types; [kind] selects the behaviour
 * and [target] is the object that behaviour acts on.
 */
class DispatchingCallback(@JvmField val target: Any, @JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, i5.a_2.a_3, o7.a_2, Continuation<Any?, Any?>, OnSuccessListener<Any?>, SuccessContinuation<Any?, Any?>, a7.b_2, androidx.activity.result.ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener, androidx.lifecycle.Observer<Any?>, OnCompleteListener<Any?> {
    /**
     * Ignores kind; calls f() on the i field of the target and always returns null.
     */
    override fun a(): Any? {
        (target as g5.i_2).i.f()
        return null
    }

    /**
     * Kind 1 treats target as a SQL string and runs it on the database passed in; every other kind
     * treats target as a RoomDatabase and closes out its current transaction. Both branches return
     * null.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> {
                val str = target as String
                val handler = value as androidx.sqlite.db.SupportSQLiteDatabase
                handler.execSQL(str)
                return null
            }
            else -> {
                val db = target as androidx.room.RoomDatabase
                val handler = value as androidx.sqlite.db.SupportSQLiteDatabase
                // Room's own end of a transaction (what endTransaction runs through its auto-closer)
                db.openHelper.writableDatabase.endTransaction()
                // The check runs after endTransaction, so while an outer transaction is still open
                // the refresh is skipped; only the outermost end lets the invalidation tracker
                // recheck tables and notify observers.
                if (!db.inTransaction()) db.invalidationTracker.refreshVersionsAsync()
                return null
            }
        }
    }

    /**
     * Kind 16 drives the mention bottom sheet from a Resource stream; any other kind merges one
     * saved note into the person's notes list.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            16 -> {
                val fragment = target as com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment
                val resource = value as Resource<*>
                // Loading locks the save button and shows the spinner, Success closes the sheet,
                // and Error unlocks the button, so a failed save can be retried.
                when {
                    resource is Resource.Loading -> {
                        val proceedButtonLabel = fragment.getString(R.string.save)
                        // Loading passes false here, and the Error branch below passes true with
                        // the same label.
                        fragment.updateProceedButton(false, proceedButtonLabel)
                        AppUtils.show(fragment.binding.progressBar.imageView1)
                    }
                    resource is Resource.Success -> {
                        AppUtils.hide(fragment.binding.progressBar.imageView1)
                        val notesApiResponse = resource.data as NotesApiResponse?
                        var notesFound = false
                        if (notesApiResponse != null) {
                            // notesFound is true only when the response and its notesResult list
                            // exist and the list has at least one entry.
                            if (notesApiResponse.response?.notesResult.isNullOrEmpty().not()) {
                                notesFound = true
                            }
                        }
                        // With a null or empty result nothing is written to the previous entry's
                        // saved state, but the sheet is still popped below.
                        if (notesFound) {
                            // hand the saved note back to the previous screen
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set("note", resource.data)
                        }
                        // Runs on every Success, whether or not a note was handed back.
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    resource is Resource.Error -> {
                        val btnLabel = fragment.getString(R.string.save)
                        fragment.updateProceedButton(true, btnLabel)
                        AppUtils.hide(fragment.binding.progressBar.imageView1)
                    }
                }
                return
            }
            else -> {
                // Only notesResult[0] is read, so the response must carry at least one note.
                val fragment = target as com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment
                val item = value as NotesApiResponse
                // Notes are matched on comment.noteId. A null id on both sides also counts as a
                // match, because null == null in Kotlin.
                val existingNote = fragment.notes.any { it.comment?.noteId == item.response.notesResult[0].comment?.noteId }
                if (existingNote){
                    // The edit path replaces the note at selectedPosition rather than at the index
                    // of the match. For example, selectedPosition 2 overwrites notes[2] and
                    // refreshes row 2. A value of -1 leaves the list unchanged and shows no
                    // snackbar.
                    if(fragment.selectedPosition != -1) {
                        fragment.notes[fragment.selectedPosition] = item.response.notesResult[0]
                        val adapter = fragment.notesAdapter
                        // The adapter gets a new list, which is filled after assignment. Because
                        // it is a copy, later edits to fragment.notes reach the adapter only
                        // through the next copy.
                        val notesList = ArrayList<NotesResult>()
                        adapter.notes = notesList
                        notesList.addAll(fragment.notes)
                        adapter.notifyItemChanged(fragment.selectedPosition)
                        // Both !! assume the fragment is still attached to an activity when the
                        // observer fires.
                        val view = fragment.activity?.findViewById<View>(android.R.id.content)!!
                        val message = item.message
                        val context = fragment.activity?.applicationContext!!
                        AppUtils.INSTANCE.showSnackbar(view, message, context)
                    }
                } else {
                    // Both branches leave the new note at index 0, which is what
                    // notifyItemInserted(0) and the scroll below rely on.
                    if (fragment.notes.isEmpty()) {
                        fragment.notes.add(item.response.notesResult[0])
                    } else {
                        fragment.notes.add(0, item.response.notesResult[0])
                    }
                    // Hides the empty-state view, since the list now holds at least one note.
                    AppUtils.hide(fragment.binding.noResultFound)
                    AppUtils.show(fragment.binding.recyclerView)
                    val adapter = fragment.notesAdapter
                    val notesList = ArrayList<NotesResult>()
                    adapter.notes = notesList
                    notesList.addAll(fragment.notes)
                    adapter.notifyItemInserted(0)
                    fragment.binding.recyclerView.scrollToPosition(0)

                    val view = fragment.activity?.findViewById<View>(android.R.id.content)!!
                    val message = item.message
                    val context = fragment.activity?.applicationContext!!
                    AppUtils.INSTANCE.showSnackbar(view, message, context)

                    // Only the add path posts the person's new note count to EventBus subscribers;
                    // an edit leaves the count unchanged.
                    org.greenrobot.eventbus.EventBus.getDefault().post(
                        NotesData(
                            fragment.personId,
                            fragment.notes.size
                        )
                    )
                }

                return
            }
        }
    }

    /**
     * Passes key and bundle unchanged to c on the target's b field.
     */
    override fun c(key: String?, bundle: Bundle?) {
        (target as m7.a_2).b.c(key, bundle)
    }

    // Opens the camera once the camera permission has been granted.
    override fun onActivityResult(value: Any?) {
        val fragment = target as AccountSettingsFragment
        val isGranted = value as Boolean
        // A denial shows the rationale for the "Camera" permission instead of opening anything.
        if (isGranted) {
            // EasyImage makes the camera's output file in its cache folder, lets every camera app
            // write to it, and starts the capture.
            fragment.easyImage.openCameraForImage(fragment)
        } else fragment.showPermissionRationale("Camera")
        
    }

    /**
     * Each branch resets paging state (page 1, end flag false, cleared list) before requesting
     * page 1 again, so the reload replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        when (kind) {
            11 -> {
                val alertNotificationsFragment = target as com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment
                // These are static fields, so resetting them to "all selected" also changes what
                // other screens reading them see.
                com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment.isAllSelected = true
                com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.isAllSelected = true
                (alertNotificationsFragment.activity as MainActivity).toggleNotificationsBadge(true)
                (alertNotificationsFragment.activity as MainActivity).resetAudioPlayer()
                AppUtils.hide(alertNotificationsFragment.binding.playAudio)
                // The refresh start time is recorded before the request is sent.
                alertNotificationsFragment.startTime = System.currentTimeMillis()
                alertNotificationsFragment.currentPage = 1
                alertNotificationsFragment.isEndReached = false
                alertNotificationsFragment.articlesAlerts.clear()
                alertNotificationsFragment.isRefreshing = true
                com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.isFilterChanged = false
                // Every stored filter is marked selected, which is the state the filter screens
                // treat as no filtering.
                if (com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.selectedFilters.isNullOrEmpty().not()){
                    com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.selectedFilters?.forEach { filter ->
                        filter.isSelected = true
                    }
                }

                // Company selections are cleared in both static lists and in the fragment's own
                // ids, so the filter screen reopens with nothing preselected.
                com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.selectedCompanies?.clear()
                com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment.preselectedIds.clear()
                alertNotificationsFragment.companyIds.clear()

                if (com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.isFilterChanged) {
                    alertNotificationsFragment.hitAlertsApi(alertNotificationsFragment.currentPage, true, alertNotificationsFragment.getFilterIds(com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.selectedFilters), alertNotificationsFragment.getCompanyIds(com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment.selectedCompanies))
                } else {
                    alertNotificationsFragment.hitAlertsApi(alertNotificationsFragment.currentPage, false, "", "")
                }
                return
            }
            // Kind 12 hands the now-empty list to the adapter straight away, so old rows vanish
            // before the reload. It also clears isLoading so scrolling can request further pages.
            12 -> {
                val f = target as com.elverel.app.ui.dashboard.alert.JobNotificationsFragment
                f.pageNumber = 1
                f.isEndReached = false
                f.notifications.clear()
                f.alertsAdapter.replaceItems(f.notifications)
                com.elverel.app.ui.dashboard.alert.JobNotificationsFragment.filtersApplied = false
                f.isLoading = false
                com.elverel.app.ui.dashboard.alert.JobNotificationsFragment.selectedFilterIds.clear()
                com.elverel.app.ui.dashboard.alert.JobNotificationFilterFragment.selectedFilters.forEach {
                    it.isSelected = true
                }
                // The page number is sent as a string, "1" after this reset, with the app name
                // taken from resources.
                f.viewModel.getJobNotifications(f.pageNumber.toString(), appName = f.resources.getString(R.string.one_signal_app_name))
                return
            }
            // Kind 13 runs the same reset for a company's news and fetches page 1.
            13 -> {
                val fragment = target as com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment
                fragment.page = 1
                fragment.hasReachedEnd = false
                fragment.articles.clear()
                fragment.isFiltered = false
                if (fragment.filters.isNullOrEmpty().not()){
                    fragment.filters?.forEach { filter ->
                        filter.isSelected = true
                    }
                }
                if (fragment.isFiltered) {
                    fragment.fetchNews(fragment.page, true, fragment.getSelectedFilterIds(fragment.filters))
                } else {
                    fragment.fetchNews(fragment.page, false, "")
                }
                return
            }
            // Kind 14 runs the same reset for the main news feed.
            14 -> {
                val fragment = target as com.elverel.app.ui.dashboard.feed.news.NewsFragment
                fragment.page = 1
                fragment.isEndOfList = false
                fragment.articles.clear()
                fragment.isFiltered = false
                if (fragment.filters.isNullOrEmpty().not()){
                    fragment.filters?.forEach { filter ->
                        filter.isSelected = true
                    }
                }
                if (fragment.isFiltered) {
                    fragment.fetchNews(fragment.page, true, fragment.buildFilterIds(fragment.filters))
                } else {
                    fragment.fetchNews(fragment.page, false, "")
                }
                return
            }
            // Kind 15 runs the same reset for industry news, using its own field names.
            15 -> {
                val fragment = target as com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustryNewsFragment
                fragment.page = 1
                fragment.isListEnd = false
                fragment.newsList.clear()
                fragment.filtersApplied = false
                if (fragment.filters.isNullOrEmpty().not()){
                    fragment.filters?.forEach { filter ->
                        filter.isSelected = true
                    }
                }
                if (fragment.filtersApplied) {
                    fragment.fetchNewsData(fragment.page, true, fragment.getFilterIds(fragment.filters))
                } else {
                    fragment.fetchNewsData(fragment.page, false, "")
                }
                return
            }
            // Kind 18 reloads a person's videos from page 1 and has no filters.
            18 -> {
                val f = target as com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment
                f.page = 1
                f.hasNoMore = false
                f.videos.clear()
                f.loadVideos(f.page)
                return
            }
            else -> {
                // Any other kind reloads recommended people. There is no paging here, so the list
                // is simply cleared, the empty-state view hidden, and the view model asked again.
                val f = target as com.elverel.app.ui.dashboard.people.recommended.RecommendedPeopleFragment
                f.people.clear()
                AppUtils.hide(f.binding.noResults)
                f.viewModel.loadPeopleRecommended()
                return
            }
        }
    }

    // Reads the force-update config and shows an update dialog when a newer version is required.
    override fun onComplete(task: Task<Any?>) {
        val fragment = target as RemoteConfigFetcher
        // A failed fetch does nothing: no dialog and no log entry.
        if (task.isSuccessful) {
            // Lookup order is the active config, then the default config, then an empty string.
            val configValue = fragment.remoteConfigManager.getString("xiq_android_force_update")
            fragment.configJson = configValue
            Log.e("RemoteConfig", "json: ${fragment.configJson}")
            val jsonElement: JsonElement? = JsonParser().parse(fragment.configJson)
            var isForceUpdate = false
            if (jsonElement != null && jsonElement.isJsonObject) {
                // The parsed object must contain force_update; only a true value arms the check
                // below.
                if (jsonElement.asJsonObject.get("force_update").asBoolean) isForceUpdate = true
            }
            // The dialog also needs latest_version to exceed 147. For example, 150 shows it, while
            // 147 or lower does not.
            if (isForceUpdate && "sampleapp" != "dev" && "sampleapp" != "staging" && jsonElement != null && jsonElement.asJsonObject.get("latest_version").asInt > 147) {
                val redirectUrl = jsonElement.asJsonObject.get("redirect_url").asString
                val updateMessage = jsonElement.asJsonObject.get("message").asString
                val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.context)
                val title = fragment.context.resources.getString(R.string.app_name)
                builder.setTitle(title)
                // The dialog cannot be cancelled, so the only way out is the Update button, which
                // receives the redirect URL.
                builder.setCancelable(false)
                builder.setMessage(updateMessage)
                val clickListener = UpdateClickListener(fragment, redirectUrl)
                builder.setPositiveButton("Update", clickListener)
                builder.create().show()
            }
            return
        }
    }

    /**
     * Kind 6 acts on FirebaseMessaging with a pending-topic object; any other kind reacts to a
     * Play app-update check on the splash screen.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            6 -> {
                val messaging = target as com.google.firebase.messaging.FirebaseMessaging
                val pendingTopicUpdate = value as o8.e0_2
                // Requires auto-init to be on and a non-null result from h.a() before anything
                // else runs.
                if (messaging.isAutoInitEnabled && pendingTopicUpdate.h.a() != null) {
                    // The flag g is read while holding the object's monitor. g(0L) runs after the
                    // lock is released, and only when the flag was false.
                    synchronized(pendingTopicUpdate) { if (pendingTopicUpdate.g) return@synchronized false else true }.let { needsUpdate ->
                        if (needsUpdate) pendingTopicUpdate.g(0L)
                    }
                }
                return
            }
            else -> {
                val activity = target as com.elverel.app.ui.SplashActivity
                val appUpdateInfo = value as com.google.android.play.core.appupdate.AppUpdateInfo
                // The flow starts only when updateAvailability() is 2 and the type-1 update is
                // allowed. Its result returns to the activity under updateRequestCode.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {
                    try {
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, activity.updateRequestCode)
                    } catch (e: Exception) {
                        // A failure to start the flow is only printed, and the splash screen
                        // carries on.
                        e.printStackTrace()
                    }
                }
                return
            }
        }
    }

    /**
     * Used as a SuccessContinuation: the Void result is discarded, and the chain continues with
     * the task returned by the target's a().
     */
    override fun then(value: Any?): Task<Any?> {
        val dispatcher = target as r8.b_2
        value as Void?
        @Suppress("UNCHECKED_CAST")
        return dispatcher.a() as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 5 copies a finished task's outcome into a TaskCompletionSource. The try
            // variants return false instead of throwing if the source has already completed.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val tcs = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    val result = task.result
                    tcs.trySetResult(result)
                } else {
                    // Assumes a task that did not succeed carries an exception.
                    val exception = task.exception!!
                    tcs.trySetException(exception)
                }
                return null
            }
            else -> {
                Objects.requireNonNull(target as o8.p)
                // getResult rethrows an IOException from the task as it is; other failures arrive
                // wrapped in RuntimeExecutionException. A null bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order: registration_id, then unregistered, then error. So a
                // bundle holding both registration_id "t" and error "x" returns "t".
                var token = bundle.getString("registration_id")
                if (token != null) {
                    return token
                }
                token = bundle.getString("unregistered")
                if (token != null) {
                    return token
                }
                val error = bundle.getString("error")
                // An error of "RST" becomes INSTANCE_ID_RESET. Any other error string becomes the
                // IOException message.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with none of the three keys is logged with a stack trace and then
                // reported as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }
}
