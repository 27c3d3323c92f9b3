/*
 * Gives the UI one ViewModel for person, group, notes, news and favorite operations. Each public
 * method starts a coroutine that asks PeopleRepo, LocalRepo or RemoteRepo for a Flow and collects
 * it with a collector object built around the ViewModel. Most operations report back through a
 * rendezvous Channel exposed as a Flow: first Loading, then whatever their collector sends, or
 * Error from the catch. The notes operations instead post Resource values to MutableLiveData and
 * return their Job. Many methods read the email from the first row of userDao, so userDao must be
 * assigned before they run.
 */
package com.elverel.app.ui.dashboard.people

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.ArchyTypes
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.BGMembersResponse
import com.elverel.app.data.model.DorneRexResponse
import com.elverel.app.data.model.CreateGroupModel
import com.elverel.app.data.model.DeleteGroupModel
import com.elverel.app.data.model.DownloadProfileResponse
import com.elverel.app.data.model.Entities
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.FollowedPeople
import com.elverel.app.data.model.GroupHighLights
import com.elverel.app.data.model.NewsModel
import com.elverel.app.data.model.NotesApiResponse
import com.elverel.app.data.model.OrgListApiResponse
import com.elverel.app.data.model.PeopleFollowedModel
import com.elverel.app.data.model.PeopleMember
import com.elverel.app.data.model.PeopleRecommendedModel
import com.elverel.app.data.model.PersonCareerModel
import com.elverel.app.data.model.PersonDetailsModel
import com.elverel.app.data.model.PersonSocialArticlesModel
import com.elverel.app.data.model.PersonalInsightModel
import com.elverel.app.data.model.ReasonApi
import com.elverel.app.data.model.VideoModel
import com.elverel.app.repo.PeopleRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.repo.addNote
import com.elverel.app.repo.createGroupApi
import com.elverel.app.repo.deleteGroupApi
import com.elverel.app.repo.deleteNote
import com.elverel.app.repo.downloadProfile
import com.elverel.app.repo.followPerson
import com.elverel.app.repo.getBGMembers
import com.elverel.app.repo.getBuyerGroups
import retrofit2.Response
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.data.preferences.Preferences
import app.db.migration.Resource

/**
 * The repositories split the work. peopleRepo serves nearly every remote call. localRepo is used
 * only by loadPeopleLocally and loadPeopleRecommendedLocally, and userRepo only by toggleFavorite.
 */
class PeopleViewModel(val peopleRepo: PeopleRepo, val localRepo: LocalRepo, val userRepo: RemoteRepo, val preferences: Preferences) : ViewModel() {

    lateinit var peopleDao: PeopleDao
    lateinit var articleDao: ArticleDao
    /**
     * renameGroup, toggleFavorite, changeCategory, editReason, loadReasonList and the five notes
     * methods read this as getUsers()[0].email. It must be assigned before those methods run.
     * Otherwise the access throws UninitializedPropertyAccessException inside their try blocks,
     * and the failure comes back as an Error.
     */
    lateinit var userDao: UserDao

    /**
     * Channel() with no arguments has no buffer, so each send suspends the sending coroutine until
     * a collector of the matching flow takes the value. receiveAsFlow hands each value to only one
     * collector, so two collectors of one flow would split the values between them. Every
     * channel/flow pair in this class follows this pattern.
     */
    val followedPeopleListChannel = Channel<Resource<PeopleFollowedModel>>()
    val followedPeopleListFlow: Flow<Resource<PeopleFollowedModel>> = followedPeopleListChannel.receiveAsFlow()


    /**
     * No Loading is sent and there is no catch here. A failing flow is therefore not turned into
     * an Error value by this method.
     */
    fun peopleVideoList(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {

            peopleRepo.getPeopleVideoList(data)
                .collect(VideoListCollector(this))

        }
    }

    /**
     * loadPeopleLocally writes Loading here before it collects the locally stored followed people.
     */
    val peopleListChannel = Channel<Resource<List<PeopleMember>>>()
    val peopleListFlow: Flow<Resource<List<PeopleMember>>> = peopleListChannel.receiveAsFlow()


