/*
 * Inflates a NewsAdapter over five Gson-parsed articles in a real RecyclerView under Robolectric,
 * lays it out large enough to hold the rows, and compares each row's visible texts, in view-tree
 * order, with the expected lists.
 */
package app.company.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.data.model.Article
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The company news list picks each row's layout from the article's viewType: news with or without image, tweet alone or about another account. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompanyNewsRowsTest {
    /**
     * Depth-first walk of visible views: hidden subtrees add nothing, and blank TextViews are
     * dropped after trimming, so only shown, non-empty text is compared.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachViewTypeGetsItsRow() {
        // The app theme is applied before any row is inflated.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val by = """{"companyName":"Acme","designation":"CEO","handler":"ada","id":"p1","name":"Ada","posterUrl":"","profilePic":""}"""
        val about = """{"companyName":"Beta","designation":"CTO","handler":"bob","id":"p2","name":"Bob","posterUrl":"","profilePic":""}"""
        // The fourth article has no viewType but carries an about account, and its expected row
        // shows both accounts; the fifth lacks summary, date and domain.
        val articles = listOf(
            """{"title":"Acme raises","viewType":"news_with_image","summary":"Series<br> B","companyName":"Acme","domain":"acme.com","dateTimeStamp":"1h","alerts":[{"alert":"Funding","color":"#FF0000"}]}""",
            """{"title":"Acme hires","viewType":"news_without_image","companyName":"Acme","domain":"acme.com","dateTimeStamp":"1h"}""",
            """{"viewType":"tweet_without_reply","tweetData":{"tweet":"Hello","tweetId":1,"byTwitterAccountDetails":$by},"dateTimeStamp":"2h"}""",
            """{"tweetData":{"tweet":"Welcome","tweetId":2,"byTwitterAccountDetails":$by,"aboutTwitterAccountDetails":$about}}""",
            """{"title":"Acme grows","viewType":"news_with_image","companyName":"Acme"}""",
        ).map { Gson().fromJson(it, Article::class.java) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = NewsAdapter(activity, ArrayList(articles), NavController(activity), { _: Int, _: String, _: String -> })
        }
        activity.setContentView(list)
        // Running the main looper lets pending work posted by setContentView and the adapter
        // finish before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 6000 size gives the list room to lay out its rows; the assertions index
        // rows 0 to 4, so all five must fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        // The alert comes first, and the summary's <br> tag does not appear in the shown text.
        assertEquals(listOf("Funding", "Acme raises", "Series B", "Acme", "| 1h  |", "acme.com"), rows[0])
        assertEquals(listOf("Acme hires", "Acme", "| 1h  |", "acme.com"), rows[1])
        assertEquals(listOf("Ada", "@ada", "CEO", "Acme", "Hello", "2h"), rows[2])
        assertEquals(listOf("Ada", "@ada", "CEO", "Acme", "Bob", "@bob", "CTO", "Beta", "CTO", "Welcome"), rows[3])
        // Only the first two texts are fixed for an article missing most fields.
        assertEquals(listOf("Acme grows", "Acme"), rows[4].take(2))
    }
}
