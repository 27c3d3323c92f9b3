package app.di

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.database.ApplicationDatabase
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.xiQHiltApplication
import ed.d0_2
import ed.o_2
import ed.u0_2
import ed.u_2
import app.api.ApiService
import app.data.dao.UserDao
import app.data.preferences.Preferences
import app.db.migration.DatabaseMigrations
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.ProvideContextFactory
import app.network.interceptors.RequestBuildingInterceptor
import app.network.interceptors.ResponseRewritingInterceptor
import app.util.AppUtils
import hf.q_2
import hf.v_2
import ec.b_2
import yd.t_2
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import net.orange_box.storebox.enums.PreferencesMode
import net.orange_box.storebox.enums.PreferencesType
import net.orange_box.storebox.enums.SaveMode

class AppComponent(
    val appModule: gc.a_2,
    appUtils: AppUtils
) : BaseService() {

    val self = this

    var databaseProvider: mc.a_2<ApplicationDatabase>
    var scopeProvider: mc.a_2<u_2>
    var preferencesProvider: mc.a_2<Preferences>
    var gsonProvider: mc.a_2<Gson>
    var cacheProvider: mc.a_2<okhttp3.a_2>
    var okHttpClientProvider: mc.a_2<t_2>
    var retrofitProvider: mc.a_2<v_2>
    var apiServiceProvider: mc.a_2<ApiService>

    init {

        val uninitialized = ic.a_2.c

        // Each provider reads the other providers through the component's fields only when get()
        // runs. That is why all eight fields must be assigned before anything is requested.
        this.scopeProvider = ic.a_2(SwitchingProvider(this, 1))
        this.databaseProvider = ic.a_2(SwitchingProvider(this, 0))
        this.preferencesProvider = ic.a_2(SwitchingProvider(this, 2))
        this.gsonProvider = ic.a_2(SwitchingProvider(this, 5))
        this.cacheProvider = ic.a_2(SwitchingProvider(this, 7))
        this.okHttpClientProvider = ic.a_2(SwitchingProvider(this, 6))
        this.retrofitProvider = ic.a_2(SwitchingProvider(this, 4))
        this.apiServiceProvider = ic.a_2(SwitchingProvider(this, 3))
    }

    override fun inject(application: xiQHiltApplication) {
        application.accountDao = getFavoriteDao()
        application.articleDao = getArticleDao()
        application.companyDao = getCompanyDao()
        application.industryDao = getIndustryDao()
        application.peopleDao = getPeopleDao()
        application.spotlightDao = getSpotlightDao()
    }

    fun getArticleDao(): ArticleDao {
        // A null DAO throws NullPointerException with this message instead of being handed to the
        // caller. The same check applies in the getters below.
        return Objects.requireNonNull(databaseProvider.get().articleDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    fun getCompanyDao(): CompanyDao {
        return Objects.requireNonNull(databaseProvider.get().companyDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    fun getIndustryDao(): IndustryDao {
        return Objects.requireNonNull(databaseProvider.get().industryDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    fun getPeopleDao(): PeopleDao {
        return Objects.requireNonNull(databaseProvider.get().peopleDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    fun getSpotlightDao(): SpotlightDao {
        return Objects.requireNonNull(databaseProvider.get().spotlightDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    fun getFavoriteDao(): UserDao {
        return Objects.requireNonNull(databaseProvider.get().pulseDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * The returned set is immutable, so callers adding to it get UnsupportedOperationException.
     */
    override fun emptyFlagSet(): MutableSet<Boolean> {
        return Collections.emptySet()
    }

    override fun newSubcomponentBuilder(): b_2 {
        return ServiceComponentBuilder(this.self, null)
    }

    /**
     * One provider class serves every binding by branching on providerId. The ids set in init must
     * match the branches here, and any other id throws AssertionError.
     */
    class SwitchingProvider<T : Any>(val component: AppComponent, val providerId: Int) : mc.a_2<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (providerId) {
                0 -> {
                    val context: Context = ProvideContextFactory.provideContext(component.appModule)
                    // The callback receives the provider rather than a built database. Building it
                    // here would call this same branch again before builder.b() returns.
                    val databaseProvider = component.databaseProvider
                    val applicationScope = component.scopeProvider.get()
                    val callback = ApplicationDatabase.DatabaseCallback(databaseProvider, applicationScope)
                    // The database file name comes from the app_name string plus "DB". Changing
                    // that string points the app at a different file, so existing data would no
                    // longer be opened.
                    val builder = androidx.room.e.a(context, ApplicationDatabase::class.java, context.getString(R.string.app_name) + "DB")
                    builder.i = false
                    builder.j = true
                    if (builder.d == null) {
                        builder.d = ArrayList()
                    }
                    builder.d.add(callback)
                    // These migration steps cover schema versions 11 up to 22, and version 14 has
                    // its own step to 15. A new schema version needs its step added to this list.
                    builder.a(DatabaseMigrations.MIGRATION_11_15)
                    builder.a(DatabaseMigrations.MIGRATION_14_15)
                    builder.a(DatabaseMigrations.MIGRATION_15_16)
                    builder.a(DatabaseMigrations.MIGRATION_16_17)
                    builder.a(DatabaseMigrations.MIGRATION_17_18)
                    builder.a(DatabaseMigrations.MIGRATION_18_19)
                    builder.a(DatabaseMigrations.MIGRATION_19_20)
                    builder.a(DatabaseMigrations.MIGRATION_20_21)
                    builder.a(DatabaseMigrations.MIGRATION_21_22)
                    return builder.b() as T
                }
                1 -> {
                    val job: o_2 = AppUtils.createPlaceholder(null, 1)
                    val dispatcher: kotlinx.coroutines.a_2 = d0_2.b
                    val coroutineScope = j4.l1_2.a(kotlin.coroutines.a_2.a_3.a_4.d(job as u0_2, dispatcher))
                    return coroutineScope as T
                }
                2 -> {

                    val preferencesType = PreferencesType.FILE
                    val preferencesType1 = PreferencesType.ACTIVITY
                    val preferencesMode = PreferencesMode.MODE_PRIVATE
                    val preferencesSaveMode = SaveMode.APPLY
                    var preferencesType2 = PreferencesType.DEFAULT_SHARED
                    var preferencesSaveMode2 = preferencesSaveMode
                    var fileName = ""

                    val context = ProvideContextFactory.provideContext(component.appModule)

                    // The annotations' modes are read, but MODE_PRIVATE is always used.
                    if (!Preferences::class.java.isAnnotationPresent(ud.b_2::class.java)) {
                        if (Preferences::class.java.isAnnotationPresent(ud.a_2::class.java)) {
                            val activityPreferencesAnnotation = Preferences::class.java.getAnnotation(ud.a_2::class.java)
                            activityPreferencesAnnotation.mode
                            preferencesType2 = preferencesType1
                        } else if (Preferences::class.java.isAnnotationPresent(ud.c_2::class.java)) {
                            val filePreferencesAnnotation = Preferences::class.java.getAnnotation(ud.c_2::class.java)
                            fileName = filePreferencesAnnotation.value
                            filePreferencesAnnotation.mode
                            preferencesType2 = preferencesType
                        }
                    }

                    if (Preferences::class.java.isAnnotationPresent(td.a_2::class.java)) {
                        preferencesSaveMode2 = Preferences::class.java.getAnnotation(td.a_2::class.java).value
                    }

                    require(Preferences::class.java.isInterface) {
                        "Class needs to be an interface"
                    }

                    // ACTIVITY needs the provided context to be an Activity, and FILE needs a
                    // non-empty file name from the ud.c_2 annotation. Otherwise require throws
                    // IllegalArgumentException while building.
                    if (preferencesType2 === PreferencesType.ACTIVITY) {
                        require(context is Activity) {
                            String.format(Locale.ENGLISH, "Cannot use %1\$s without an Activity context", "ACTIVITY")
                        }
                    } else if (preferencesType2 === PreferencesType.FILE) {
                        require(!TextUtils.isEmpty(fileName)) {
                            String.format(Locale.ENGLISH, "Cannot use %1\$s with an empty file name", "FILE")
                        }
                    }

                    val handler = nd.a_2(context, preferencesType2, fileName,
                        preferencesMode, preferencesSaveMode2)
                    // Each call stores the new proxy in the shared AppUtils.pendingRequest as well
                    // as returning it, so the latest instance replaces the earlier one there.
                    AppUtils.pendingRequest = Proxy.newProxyInstance(
                        Preferences::class.java.classLoader,
                        arrayOf<Class<*>>(Preferences::class.java), handler
                    ) as Preferences

                    return AppUtils.pendingRequest as T

                }
                3 -> {

                    val retrofit = component.retrofitProvider.get()

                    if (!ApiService::class.java.isInterface) {
                        throw IllegalArgumentException("API declarations must be interfaces.")
                    }
                    // Ensure neither the interface nor any interface it extends has type parameters.
                    val check = ArrayDeque<Class<*>>(1)
                    check.add(ApiService::class.java)
                    // This walks breadth-first through ApiService and every interface it extends.
                    // A type parameter anywhere in that chain is rejected, not just one on
                    // ApiService itself.
                    while (!check.isEmpty()) {
                        val candidate = check.removeFirst()
                        if (candidate.typeParameters.isNotEmpty()) {
                            val message = StringBuilder("Type parameters are unsupported on ").append(candidate.name)
                            if (candidate != ApiService::class.java) {
                                message.append(" which is an interface of ").append(ApiService::class.java.name)
                            }
                            throw IllegalArgumentException(message.toString())
                        }
                        Collections.addAll(check, *candidate.interfaces)
                    }
                    // Load every service method up front when eager validation is on.
                    if (retrofit.f) {
                        val platform = q_2.c
                        for (method in ApiService::class.java.declaredMethods) {
                            // Static methods are always skipped. Default methods are skipped only
                            // when platform.a is true.
                            if (!(platform.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                                retrofit.b(method)
                            }
                        }
                    }

                    return Proxy.newProxyInstance(
                        ApiService::class.java.classLoader,
                        arrayOf<Class<*>>(ApiService::class.java),
                        hf.u_2(retrofit, ApiService::class.java)
                    ) as T

                }
                4 -> {

                    val gson = component.gsonProvider.get()
                    val okhttp = component.okHttpClientProvider.get()
                    val platform = q_2.c
                    val factories : MutableList<Any> = ArrayList()
                    val delegateAdapters : MutableList<hf.c_2.a_2> = ArrayList()

                    factories.add(if_.a_2(gson))

                    val urlBuilder = yd.p.a_2()
                    urlBuilder.d(null, "https://api.service.example/")
                    val baseUrl = urlBuilder.a()
                    val pathSegments = baseUrl.g
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                    }

                    val callbackExecutor = platform.a()

                    // Make a defensive copy of the adapters and add the platform's default call adapters.
                    val callAdapterFactories : MutableList<hf.c_2.a_2> = ArrayList(delegateAdapters)
                    val defaultCallAdapterFactory = hf.g_2(callbackExecutor)
                    callAdapterFactories.addAll(
                        if (platform.a) Arrays.asList<hf.c_2.a_2>(hf.e.a, defaultCallAdapterFactory)
                        else Collections.singletonList(defaultCallAdapterFactory)
                    )
                    // Make a defensive copy of the converters.
                    val converterFactories : MutableList<Any> = ArrayList(factories.size + 1 + if (platform.a) 1 else 0)
                    // Add the built-in converter factory first.
                    converterFactories.add(hf.a_2())
                    converterFactories.addAll(factories)
                    converterFactories.addAll(if (platform.a) Collections.singletonList(hf.m_2.a) else Collections.emptyList())

                    return v_2(
                        okhttp,
                        baseUrl,
                        Collections.unmodifiableList(converterFactories) as List<Nothing>,
                        Collections.unmodifiableList(callAdapterFactories),
                        callbackExecutor,
                        false
                    ) as T
                }
                5 -> {
                    return Gson() as T
                }
                6 -> {
                    // The provided context must be the xiQHiltApplication itself; any other
                    // context throws ClassCastException.
                    val application = ProvideContextFactory.provideContext(component.appModule) as xiQHiltApplication
                    val cache = component.cacheProvider.get()

                    val builder = t_2.a_2()

                    builder.l = l6.e()
                    // Each of these three builder timeouts is set to 2 minutes.
                    builder.w = zd.c_2.b("timeout", 2L, TimeUnit.MINUTES)
                    builder.v = zd.c_2.b("timeout", 2L, TimeUnit.MINUTES)
                    builder.x = zd.c_2.b("timeout", 2L, TimeUnit.MINUTES)
                    builder.k = cache

                    val interceptor = RequestBuildingInterceptor()
                    // The request-building, connectivity and response-rewriting interceptors are
                    // added to the same list in that order. Moving one of them changes its
                    // position in the chain.
                    builder.c.add(interceptor)

                    // Trust only the certificate bundled with the app.
                    val certificate = application.resources.openRawResource(R.raw.api_xiqonline_com)
                    var trustManagerFactory = SSLContext.getInstance("TLS")
                    var trustManagers: Array<TrustManager>? = null
                    try {
                        val keyStoreType = KeyStore.getDefaultType()
                        val keyStore = KeyStore.getInstance(keyStoreType)
                        // Loading with null creates an empty keystore. The bundled certificate is
                        // then its only entry, so the trust managers built from it accept only
                        // that certificate.
                        keyStore!!.load(null, null)
                        // The alias is only a lookup name inside this keystore and has no effect
                        // on which host is matched.
                        keyStore.setCertificateEntry("https://api.service.example/",
                            CertificateFactory.getInstance("X.509").generateCertificate(certificate))
                        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                        tmf!!.init(keyStore)
                        trustManagers = tmf.trustManagers
                        trustManagerFactory.init(null, trustManagers, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // When an exception stopped the setup before trustManagers was assigned, this
                    // block is skipped. The builder then keeps the settings it already had.
                    if (trustManagers != null && trustManagers.isNotEmpty()) {
                        val sslSocketFactory = trustManagerFactory.socketFactory
                        // The default TrustManagerFactory algorithm yields X509 trust managers. A
                        // first entry of another type would throw ClassCastException here.
                        val trustManager = trustManagers[0] as X509TrustManager
                        builder.o = sslSocketFactory!!
                        builder.u = he.h_2.a.b(trustManager)
                        builder.p = trustManager!!
                    }

                    val networkInterceptor = ConnectivityInterceptor(application)
                    builder.c.add(networkInterceptor)

                    val rewritingInterceptor = ResponseRewritingInterceptor(application)
                    builder.c.add(rewritingInterceptor)

                    return t_2(builder) as T
                }
                7 -> {

                    // A null application fails here with NullPointerException and this message,
                    // before cacheDir is read.
                    val application = AppUtils.findApplication(component.appModule.a)
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
                    val cacheDirectory = application.cacheDir

                    // The cache size is 10 * 1024 * 1024 = 10,485,760 bytes.
                    return okhttp3.a_2(cacheDirectory, 10 * 1024 * 1024) as T

                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