    val recommendedChannel = Channel<Resource<PeopleRecommendedModel>>()
    val recommendedFlow: Flow<Resource<PeopleRecommendedModel>> = recommendedChannel.receiveAsFlow()


    val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow: Flow<Resource<FavoriteResponse>> = favoriteChannel.receiveAsFlow()


    /**
     * The local counterpart of recommendedChannel. loadPeopleRecommendedLocally fills it from
     * localRepo instead of peopleRepo.
     */
    val recommendedLocalChannel = Channel<Resource<List<PeopleMember>>>()
    val recommendedLocalFlow: Flow<Resource<List<PeopleMember>>> = recommendedLocalChannel.receiveAsFlow()


    /**
     * loadBuyerGroups does not send Loading to this channel itself, unlike the loaders of most
     * other channels.
     */
    val buyerGroupsChannel = Channel<Resource<DorneRexResponse>>()
    val buyerGroupsFlow: Flow<Resource<DorneRexResponse>> = buyerGroupsChannel.receiveAsFlow()


    val followedPeopleChannel = Channel<Resource<FollowedPeople>>()
    val followedPeopleFlow: Flow<Resource<FollowedPeople>> = followedPeopleChannel.receiveAsFlow()


    val personDetailsChannel = Channel<Resource<PersonDetailsModel>>()
    val personDetailsFlow: Flow<Resource<PersonDetailsModel>> = personDetailsChannel.receiveAsFlow()


    val personCareerChannel = Channel<Resource<PersonCareerModel>>()
    val personCareerFlow: Flow<Resource<PersonCareerModel>> = personCareerChannel.receiveAsFlow()


    val highlightsChannel = Channel<Resource<GroupHighLights>>()
    val highlightsFlow: Flow<Resource<GroupHighLights>> = highlightsChannel.receiveAsFlow()


    val topPeopleChannel = Channel<Resource<ArrayList<PeopleMember>>>()
    val topPeopleFlow: Flow<Resource<ArrayList<PeopleMember>>> = topPeopleChannel.receiveAsFlow()


    val articlesChannel = Channel<Resource<List<Article>>>()
    val articlesFlow: Flow<Resource<List<Article>>> = articlesChannel.receiveAsFlow()


    val bgMembersChannel = Channel<Resource<ArrayList<BGMembersResponse>>>()
    val bgMembersFlow: Flow<Resource<ArrayList<BGMembersResponse>>> = bgMembersChannel.receiveAsFlow()


    val newsChannel = Channel<Resource<NewsModel>>()
    val newsFlow: Flow<Resource<NewsModel>> = newsChannel.receiveAsFlow()


    val socialArticlesChannel = Channel<Resource<PersonSocialArticlesModel>>()
    val socialArticlesFlow: Flow<Resource<PersonSocialArticlesModel>> = socialArticlesChannel.receiveAsFlow()


    val createGroupChannel = Channel<Resource<CreateGroupModel>>()
    val createGroupFlow: Flow<Resource<CreateGroupModel>> = createGroupChannel.receiveAsFlow()


    val deleteGroupChannel = Channel<Resource<DeleteGroupModel>>()
    val deleteGroupFlow: Flow<Resource<DeleteGroupModel>> = deleteGroupChannel.receiveAsFlow()


    val followPersonChannel = Channel<Resource<FollowPeople>>()
    val followPersonFlow: Flow<Resource<FollowPeople>> = followPersonChannel.receiveAsFlow()

    val personalInsightChannel = Channel<Resource<PersonalInsightModel>>()
    val personalInsightFlow: Flow<Resource<PersonalInsightModel>> = personalInsightChannel.receiveAsFlow()

    val downloadProfileChannel = Channel<Resource<DownloadProfileResponse>>()
    val downloadProfileFlow: Flow<Resource<DownloadProfileResponse>> = downloadProfileChannel.receiveAsFlow()


