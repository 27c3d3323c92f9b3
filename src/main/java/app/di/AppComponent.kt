/*
 * Builds and holds the app's shared singletons: a Room database and its DAOs, an IO coroutine
 * scope, StoreBox preferences, and a Retrofit API stack over OkHttp. It then injects the DAOs into
 * the application. Each provider field wraps a SwitchingProvider whose integer id selects a branch
 * of get(), and DoubleCheck makes the first get() build the object and later calls return that
 * same instance. Objects are built lazily along a chain of providers: the API service (3) needs
 * Retrofit (4), Retrofit needs Gson (5) and OkHttp (6), and OkHttp needs the cache (7), while the
 * database (0) needs the scope (1). Branches read the component's fields, so every field must be
 * assigned in init before any get() runs.
 */
package app.di

import android.content.Context
import com.google.gson.Gson
import com.elverel.app.R
import com.elverel.app.data.database.ApplicationDatabase
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.xiQHiltApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.api.ApiService
import app.data.dao.UserDao
import app.data.preferences.Preferences
import app.db.migration.DatabaseMigrations
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.ProvideContextFactory
import app.network.interceptors.RequestBuildingInterceptor
import app.network.interceptors.ResponseRewritingInterceptor
import net.orange_box.storebox.StoreBox
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class AppComponent(
    val appModule: ApplicationContextModule,
    appUtils: Any?
) : BaseService() {

    /**
     * Alias of this, handed to ServiceComponentBuilder as the parent component.
     */
    val self = this

    var databaseProvider: Provider<ApplicationDatabase>
    var scopeProvider: Provider<CoroutineScope>
    @JvmField
    var preferencesProvider: Provider<Preferences>
    var gsonProvider: Provider<Gson>
    var cacheProvider: Provider<Cache>
    var okHttpClientProvider: Provider<OkHttpClient>
    var retrofitProvider: Provider<Retrofit>
    @JvmField
    var apiServiceProvider: Provider<ApiService>

    /**
     * Assignment order here does not matter because nothing is built yet; each object is created
     * on the first get() of its provider.
     */
    init {

        this.scopeProvider = DoubleCheck.provider(SwitchingProvider(this, 1))
        this.databaseProvider = DoubleCheck.provider(SwitchingProvider(this, 0))
        this.preferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 2))
        this.gsonProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
        this.cacheProvider = DoubleCheck.provider(SwitchingProvider(this, 7))
        this.okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
        this.retrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
        this.apiServiceProvider = DoubleCheck.provider(SwitchingProvider(this, 3))
    }

    /**
     * Each getter calls databaseProvider.get(), so the first injection builds the database and the
     * later getters reuse it.
     */
    override fun inject(application: xiQHiltApplication) {
        application.userDao = getFavoriteDao()
        application.articleDao = getArticleDao()
        application.companyDao = getCompanyDao()
        application.industryDao = getIndustryDao()
        application.peopleDao = getPeopleDao()
        application.spotlightDao = getSpotlightDao()
    }

    fun getArticleDao(): ArticleDao {
        // requireNonNull turns a null DAO into a NullPointerException carrying this message
        // instead of handing null to the caller.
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

    /**
     * Returns the database's pulseDao(), typed as UserDao, and inject stores it in
     * application.userDao.
     */
    fun getFavoriteDao(): UserDao {
        return Objects.requireNonNull(databaseProvider.get().pulseDao(), "Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Returns an empty, immutable set.
     */
    override fun getDisableFragmentGetContextFix(): MutableSet<Boolean> {
        return Collections.emptySet()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ServiceComponentBuilder(this.self, null)
    }

    /**
     * The id passed in decides what get() builds; ids 0 to 7 are handled, and any other id throws
     * AssertionError.
     */
    class SwitchingProvider<T : Any>(val component: AppComponent, val providerId: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (providerId) {
                0 -> {
                    val context: Context = ProvideContextFactory.provideContext(component.appModule)
                    // The callback receives the provider rather than a built database. Building it
                    // here would call this same branch again before build() returns.
                    val databaseProvider = component.databaseProvider
                    // Builds the IO scope through branch 1 if it does not exist yet; the database
                    // callback receives this same scope instance.
                    val applicationScope = component.scopeProvider.get()
                    val callback = ApplicationDatabase.DatabaseCallback(databaseProvider, applicationScope)
                    // The file name is the app_name string resource with "DB" appended.
                    val builder = androidx.room.Room.databaseBuilder(context, ApplicationDatabase::class.java, context.getString(R.string.app_name) + "DB")
                    // When Room finds no migration path from the installed version, it drops and
                    // recreates the tables instead of failing.
                    builder.fallbackToDestructiveMigration()
                    builder.addCallback(callback)
                    // Room chains migrations by version. For example, a version 11 database goes
                    // 11→15, then 15→16 and so on up to 21→22, and a version 14 database starts
                    // with 14_15.
                    builder.addMigrations(DatabaseMigrations.MIGRATION_11_15)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_14_15)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_15_16)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_16_17)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_17_18)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_18_19)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_19_20)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_20_21)
                    builder.addMigrations(DatabaseMigrations.MIGRATION_21_22)
                    return builder.build() as T
                }
                1 -> {
                    // With SupervisorJob, a failed child coroutine does not cancel the scope or
                    // its other children, and the work runs on the IO dispatcher.
                    return CoroutineScope(SupervisorJob() + Dispatchers.IO) as T
                }
                2 -> {
                    val context = ProvideContextFactory.provideContext(component.appModule)
                    // StoreBox reads the interface's type and save-mode annotations; with none it
                    // uses the default shared preferences, MODE_PRIVATE and apply().
                    return StoreBox.create(context, Preferences::class.java) as T
                }
                3 -> {
                    // Retrofit rejects anything but an interface without type parameters.
                    return component.retrofitProvider.get().create(ApiService::class.java) as T
                }
                4 -> {
                    val gson = component.gsonProvider.get()
                    val okhttp = component.okHttpClientProvider.get()
                    // The system property elverel.api.url points the app at another server (the
                    // stand-in backend); the base URL must end in "/".
                    return Retrofit.Builder()
                        .client(okhttp)
                        .baseUrl(System.getProperty("elverel.api.url", "https://api.service.example/"))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build() as T
                }
                5 -> {
                    // Plain Gson with default settings, shared by the Retrofit converter.
                    return Gson() as T
                }
                6 -> {
                    // The cast throws ClassCastException if the module's context is not the
                    // application class.
                    val application = ProvideContextFactory.provideContext(component.appModule) as xiQHiltApplication
                    val cache = component.cacheProvider.get()

                    val builder = OkHttpClient.Builder()

                    // Connect, read and write timeouts are each 2 minutes.
                    builder.connectTimeout(2L, TimeUnit.MINUTES)
                    builder.readTimeout(2L, TimeUnit.MINUTES)
                    builder.writeTimeout(2L, TimeUnit.MINUTES)
                    builder.cache(cache)

                    val interceptor = RequestBuildingInterceptor()
                    // OkHttp runs application interceptors in the order they were added: request
                    // building first, then connectivity, then response rewriting.
                    builder.addInterceptor(interceptor)

                    // Trust only the certificate bundled with the app.
                    val certificate = application.resources.openRawResource(R.raw.api_xiqonline_com)
                    // Despite its name, this holds an SSLContext, which is initialised below with
                    // the custom trust managers.
                    var trustManagerFactory = SSLContext.getInstance("TLS")
                    var trustManagers: Array<TrustManager>? = null
                    try {
                        val keyStoreType = KeyStore.getDefaultType()
                        val keyStore = KeyStore.getInstance(keyStoreType)
                        // Loading with null input and null password creates an empty keystore that
                        // holds only the certificate added next.
                        keyStore!!.load(null, null)
                        keyStore.setCertificateEntry("https://api.service.example/",
                            CertificateFactory.getInstance("X.509").generateCertificate(certificate))
                        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                        tmf!!.init(keyStore)
                        trustManagers = tmf.trustManagers
                        // Null key managers and a null SecureRandom make the context use the
                        // platform defaults for both.
                        trustManagerFactory.init(null, trustManagers, null)
                    } catch (e: Exception) {
                        // If a step throws before trustManagers is assigned, it stays null and the
                        // check below keeps OkHttp's default TLS setup.
                        e.printStackTrace()
                    } finally {
                        // The raw resource stream is closed whether or not parsing succeeded.
                        certificate.close()
                    }

                    if (trustManagers != null && trustManagers.isNotEmpty()) {
                        val sslSocketFactory = trustManagerFactory.socketFactory
                        // The default TrustManagerFactory yields an X509TrustManager first, which
                        // OkHttp needs alongside the socket factory.
                        val trustManager = trustManagers[0] as X509TrustManager
                        builder.sslSocketFactory(sslSocketFactory!!, trustManager)
                    }

                    val networkInterceptor = ConnectivityInterceptor(application)
                    builder.addInterceptor(networkInterceptor)

                    val rewritingInterceptor = ResponseRewritingInterceptor(application)
                    builder.addInterceptor(rewritingInterceptor)

                    return builder.build() as T
                }
                7 -> {

                    // The application taken from the context module supplies the cache directory.
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule)
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
                    val cacheDirectory = application.cacheDir

                    // The size limit is 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts older
                    // entries once the cache exceeds it.
                    return Cache(cacheDirectory, 10 * 1024 * 1024) as T

                }
                else -> throw AssertionError(providerId)
            }
        }
    }
}