    val archyTypesChannel = Channel<Resource<ArchyTypes>>()
    val archyTypesFlow: Flow<Resource<ArchyTypes>> = archyTypesChannel.receiveAsFlow()


    val renameGroupChannel = Channel<Resource<ApiResponse>>()
    val renameGroupFlow: Flow<Resource<ApiResponse>> = renameGroupChannel.receiveAsFlow()


    val videoChannel = Channel<Resource<VideoModel>>()
    val videoFlow: Flow<Resource<VideoModel>> = videoChannel.receiveAsFlow()


    val categoryChangeChannel = Channel<Resource<ApiResponse>>()
    val categoryChangeFlow: Flow<Resource<ApiResponse>> = categoryChangeChannel.receiveAsFlow()


    val reasonChannel = Channel<Resource<ReasonApi>>()
    val reasonFlow: Flow<Resource<ReasonApi>> = reasonChannel.receiveAsFlow()


    val editReasonChannel = Channel<Resource<ApiResponse>>()
    val editReasonFlow: Flow<Resource<ApiResponse>> = editReasonChannel.receiveAsFlow()


    fun loadArchyTypeDetails(archyType: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Loading is sent before the request is made. Because the send waits for a
                // collector, the request does not start until the UI has taken the Loading value.
                archyTypesChannel.send(Resource.Loading())
                peopleRepo.getPersonArchyTypesDetail(archyType)
                    .collect(ArchyTypesCollector(this))
            } catch (e: Exception) {
                // A failure is only printed. Nothing after Loading is sent by this method, so
                // Loading stays the last value observers saw from it.
                e.printStackTrace()
            }
        }
    }


    fun loadPersonCareer(data: Map<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                personCareerChannel.send(Resource.Loading())
                peopleRepo.getPersonCareerApi(data)
                    .collect(PersonCareerCollector(this))
            } catch (e: Exception) {
                Log.wtf("getPersonCareerApi", "Exception : ${e.message}")
                // e.message may be null. toString then turns it into the text "null", so an
                // exception without a message arrives as Resource.Error("null").
                personCareerChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadPersonDetails(data: Map<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Log.wtf logs at assert level on every call, before anything is sent.
                Log.wtf("getPersonDetailsApi", "try")
                personDetailsChannel.send(Resource.Loading())
                peopleRepo.getPersonDetailsApi(data)
                    .collect(PersonDetailsCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.wtf("getPersonDetailsApi", "catch ${e.message}")
                // The stack trace is printed and the same message is also sent to
                // personDetailsFlow, so the screen learns of the failure.
                personDetailsChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    /**
     * Same shape as peopleVideoList: no Loading and no catch, so errors are not converted to Error
     * values here.
     */
    fun loadPersonNews(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            peopleRepo.getPersonNewsData(data)
                .collect(PersonNewsCollector(this))
        }
    }

    /**
     * Uses the same collector class as the social branch of loadNewsAndSocial.
     */
    fun loadPersonSocial(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            peopleRepo.getPersonSocialData(data)
                .collect(PersonSocialCollector(this))
        }
    }


    fun loadReasonList(
        groupId: String,
        groupName: String,
        personId: String,
        page: String,
        appName: String
    ) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                reasonChannel.send(Resource.Loading())
                // The first stored user supplies the email. An empty user table throws
                // IndexOutOfBoundsException here, after Loading was already sent. The catch below
                // sends it to reasonFlow as an Error.
                val email = userDao.getUsers()[0].email
                // The stored email is passed as the fifth argument, between page and appName.
                peopleRepo.getListReason(groupId, groupName, personId, page, email, appName)
                    .collect(ReasonListCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
                reasonChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadTopPeople(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                topPeopleChannel.send(Resource.Loading())
                peopleRepo.getTopPeople(data)
                    .collect(TopPeopleCollector(this))
            } catch (e: Exception) {
                // The failure is not printed, only forwarded as Error.
                topPeopleChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    /**
     * These three wrappers only move the work onto a coroutine. The map and timeInMillis go
     * unchanged to personCardLoad, personProfileDownload and personView.
     */
    fun loadPersonCard(data: HashMap<String, String>, timeInMillis: Long) {
        Coroutines.launchIoWithLifecycle(this) {
            personCardLoad(data, timeInMillis)
        }
    }


    fun downloadPersonProfile(data: HashMap<String, String>, timeInMillis: Long) {
        Coroutines.launchIoWithLifecycle(this) {
            personProfileDownload(data, timeInMillis)
        }
    }

    fun recordPersonView(data: HashMap<String, String>, timeInMillis: Long) {
        Coroutines.launchIoWithLifecycle(this) {
            personView(data, timeInMillis)
        }
    }


    fun renameGroup(
        groupName: String,
        groupId: String,
        appName: String
    ) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                renameGroupChannel.send(Resource.Loading())
                // The email from the first stored user is added as the last argument after the
                // three caller values. An empty user table ends as an Error on renameGroupFlow.
                val email = userDao.getUsers()[0].email
                peopleRepo.renameGroup(groupName, groupId, appName, email)
                    .collect(RenameGroupCallback(this))
            } catch (e: Exception) {
                e.printStackTrace()
                renameGroupChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    /** The person dashboard's four requests: news, social headlines, insights and videos. */
    fun getDashboardData(
        news: HashMap<String, String>,
        social: HashMap<String, String>,
        insights: HashMap<String, String>,
        videos: HashMap<String, String>
    ) {
        // getDashboardData is not a suspend function, so these four are plain calls made one after
        // another, and anything they return is discarded.
        resultOneDeferred(news)
        resultTwoDeferred(social)
        resultThreeDeferred(insights)
        resultFourthDeferred(videos)
    }

    fun loadNewsAndSocial(
        newsStartData: HashMap<String, String>,
        newsNextData: HashMap<String, String>,
        socialStartData: HashMap<String, String>,
        socialNextData: HashMap<String, String>
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch {
            // Loads news and social pages side by side and waits for all of them
            coroutineScope {
                // There is no catch, so a failure in any of the four children cancels the other
                // three and rethrows out of coroutineScope. The start and next pages run
                // concurrently, so the order in which they reach the collectors is not fixed.
                launch {
                    peopleRepo.getPersonNewsData(newsStartData).collect(PersonNewsCollector(this@PeopleViewModel))
                }
                launch {
                    peopleRepo.getPersonNewsData(newsNextData).collect(PersonNewsCollector(this@PeopleViewModel))
                }
                launch {
                    peopleRepo.getPersonSocialData(socialStartData).collect(PersonSocialCollector(this@PeopleViewModel))
                }
                launch {
                    peopleRepo.getPersonSocialData(socialNextData).collect(PersonSocialCollector(this@PeopleViewModel))
                }
            }
        }
    }


    fun updateNotesList(
        noteId: String,
        note: String,
        type: String,
        entities: Entities?,
        appName: String
    ): Job {
        // Returns the Job so the caller can cancel or join it. postValue may be called off the
        // main thread. When several posts arrive before the main thread runs, only the last is
        // delivered, so a short Loading may never be observed.
        return Coroutines.launchIo {
            try {
                updateNotesLiveData.postValue(Resource.Loading())
                val email = userDao.getUsers()[0].email
                peopleRepo.updateNote(noteId, note, type, email, appName, entities)
                    .collect(NotesListObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                updateNotesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }


    /**
     * Progress and result go to addNotesLiveData. A missing user or a repo failure is
     * posted there as Error.
     */
    fun addNotesList(
        personId: String,
        note: String,
        type: String,
        entities: Entities?,
        appName: String
    ): Job {
        return Coroutines.launchIo {
            try {
                addNotesLiveData.postValue(Resource.Loading())
                // An empty user table throws here after Loading was posted. The catch replaces
                // that Loading with an Error.
                val email = userDao.getUsers()[0].email
                peopleRepo.addNote(personId, note, type, email, appName, entities)
                    .collect(AddNotesListObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                addNotesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }


    /**
     * query and page are forwarded unchanged together with the stored user email. Results go to
     * dorneRexNotesLiveData.
     */
    fun loadDorneRexNotes(
        page: String,
        query: String,
        appName: String
    ): Job {
        return Coroutines.launchIo {
            try {
                dorneRexNotesLiveData.postValue(Resource.Loading())
                val email = userDao.getUsers()[0].email
                // The argument order changes from the method's (page, query, appName) to the
                // repo's (page, query, email, appName).
                peopleRepo.getOrgPeople(page, query, email, appName)
                    .collect(DorneRexNotesListObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                dorneRexNotesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }


    fun createGroup(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                createGroupChannel.send(Resource.Loading())
                // Loading is sent before the request, so the request waits until a collector has
                // taken it. Failures are both printed and sent as Error.
                peopleRepo.createGroupApi(data).collect(CreateGroupObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                createGroupChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun deleteGroup(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                deleteGroupChannel.send(Resource.Loading())
                // Same pattern as createGroup, on its own channel, so group creation and deletion
                // results never mix.
                peopleRepo.deleteGroupApi(data).collect(DeleteGroupObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                deleteGroupChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun deleteNotesList(
        noteId: String,
        appName: String
    ): Job {
        // Returns the Job like the other notes methods. Progress and failure are posted to
        // deleteNotesLiveData, which carries ApiResponse rather than NotesApiResponse.
        return Coroutines.launchIo {
            try {
                deleteNotesLiveData.postValue(Resource.Loading())
                val email = userDao.getUsers()[0].email
                peopleRepo.deleteNote(noteId, email, appName)
                    .collect(DeleteNotesListObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                deleteNotesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }


    fun downloadPerson(map: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                downloadProfileChannel.send(Resource.Loading())
                peopleRepo.downloadProfile(map)
                    .collect(DownloadPersonObserver(this))
            } catch (e: Exception) {
                // A failure is only printed. The last value this method sends stays Loading.
                e.printStackTrace()
            }
        }
    }


    fun followPerson(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                followPersonChannel.send(Resource.Loading())
                peopleRepo.followPerson(data)
                    .collect(FollowPersonObserver(this))
            } catch (e: Exception) {
                // A failure is only printed, so followPersonFlow gets no Error from this method.
                e.printStackTrace()
            }
        }
    }


    fun toggleFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                // At runtime the cast below checks only that the value is a Flow, because generic
                // arguments are erased. A non-Flow value throws ClassCastException, which the
                // catch sends as Error. A wrong element type would surface only inside the
                // collector.
                val email = userDao.getUsers()[0].email
                (userRepo.getAddRemoveFavorite(email, appName, articleId, favoriteFlag) as Flow<Response<FavoriteResponse>>)
                    .collect(AddRemoveFavoriteObserver(this))
            } catch (e: Exception) {
                e.printStackTrace()
                favoriteChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadBgMembers(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                bgMembersChannel.send(Resource.Loading())
                peopleRepo.getBGMembers(data).collect(BgMembersCollector(this))
            } catch (e: Exception) {
                // The failure is sent as Error without being printed.
                bgMembersChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadBuyerGroups(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // No Loading is sent first, and a failure is only printed, so buyerGroupsFlow may
                // get nothing at all from a failed call.
                peopleRepo.getBuyerGroups(data).collect(BuyerGroupsCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun changeCategory(
        groupId: String,
        groupName: String,
        personId: String,
        categoryPrev: String,
        categoryNext: String,
        reasonText: String,
        appName: String
    ) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                categoryChangeChannel.send(Resource.Loading())
                val email = userDao.getUsers()[0].email
                // categoryPrev and categoryNext are forwarded as given. This method does not
                // compare them, so equal values still reach the repo.
                peopleRepo.getCategoryChange(
                    groupId,
                    groupName,
                    personId,
                    categoryPrev,
                    categoryNext,
                    reasonText,
                    email,
                    appName
                )
                    .collect(CategoryChangeCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
                categoryChangeChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun editReason(reasonId: String, reasonText: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                editReasonChannel.send(Resource.Loading())
                val email = userDao.getUsers()[0].email
                // Like renameGroup, this depends on the first stored user. Loading is sent before
                // the user table is read, so an empty table gives Loading followed by Error.
                peopleRepo.getEditReason(reasonId, reasonText, email, appName)
                    .collect(EditReasonCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
                editReasonChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadFollowedPeople(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                followedPeopleChannel.send(Resource.Loading())
                peopleRepo.getFollowedPeople(data)
                    .collect(FollowedPeopleCollector(this))
            } catch (e: Exception) {
                // A failure is only printed. Loading stays the last value sent by this method.
                e.printStackTrace()
            }
        }
    }


    /**
     * This method feeds followedPeopleListChannel, declared at the top, and not
     * followedPeopleChannel. Unlike loadFollowedPeople, a failure here reaches the flow as an
     * Error.
     */
    fun loadFollowedPeopleList(data: Map<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                followedPeopleListChannel.send(Resource.Loading())
                peopleRepo.getFollowedPeopleList(data)
                    .collect(FollowedPeopleListCollector(this))
            } catch (e: Exception) {
                followedPeopleListChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadHighlights(data: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                highlightsChannel.send(Resource.Loading())
                peopleRepo.getHighlights(data).collect(HighlightsCollector(this))
            } catch (e: Exception) {
                // A failure is only printed, so highlightsFlow keeps Loading as its last value
                // from this call.
                e.printStackTrace()
            }
        }
    }


    /**
     * Unlike the channels, LiveData keeps its latest value, so an observer that subscribes later
     * still receives the last posted Resource. These properties are declared below the methods
     * that post to them. That order is harmless, because all property initializers run during
     * construction, before any method can be called.
     */
    val notesListLiveData = MutableLiveData<Resource<NotesApiResponse>>()
    val updateNotesLiveData = MutableLiveData<Resource<NotesApiResponse>>()
    val deleteNotesLiveData = MutableLiveData<Resource<ApiResponse>>()
    val dorneRexNotesLiveData = MutableLiveData<Resource<OrgListApiResponse>>()
    val addNotesLiveData = MutableLiveData<Resource<NotesApiResponse>>()


    /**
     * Any exception, including one raised while reading userDao, is posted to
     * notesListLiveData as Error.
     */
    fun loadNotesList(page: String, personId: String, type: String, appName: String): Job {
        return Coroutines.launchIo {
            try {
                notesListLiveData.postValue(Resource.Loading())
                val email = userDao.getUsers()[0].email
                // The person, page and type are forwarded with the stored email. The result is
                // handled by NotesListCollector rather than the NotesListObserver used by
                // updateNotesList.
                peopleRepo.getNotes(page, personId, type, email, appName)
                    .collect(NotesListCollector(this))
            } catch (e: Exception) {
                e.printStackTrace()
                notesListLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun loadPeopleLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                peopleListChannel.send(Resource.Loading())
                // This reads the followed people from localRepo rather than the network. Loading
                // was sent first and waits for a collector.
                localRepo.getAllPeopleFollowed()
                    .collect(LocalPeopleCollector(this))
            } catch (e: Exception) {
                // A failure is only printed, so peopleListFlow gets no Error from this method.
                e.printStackTrace()
            }
        }
    }


    fun loadPeopleRecommended() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                recommendedChannel.send(Resource.Loading())
                // Takes no arguments and sends any failure as Error without printing it.
                peopleRepo.getRecommendedPeopleList()
                    .collect(PeopleRecommendedCollector(this))
            } catch (e: Exception) {
                recommendedChannel.send(Resource.Error(e.message.toString()))
            }
        }
    }


    fun loadPeopleRecommendedLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                recommendedLocalChannel.send(Resource.Loading())
                localRepo.getAllPeopleRecommended()
                    .collect(LocalRecommendedCollector(this))
            } catch (e: Exception) {
                // A failure is only printed. recommendedLocalFlow keeps Loading as its last value
                // from this call.
                e.printStackTrace()
            }
        }
    }

}
